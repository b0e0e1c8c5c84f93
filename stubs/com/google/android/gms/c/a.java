package com.google.android.gms.c;

import android.content.Context;

import com.google.android.gms.b.ss;

import java.util.Map;

/**
 * Stand-in for a Play services container: the loaded resource with its data layer, id and load
 * time.
 */
class a {

    final Map dataLayer;
    final String containerId;
    final long time;
    final ss resource;

    a(Context context, Map dataLayer, String containerId, long time, ss resource) {
        this.dataLayer = dataLayer;
        this.containerId = containerId;
        this.time = time;
        this.resource = resource;
    }
}
