// Stand-in for a Google Mobile Ads listener (shrunk name lt0): zzd() is its one callback.
package com.google.android.gms.internal.ads;

public interface lt0 {
    void zzd();
}
