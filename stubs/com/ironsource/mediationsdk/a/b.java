// Stand-in for IronSource's base events manager (shrunk name b): b(event) queues an event for the next batch
// to IronSource's event server (which can't be had here); a is that queue.
package com.ironsource.mediationsdk.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class b {
    public final List<c> a = new CopyOnWriteArrayList<>();

    public void b(c event) {
        a.add(event);
    }
}
