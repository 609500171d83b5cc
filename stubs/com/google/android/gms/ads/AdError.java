// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (the ad network's SDK can't be had
// here): an error code and its message.
package com.google.android.gms.ads;

/**
 * The code is stored but not exposed, unlike Google Mobile Ads' getCode().
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
