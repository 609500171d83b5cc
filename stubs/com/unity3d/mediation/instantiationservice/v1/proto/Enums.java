// Stand-in for the protoc-generated instantiation-service v1 enums (hand-written; ordinals matter:
// TrackingEventReporter maps UsageType by ordinal, 1 = TRADITIONAL, 2 = HEADER_BIDDER).
package com.unity3d.mediation.instantiationservice.v1.proto;

/**
 * Unlike protoc enums, these have no getNumber or forNumber.
 */
public final class Enums {
    private Enums() {
    }

    public enum AdNetworkName {
        UNKNOWN_AD_NETWORK, ADCOLONY, ADMOB, APPLOVIN, FACEBOOK, IRONSOURCE, MOPUB, UNITY, VUNGLE, MINTEGRAL,
        SNAPCHAT, UNRECOGNIZED
    }

    public enum UsageType {
        UNKNOWN_USAGE_TYPE, TRADITIONAL, HEADER_BIDDER, UNRECOGNIZED
    }

    public enum AdUnitFormat {
        UNKNOWN_AD_UNIT_FORMAT, REWARDED, INTERSTITIAL, BANNER, UNRECOGNIZED
    }

    public enum LineItemPriorityType {
        UNKNOWN_PRIORITY_TYPE, STANDARD, BACKFILL, UNRECOGNIZED
    }

    public enum PubRevAccuracy {
        UNKNOWN_ACCURACY, ESTIMATED, PUBLISHER_DEFINED, EXACT, UNRECOGNIZED
    }
}
