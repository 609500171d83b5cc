/*
 * Declares the tracking calls for initialization, ad unit configuration, load and show, waterfall
 * requests, and line item request, failure, receipt, show, impression, click, completion and
 * reward. Every call carries the app id and installation id, and the arguments widen as the scope
 * narrows from initialization to ad unit to waterfall to line item.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Tracking events of initialization, ad units, waterfalls and line items.
 */
public interface EventTracker {
    /**
     * Initialization calls carry only the app id and installation id, with one method each for
     * called, success and failure.
     */
    void trackInitializeCalled(String appId, String installationId);

    void trackInitializeSuccess(String appId, String installationId);

    void trackInitializeFailed(String appId, String installationId);

    /**
     * Ad unit calls add the ad unit id and a load call id; the configuration, load and show calls
     * share this shape.
     */
    void trackAdUnitConfigurationRequested(String appId, String adUnitId, String loadCallId, String installationId);

    void trackAdUnitConfigurationRequestSuccess(String appId, String adUnitId, String loadCallId, String installationId);

    void trackAdUnitConfigurationRequestFailed(String appId, String adUnitId, String loadCallId, String installationId);

    void trackAdUnitLoadCalled(String appId, String adUnitId, String loadCallId, String installationId);

    void trackAdUnitShowCalled(String appId, String adUnitId, String loadCallId, String installationId);

    /**
     * Waterfall calls add the WaterfallConfig, whose ids describe the loaded configuration, and a
     * loadCount.
     */
    void trackWaterfallAdRequested(WaterfallConfig config, String appId, String adUnitId, String loadCallId,
                                   String installationId, int loadCount);

    void trackWaterfallAdRequestFailed(WaterfallConfig config, String appId, String adUnitId, String loadCallId,
                                       String installationId, int loadCount);

    /**
     * Line item calls add the line item id, its ad network and usage type on top of the waterfall
     * arguments; request, failure, receipt, show, impression, click and completion all keep this
     * parameter order.
     */
    void trackLineItemAdRequested(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                                  String adUnitId, String loadCallId, Enums.UsageType usageType,
                                  String installationId, int loadCount);

    void trackLineItemAdRequestFailed(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                                      String adUnitId, String loadCallId, Enums.UsageType usageType,
                                      String installationId, int loadCount);

    void trackLineItemAdReceived(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                                 String adUnitId, String loadCallId, Enums.UsageType usageType,
                                 String installationId, int loadCount);

    void trackLineItemAdShown(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                              String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId,
                              int loadCount);

    void trackLineItemImpression(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                                 String adUnitId, String loadCallId, Enums.UsageType usageType,
                                 String installationId, int loadCount);

    void trackLineItemClick(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                            String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId,
                            int loadCount);

    void trackLineItemComplete(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                               String adUnitId, String loadCallId, Enums.UsageType usageType,
                               String installationId, int loadCount);

    /**
     * Unlike the other line item calls, the reward call takes no loadCount.
     */
    void trackLineItemReward(String lineItemId, AdNetwork adapter, WaterfallConfig config, String appId,
                             String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);
}
