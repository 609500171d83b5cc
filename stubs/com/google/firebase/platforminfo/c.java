// Stand-in for Firebase's GlobalLibraryVersionRegistrar (shrunk name c): d is the shared instance, made lazily
// by its users; the int picks the merged class's role.
package com.google.firebase.platforminfo;

public final class c {
    public static volatile c d;
    public final int a;

    public c(int kind) {
        this.a = kind;
    }
}
