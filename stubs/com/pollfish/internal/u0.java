// Stand-in for Pollfish's request address (shrunk name u0): a is the URL text.
package com.pollfish.internal;

public final class u0 {
    public final String a;

    public u0(String url) {
        this.a = url;
    }
}
