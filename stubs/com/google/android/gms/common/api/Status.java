package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Stand-in for the Play services call status: a success, c internal error, d timeout.
 */
public final class Status {

    public static final Status a = new Status(0, null, null);
    public static final Status c = new Status(8, null, null);
    public static final Status d = new Status(15, null, null);

    public final int code;
    public final String message;

    /**
     * The resolution argument is dropped here, unlike the real Status.
     */
    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
    }
}
