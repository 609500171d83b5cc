// Stand-in for WorkManager's WorkConstraintsTracker (shrunk name d): d(specs) tracks the given work specs and
// tells the callback of those whose constraints the device state (trackers) doesn't meet; c(id) says whether
// a tracked spec's constraints are met.
package androidx.work.impl.constraints;

import androidx.work.impl.constraints.trackers.o;
import androidx.work.impl.model.s;

import java.util.ArrayList;
import java.util.List;

public final class d {
    private final o trackers;
    private final c callback;
    private final List<s> tracked = new ArrayList<>();

    public d(o trackers, c callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    public void d(List<s> workSpecs) {
        tracked.clear();
        tracked.addAll(workSpecs);
        List<s> unmet = new ArrayList<>();
        for (s spec : workSpecs) {
            if (!met(spec)) {
                unmet.add(spec);
            }
        }
        if (!unmet.isEmpty()) {
            callback.b(unmet);
        }
    }

    public boolean c(String id) {
        for (s spec : tracked) {
            if (spec.a.equals(id)) {
                return met(spec);
            }
        }
        return false;
    }

    /**
     * Only charging is checked, unlike WorkManager, which also checks network and storage.
     */
    private boolean met(s spec) {
        return !spec.b || trackers.a;
    }
}
