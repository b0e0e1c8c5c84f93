package com.google.android.gms.c;

/**
 * Stand-in for the Play services listener that a loaded holder keeps for its load callback.
 */
class fa {

    fa(ez callback) {
    }
}
