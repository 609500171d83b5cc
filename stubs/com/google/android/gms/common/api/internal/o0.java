// Stand-in for Play services' API client (shrunk name o0): h() says whether it is connected.
package com.google.android.gms.common.api.internal;

public interface o0 {
    boolean h();
}
