// Stand-in for the extractors factory bundled in Google Mobile Ads (shrunk name xf): zza() gives new extractors.
package com.google.android.gms.internal.ads;

public interface xf {
    wf[] zza();
}
