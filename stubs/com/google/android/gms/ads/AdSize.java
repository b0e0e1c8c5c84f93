package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size; a is the one size the app asks for.
 */
public final class AdSize {

    public static final AdSize a = new AdSize();
}
