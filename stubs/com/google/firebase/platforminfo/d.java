// Stand-in for Firebase's LibraryVersion (shrunk name d): a library's name and version.
package com.google.firebase.platforminfo;

public final class d {
    public final String a;
    public final String b;

    public d(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
