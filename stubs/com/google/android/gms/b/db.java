package com.google.android.gms.b;

/**
 * Stand-in for a Play services helper that ey creates and never calls.
 */
public class db {
}
