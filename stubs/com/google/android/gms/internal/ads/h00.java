// Stand-in for the Google Mobile Ads web view (shrunk name h00): zza(script) runs JavaScript in it.
package com.google.android.gms.internal.ads;

public interface h00 {
    void zza(String script);
}
