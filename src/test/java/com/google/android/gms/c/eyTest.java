/*
 * Drives ey under Robolectric and catches every result it reports through a(r) in kept. holder()
 * wires in a loader that records the four arguments of each load request in requests without
 * answering it. A test can then inspect the request, or answer it itself through a new ez. cf.a()
 * is one static object shared by all tests, which is why @After resets its mode.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.b.np;
import com.google.android.gms.b.sc;
import com.google.android.gms.b.se;
import com.google.android.gms.b.sl;
import com.google.android.gms.b.ss;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class eyTest {

    static final String ID = "GTM-TEST";

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each request adds four entries, in order: container id, priority, value and callback.
     */
    final List<Object> requests = new ArrayList<>();
    final List<String> saved = new ArrayList<>();
    r kept;

    /** Loader that records each request instead of answering it. */
    final sc recordingLoader = new sc(context) {
        @Override
        public void a(String containerId, Integer priority, String value, se callback) {
            requests.addAll(Arrays.asList(containerId, priority, value, callback));
        }
    };

    ey holder(int priority) {
        return new ey(context, new p(), null, ID, priority, new cv(context, ID), saved::add, recordingLoader, np.c(),
                new bf(30, 900000L, 5000L, "refreshing", np.c())) {
            @Override
            public void a(r result) {
                kept = result;
            }
        };
    }

    @After
    public void noPreview() {
        cf.a().mode = cg.NONE;
    }

    @Test
    public void loadThatTheServerFailsSetsAFailedResult() {
        // Built with only a server address, this holder's load is expected to end in Status.c, the
        // internal-error status, with no container kept in l.
        ey holder = new ey(context, new p(), null, ID, -1, new fg("127.0.0.1")) {
            @Override
            public void a(r result) {
                kept = result;
            }
        };
        holder.a("v1");
        assertSame(Status.c, ((ev) kept).status);
        assertNull(holder.l);
    }

    @Test
    public void loaderGetsNoPriorityForMinusOne() {
        holder(-1).a("v1");
        holder(3).a("v2");
        // holder(-1) fills indices 0 to 3, with null in place of -1 and its ez callback at 3.
        // holder(3) then fills 4 to 7 and passes 3 through unchanged.
        assertEquals(Arrays.asList(ID, null, "v1"), requests.subList(0, 3));
        assertTrue(requests.get(3) instanceof ez);
        assertEquals(Arrays.asList(ID, 3, "v2"), requests.subList(4, 7));
    }

    @Test
    public void responseWithoutContainerFailsWithStatus8() {
        ey holder = holder(-1);
        // A success response whose resource holds no container is still expected to fail, with
        // code 8 and the message below.
        new ez(holder, "v1").a(new sl(Status.a, new sl.Resource(null, 5L)));
        assertEquals(8, ((ev) kept).status.code);
        assertEquals("Response doesn't have the requested container", ((ev) kept).status.message);
        assertNull(holder.l);
    }

    @Test
    public void loadedContainerIsKeptAndWinsOverFailures() {
        ey holder = holder(-1);
        // With nothing loaded yet, c(Status.d) is expected to return a new failed holder with the
        // timeout status and to log a warning, which ShadowLog captures.
        ev timedOut = (ev) holder.c(Status.d);
        assertSame(Status.d, timedOut.status);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("timer expired: setting result to failure")));

        ss container = new ss();
        new ez(holder, "v1").a(new sl(Status.a, new sl.Resource(container, 1234L)));
        assertSame(holder.l, kept);
        assertSame(container, holder.l.container.resource);
        assertEquals(1234L, holder.l.container.time);
        assertEquals(ID, holder.l.container.containerId);
        // Once l holds a loaded container, a later timeout is expected to return that same holder
        // rather than a failure.
        assertSame(holder.l, holder.c(Status.d));
    }

    @Test
    public void versionGoesToTheSaver() {
        holder(-1).b("7");
        assertEquals(Arrays.asList("7"), saved);
    }

    @Test
    public void previewModeRecordsItsVersionForThisContainerOnly() {
        // Mode NONE saves nothing, and CONTAINER and CONTAINER_DEBUG each save 12 while the id
        // matches ID. Once the id is GTM-OTHER nothing more is saved, so two entries are expected.
        cf.a().version = "12";
        cf.a().containerId = ID;
        holder(-1);
        cf.a().mode = cg.CONTAINER;
        holder(-1);
        cf.a().mode = cg.CONTAINER_DEBUG;
        holder(-1);
        cf.a().containerId = "GTM-OTHER";
        holder(-1);
        assertEquals(Arrays.asList("12", "12"), saved);
    }
}
