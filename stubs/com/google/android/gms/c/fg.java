package com.google.android.gms.c;

/**
 * Stand-in for the Play services configuration; a() gives the container server's address.
 */
public class fg {

    private final String serverAddress;

    public fg(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    String a() {
        return serverAddress;
    }
}
