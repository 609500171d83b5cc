package com.unity3d.mediation;

/**
 * Represents all possible channels to the various Mediation Services.
 */
public interface ServiceChannels {
    /**
     * Represents all possible channels to the various Mediation Services.
     */
    enum Channel {
        INSTANTIATION,
        TRACKING,
        DIAGNOSTICS,
        S2S
    }
}
