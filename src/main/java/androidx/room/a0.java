package androidx.room;

import com.unity3d.mediation.anrmonitor.AnrMonitor;

public final class a0 implements Runnable {
    /** Selects which of the bundled tasks {@link #run()} performs. */
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        // target must match the cast of the selected case; any type other than 0 or 1 runs the
        // AnrMonitor task.
        switch (type) {
            case 0: {
                c0 helper = (c0) target;
                com.fyber.offerwall.m.g(helper, "this$0");
                helper.callback.a();
                return;
            }
            case 1: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.q scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.q) target;
                scheduler.d.b(new com.google.android.datatransport.runtime.scheduling.jobscheduling.p(scheduler));
                return;
            }
            default: {
                AnrMonitor anrMonitor = (AnrMonitor) target;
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
        this.type = type;
        this.target = target;
    }
}
