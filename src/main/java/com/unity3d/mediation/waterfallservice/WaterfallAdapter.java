package com.unity3d.mediation.waterfallservice;

import java.util.Map;

/**
 * Loads one line item's ad and reports the outcome to the waiter.
 *
 * @param <T> the network ad type handed to the waiter on success.
 */
public interface WaterfallAdapter<T> {
    void load(ResultWaiter waiter, Map<String, String> parameters);
}
