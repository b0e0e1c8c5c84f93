package com.google.android.gms.c;

/**
 * Stand-in for the Play services preview settings: b() the mode, NONE unless set, c() the version
 * and d() the container id.
 */
class cf {

    private static final cf settings = new cf();

    cg mode = cg.NONE;
    String version;
    String containerId;

    static cf a() {
        return settings;
    }

    cg b() {
        return mode;
    }

    String c() {
        return version;
    }

    String d() {
        return containerId;
    }
}
