package com.google.android.gms.common.api;

import android.os.Looper;

/**
 * Stand-in for the Play services pending result: b(Status) makes a failed result, a(r) keeps the
 * result it is given.
 */
public abstract class a {

    private r result;

    protected a(Looper looper) {
    }

    protected abstract r b(Status status);

    public void a(r result) {
        this.result = result;
    }
}
