package com.google.android.gms.c;

/**
 * Stand-in for the Play services container cache type.
 */
interface ci {
}
