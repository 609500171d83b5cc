/*
 * Immutable line item built from a Builder; the constructor copies every field and takes a new
 * unmodifiable copy of the parameter map, so later builder edits don't reach the item and callers
 * can't change it.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One network placement in a waterfall, with its revenue, usage and load timeout.
 */
public final class WaterfallLineItem {
    public final String lineItemId;
    public final AdNetwork adNetwork;
    /**
     * Revenue per impression in millionths of pubRevCurrency, so 1500000 means 1.5.
     */
    public final long pubRevPerImpressionInMicros;
    public final String pubRevCurrency;
    public final Enums.PubRevAccuracy pubRevAccuracy;
    public final String lineItemName;
    public final Enums.LineItemPriorityType priorityType;
    public final Enums.UsageType usageType;
    public final Map<String, String> itemParameters;
    /**
     * Stays 0 when the builder never sets it.
     */
    public final long loadTimeoutMs;
    public final String auctionId;

    public WaterfallLineItem(Builder builder) {
        this.lineItemId = builder.lineItemId;
        this.adNetwork = builder.adNetwork;
        this.pubRevPerImpressionInMicros = builder.pubRevPerImpressionInMicros;
        this.pubRevCurrency = builder.pubRevCurrency;
        this.pubRevAccuracy = builder.pubRevAccuracy;
        this.lineItemName = builder.lineItemName;
        this.priorityType = builder.priorityType;
        this.usageType = builder.usageType;
        // The copy is a HashMap, so the builder's iteration order isn't kept.
        this.itemParameters = Collections.unmodifiableMap(new HashMap<>(builder.itemParameters));
        this.loadTimeoutMs = builder.loadTimeoutMs;
        this.auctionId = builder.auctionId;
    }

    public static final class Builder {
        public String lineItemId;
        /**
         * Enum fields start as their UNKNOWN values rather than null; ids, names, currency and
         * auction id start null and the numbers 0.
         */
        public AdNetwork adNetwork = AdNetwork.UNKNOWN;
        public long pubRevPerImpressionInMicros;
        public String pubRevCurrency;
        public Enums.PubRevAccuracy pubRevAccuracy = Enums.PubRevAccuracy.UNKNOWN_ACCURACY;
        public String lineItemName;
        public Enums.LineItemPriorityType priorityType = Enums.LineItemPriorityType.UNKNOWN_PRIORITY_TYPE;
        public Enums.UsageType usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
        public final Map<String, String> itemParameters = new HashMap<>();
        public long loadTimeoutMs;
        public String auctionId;
    }
}
