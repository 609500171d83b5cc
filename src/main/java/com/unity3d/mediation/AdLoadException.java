package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Represents an error that occurred during an ad load attempt.
 */
public final class AdLoadException extends SdkException {
    /**
     * Error category that travels with the message to callers.
     */
    public final LoadError loadError;

    public AdLoadException(String msg, LoadError loadError) {
        super(msg);
        this.loadError = loadError;
    }
}
