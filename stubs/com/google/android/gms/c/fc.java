package com.google.android.gms.c;

/**
 * Stand-in for the Play services container version saver.
 */
interface fc {

    void a(String version);
}
