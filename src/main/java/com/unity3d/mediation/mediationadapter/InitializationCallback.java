package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;

/**
 * Receives the outcome of a network adapter's initialization.
 */
public interface InitializationCallback {
    /**
     * The error category comes with a message describing the failure.
     */
    void onInitFailed(AdapterInitializationError error, String message);

    void onInitSucceeded();
}
