package com.google.android.gms.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play services tag manager; a() gives the data layer handed to each container.
 */
public class p {

    private final Map dataLayer = new HashMap();

    Map a() {
        return dataLayer;
    }
}
