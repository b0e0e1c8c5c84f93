package com.google.android.gms.b;

/**
 * Stand-in for the container loader's callback, told of each load response.
 */
public interface se {

    void a(sl response);
}
