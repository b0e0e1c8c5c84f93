package com.google.android.gms.b;

/**
 * Stand-in for the Play services default clock; c() hands out its one instance.
 */
public final class np implements no {

    private static final np INSTANCE = new np();

    public static no c() {
        return INSTANCE;
    }
}
