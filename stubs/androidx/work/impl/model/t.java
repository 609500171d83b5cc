// Stand-in for WorkManager's WorkSpecDao (shrunk name t): stored work specs by id; p(id) reads one.
package androidx.work.impl.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class t {
    public final Map<String, s> a = new ConcurrentHashMap<>();

    public s p(String id) {
        return a.get(id);
    }
}
