package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

/**
 * Hears why an ad unit's show failed.
 */
public interface AdShowListener {
    /**
     * Only failure is reported through this interface, as an error and a message.
     */
    void onFailedShow(ShowError error, String message);
}
