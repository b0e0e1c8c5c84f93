package com.google.android.gms.c;

import com.google.android.gms.b.no;

/**
 * Stand-in for the Play services container cache, which ey keeps and never calls.
 */
class bf implements ci {

    bf(int size, long refreshMillis, long minRefreshMillis, String label, no clock) {
    }
}
