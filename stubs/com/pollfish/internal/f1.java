// Stand-in for Pollfish's network call result (shrunk name f1): the response body, or the error.
package com.pollfish.internal;

public final class f1 {
    public final String a;
    public final Throwable b;

    public f1(String body, Throwable error) {
        this.a = body;
        this.b = error;
    }
}
