package com.google.android.gms.c;

/**
 * Stand-in for a Play services helper that ey creates for itself and never calls.
 */
class fb {

    fb(ey holder) {
    }
}
