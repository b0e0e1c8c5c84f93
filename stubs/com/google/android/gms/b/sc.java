package com.google.android.gms.b;

import android.content.Context;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services container loader. The container server can't be reached here,
 * so every load is answered at once with a failed response.
 */
public class sc {

    private String serverAddress;

    public sc(Context context) {
    }

    public void a(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void a(String containerId, Integer priority, String value, se callback) {
        callback.a(new sl(Status.c, null));
    }
}
