/*
 * Static registry of impression listeners. publish calls every subscriber in subscription order
 * with the ad unit id and the data.
 */
package com.unity3d.mediation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Publishes each shown ad's impression to the app's subscribers.
 */
public final class ImpressionEventPublisher {
    /**
     * Copy-on-write lets publish iterate a snapshot. Subscribing or unsubscribing during a publish
     * does not throw and only affects later rounds.
     */
    public static final CopyOnWriteArrayList<IImpressionListener> listeners = new CopyOnWriteArrayList<>();

    private ImpressionEventPublisher() {
    }

    public static void subscribe(IImpressionListener listener) {
        // A listener that is already subscribed is not added again, so it hears each impression
        // once.
        listeners.addIfAbsent(listener);
    }

    public static void unsubscribe(IImpressionListener listener) {
        listeners.remove(listener);
    }

    public static void publish(String adUnitId, ImpressionData impressionData) {
        for (IImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
