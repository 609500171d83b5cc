// Stand-in for Firebase's RestrictedComponentContainer (shrunk name v): the components it was given by type;
// a(type) one component, d(type) the set registered for a type, b(type) a provider of one.
package com.google.firebase.components;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class v implements c {
    private final Map<Class<?>, Object> components;

    public v(Map<Class<?>, Object> components) {
        this.components = components;
    }

    public <T> T a(Class<T> type) {
        // Missing type gives null; Firebase throws instead.
        return type.cast(components.get(type));
    }

    @SuppressWarnings("unchecked")
    public <T> Set<T> d(Class<T> type) {
        Object set = components.get(type);
        return set instanceof Set ? (Set<T>) set : Collections.emptySet();
    }

    public <T> Supplier<T> b(Class<T> type) {
        return () -> a(type);
    }
}
