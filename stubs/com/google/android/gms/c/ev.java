package com.google.android.gms.c;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services container holder: failed with a status, or loaded with a
 * container.
 */
class ev implements g {

    final Status status;
    final a container;

    ev(Status status) {
        this.status = status;
        container = null;
    }

    ev(p manager, Looper looper, a container, fa listener) {
        status = Status.a;
        this.container = container;
    }
}
