/*
 * Loads one container by id and turns the outcome into an ev result. a(String) starts the load
 * through the sc loader with an ez callback. That callback stores a successful ev in l, and
 * c(Status) returns l in preference to a failure built from the given status, so a result that has
 * already arrived wins over a later failure status.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.b.no;
import com.google.android.gms.b.np;
import com.google.android.gms.b.sc;
import com.google.android.gms.common.api.Status;

public class ey extends com.google.android.gms.common.api.a {

    final String i;
    final Context g;
    final p h;
    volatile ev l;
    private String n;
    final Looper d;
    private final no b;
    private final int f;
    private sc k;
    private fc o;
    private fd j;
    private com.google.android.gms.b.db m;
    private final fb c;
    private final ci e;

    /**
     * A null looper falls back to the main looper, and that same looper is passed to the
     * superclass and kept in d.
     */
    ey(Context context, p provider, Looper looper, String containerId, int priority, fd preferences, fc versionSaver, sc loader, no cacheStorage, ci containerCache) {
        super(looper != null?looper:Looper.getMainLooper());
        g = context;
        h = provider;
        d = looper != null?looper:Looper.getMainLooper();
        i = containerId;
        f = priority;
        j = preferences;
        o = versionSaver;
        k = loader;
        c = new fb(this);
        m = new com.google.android.gms.b.db();
        b = cacheStorage;
        e = containerCache;
        // When cf.a() reports CONTAINER or CONTAINER_DEBUG mode for this exact container id, the
        // version string from cf.a().c() is recorded at construction.
        if(d()) {
            b(cf.a().c());
        }
    }

    /**
     * Builds the default collaborators from the context, id and config, then hands config.a() to
     * the loader.
     */
    public ey(Context context, p provider, Looper looper, String containerId, int priority, fg config) {
        this(context, provider, looper, containerId, priority, new cv(context, containerId), new cq(context, containerId, config), new sc(context), np.c(), new bf(30, 900000L, 5000L, "refreshing", np.c()));
        k.a(config.a());
    }

    private boolean d() {
        cf settings = cf.a();
        return (settings.b() == cg.CONTAINER || settings.b() == cg.CONTAINER_DEBUG) && i.equals(settings.d());
    }

    public void a(String value) {
        Integer requestedPriority;
        // A priority of -1 means none, so the loader gets null instead of a boxed value.
        if(f != -1) {
            requestedPriority = Integer.valueOf(f);
        } else {
            requestedPriority = null;
        }
        k.a(i, requestedPriority, value, new ez(this, value));
    }

    @Override
    protected com.google.android.gms.common.api.r b(Status status) {
        return c(status);
    }

    /**
     * Synchronized on this instance; when o is null the version is only kept in n.
     */
    synchronized void b(String version) {
        n = version;
        if(o != null) {
            o.a(version);
        }
    }

    protected g c(Status status) {
        ev result;
        // A loaded result already in l takes precedence over the status passed in.
        if(l != null) {
            result = l;
        } else {
            if(status == Status.d) {
                bg.a("timer expired: setting result to failure");
            }
            result = new ev(status);
        }
        return result;
    }
}
