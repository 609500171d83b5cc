// Stand-in for a Google Mobile Ads callback on a value (shrunk name mt0).
package com.google.android.gms.internal.ads;

public interface mt0 {
    void zza(Object value);
}
