// Stand-in for AppLovin's mediation events manager (shrunk name g): b(manager) gives its name for log lines.
package com.applovin.impl.mediation;

public final class g {
    private final String name;

    public g(String name) {
        this.name = name;
    }

    public static Object b(g manager) {
        return manager.name;
    }
}
