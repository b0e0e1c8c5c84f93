package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, which the AdView stand-in never sends.
 */
public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
