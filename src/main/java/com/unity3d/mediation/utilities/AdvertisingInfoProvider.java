package com.unity3d.mediation.utilities;

import android.content.Context;

/**
 * Fetches and keeps the device's advertising id.
 */
public interface AdvertisingInfoProvider {
    void fetch(Context context);

    /**
     * Returns whatever fetch has stored.
     */
    String getAdvertisingId();
}
