// Stand-in for a Play services client connection interface (shrunk name e0): isConnected().
package com.google.android.gms.common.internal;

public interface e0 {
    boolean isConnected();
}
