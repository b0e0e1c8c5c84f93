package com.google.android.gms.c;

import android.content.Context;

/**
 * Stand-in for the Play services version saver of one container; it keeps the last version.
 */
class cq implements fc {

    String version;

    cq(Context context, String containerId, fg config) {
    }

    @Override
    public void a(String version) {
        this.version = version;
    }
}
