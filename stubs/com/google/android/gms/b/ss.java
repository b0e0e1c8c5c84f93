package com.google.android.gms.b;

/**
 * Stand-in for a Play services value type that the bundled classes only pass around.
 */
public class ss {
}
