package com.google.android.gms.c;

import android.content.Context;

/**
 * Stand-in for the Play services preferences of one container, which ey keeps and never calls.
 */
class cv implements fd {

    cv(Context context, String containerId) {
    }
}
