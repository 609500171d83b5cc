package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

/**
 * Hears how an ad unit's load ended.
 */
public interface AdLoadListener {
    void onLoaded();

    /**
     * Carries the error category plus a message with the details.
     */
    void onFailedLoad(LoadError error, String message);
}
