// Stand-in for FirebaseApp (shrunk name d): d() gives the app's persistence key.
package com.google.firebase;

public final class d {
    private final String persistenceKey;

    public d(String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }

    public String d() {
        return persistenceKey;
    }
}
