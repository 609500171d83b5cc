// Stand-in for WorkManager's Data: a worker's input values; b(key) reads a string.
package androidx.work;

import java.util.Map;

public final class Data {
    private final Map<String, ?> values;

    public Data(Map<String, ?> values) {
        this.values = values;
    }

    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
