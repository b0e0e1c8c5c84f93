package com.google.android.gms.c;

import com.google.android.gms.common.api.r;

/**
 * Stand-in for the Play services container holder type.
 */
interface g extends r {
}
