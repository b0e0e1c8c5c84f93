package com.google.android.gms.b;

/**
 * Stand-in for the Play services clock type.
 */
public interface no {
}
