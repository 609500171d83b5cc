package com.unity3d.mediation.reporting;

/**
 * Reports an unexpected throwable.
 */
public interface ThrowableReporter {
    /**
     * Utilities.pingEndpoints sends unexpected runtime failures here, while its network
     * IOExceptions are only logged.
     */
    void report(Throwable throwable);
}
