package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.waterfallservice.WaterfallLineItem;

/**
 * Represents a callback that can be immediately called upon load completion.
 */
public interface LoadCallback<A> {
    /**
     * Callback to be invoked on a successful load.
     * @param ad an object of type A representing the loaded ad
     * @param lineItem an object of type LineItem illustrating the lineItem that the ad represents.
     */
    void onLoadSucceeded(A ad, WaterfallLineItem lineItem);

    /**
     * Callback to be invoked when a load fails.
     * @param loadError an object of type LoadError respresenting the type of failure.
     */
    void onLoadFailed(LoadError loadError);
}
