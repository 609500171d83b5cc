// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: an ad request (no targeting).
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
