// Stand-in for WorkManager's constraints callback (shrunk name c): b gets the work specs whose constraints are unmet.
package androidx.work.impl.constraints;

import androidx.work.impl.model.s;

import java.util.List;

public interface c {
    void b(List<s> workSpecs);
}
