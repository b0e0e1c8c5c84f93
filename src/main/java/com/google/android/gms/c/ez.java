/*
 * Callback for one container load started by ey.a(String): it maps the response to a result and
 * delivers it through the holder.
 */
package com.google.android.gms.c;

import com.google.android.gms.b.se;
import com.google.android.gms.b.sl;
import com.google.android.gms.b.ss;
import com.google.android.gms.common.api.Status;

class ez implements se {

    final ey b;
    final String a;

    ez(ey holder, String value) {
        b = holder;
        a = value;
    }

    @Override
    public void a(sl response) {
        // Any status other than Status.a yields the holder's c(Status.c), which still returns an
        // earlier loaded result if l is set.
        if(response.a() != Status.a) {
            bg.a("Load request failed for the container " + b.i);
            b.a(b.c(Status.c));
            return;
        }

        ss container = response.b().e();
        if(container == null) {
            bg.a("Response doesn't have the requested container");
            b.a(b.c(new Status(8, "Response doesn't have the requested container", null)));
            return;
        }

        long time = response.b().f();

        // l is written before delivery so later c(...) calls return this same result.
        b.l = new ev(b.h, b.d, new a(b.g, b.h.a(), b.i, time, container), new fa(this));
        b.a(b.l);
    }
}
