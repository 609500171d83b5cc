/*
 * Maps an Audience Network AdError to the adapter's load error and a log text. Only the no-fill
 * code becomes NO_FILL; every other code becomes AD_NETWORK_ERROR.
 */
package androidx.work.impl.model;

import com.facebook.ads.AdError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * The Facebook adapter's error mapping.
 */
public final class FacebookErrors {
    private FacebookErrors() {
    }

    public static AdapterLoadError toLoadError(AdError error) {
        if (error.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
            return AdapterLoadError.NO_FILL;
        }
        return AdapterLoadError.AD_NETWORK_ERROR;
    }

    public static String describe(AdError error) {
        // For example, code 7 with message "x" yields "Facebook error 7: x".
        return "Facebook error " + error.getErrorCode() + ": " + error.getErrorMessage();
    }
}
