package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for a container load response: a() its status, b() the loaded resource, or null.
 */
public class sl {

    private final Status status;
    private final Resource resource;

    public sl(Status status, Resource resource) {
        this.status = status;
        this.resource = resource;
    }

    public Status a() {
        return status;
    }

    public Resource b() {
        return resource;
    }

    /**
     * The loaded resource: e() the container, or null, and f() the time it was loaded.
     */
    public static class Resource {

        private final ss container;
        private final long time;

        public Resource(ss container, long time) {
            this.container = container;
            this.time = time;
        }

        public ss e() {
            return container;
        }

        public long f() {
            return time;
        }
    }
}
