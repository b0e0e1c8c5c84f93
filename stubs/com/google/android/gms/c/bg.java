package com.google.android.gms.c;

import android.util.Log;

/**
 * Stand-in for the Play services logger: a() logs a warning.
 */
class bg {

    static void a(String message) {
        Log.w("TagManager", message);
    }
}
