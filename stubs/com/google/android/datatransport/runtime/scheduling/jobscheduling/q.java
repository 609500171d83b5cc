// Stand-in for Google's datatransport WorkInitializer (shrunk name q): d guards the store; its critical
// section (p) hands each active transport context (b) to the scheduler (a).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.b;

import java.util.function.Consumer;

public final class q {
    public final b d;
    public final Consumer<String> a;
    public final Iterable<String> b;

    public q(b guard, Consumer<String> scheduler, Iterable<String> activeContexts) {
        this.d = guard;
        this.a = scheduler;
        this.b = activeContexts;
    }
}
