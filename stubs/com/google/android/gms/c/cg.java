package com.google.android.gms.c;

/**
 * Stand-in for the Play services preview modes.
 */
enum cg {
    NONE, CONTAINER, CONTAINER_DEBUG
}
