package com.unity3d.mediation;

/**
 * Hears each published impression; the data is null when impression reporting is off.
 */
public interface IImpressionListener {
    /**
     * The data may be null when impression reporting is off, so check it before reading fields.
     */
    void onImpression(String adUnitId, ImpressionData impressionData);
}
