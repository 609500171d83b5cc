// Stand-in for WorkManager's WorkDatabase: w() gives its work-spec table.
package androidx.work.impl;

import androidx.work.impl.model.t;

public final class WorkDatabase {
    private final t workSpecs = new t();

    public t w() {
        return workSpecs;
    }
}
