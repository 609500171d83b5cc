package androidx.room;

import com.unity3d.mediation.anrmonitor.AnrMonitor;

public final class a0 implements Runnable {
    /** Selects which of the bundled tasks {@link #run()} performs. */
    public final int c;
    public final Object d;

    @Override
    public final void run() {
        // d must match the cast of the selected case; any c other than 0 or 1 runs the AnrMonitor
        // task.
        switch (c) {
            case 0: {
                c0 helper = (c0) d;
                com.fyber.offerwall.m.g(helper, "this$0");
                helper.c.a();
                return;
            }
            case 1: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.q scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.q) d;
                scheduler.d.b(new com.google.android.datatransport.runtime.scheduling.jobscheduling.p(scheduler));
                return;
            }
            default: {
                AnrMonitor anrMonitor = (AnrMonitor) d;
                com.fyber.offerwall.m.g(anrMonitor, "this$0");
                // heartbeatPending is cleared before answeredHeartbeat is set to the value heartbeatCount
                // holds at this moment.
                anrMonitor.heartbeatPending.set(false);
                anrMonitor.answeredHeartbeat.set(anrMonitor.heartbeatCount.get());
                return;
            }
        }
    }

    public a0(Object target, int type) {
        this.c = type;
        this.d = target;
    }
}
