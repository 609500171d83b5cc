// Stand-in for WorkManager's WorkSpec (shrunk name s): the work's id and its one constraint, requires charging.
package androidx.work.impl.model;

public final class s {
    public final String a;
    public final boolean b;

    public s(String id, boolean requiresCharging) {
        this.a = id;
        this.b = requiresCharging;
    }
}
