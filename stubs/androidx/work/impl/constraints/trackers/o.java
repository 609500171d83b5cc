// Stand-in for WorkManager's Trackers (shrunk name o): the device state the constraints are checked against,
// here whether the battery is charging.
package androidx.work.impl.constraints.trackers;

public final class o {
    public volatile boolean a;
}
