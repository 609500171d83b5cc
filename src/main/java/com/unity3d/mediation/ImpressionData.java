/*
 * Immutable impression record filled from a mutable Builder. The builder's public fields are set
 * one by one, and the constructor copies all 18 values. Changes made to the builder after
 * construction do not reach the built object, because every field is a String or a primitive. The
 * ad unit format is kept as the name of the enum constant, not the enum itself.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/**
 * What one impression earned and where it came from.
 */
public final class ImpressionData {
    public final String impressionId;
    public final String timestamp;
    public final String adUnitName;
    public final String adUnitId;
    public final String adUnitFormat;
    public final String instanceId;
    public final String auctionId;
    public final String adSourceName;
    public final String adSourceInstance;
    public final String appVersion;
    public final String lineItemId;
    public final String lineItemName;
    public final String lineItemPriority;
    public final String country;
    public final String currency;
    public final String precision;
    /**
     * Both revenue values are copied exactly as the builder holds them; this class never derives
     * one from the other.
     */
    public final double publisherRevenuePerImpression;
    public final long publisherRevenuePerImpressionInMicros;

    /**
     * Any builder field left unset arrives here as null, or 0 for the two revenue fields.
     */
    public ImpressionData(Builder builder) {
        this.impressionId = builder.impressionId;
        this.timestamp = builder.timestamp;
        this.adUnitName = builder.adUnitName;
        this.adUnitId = builder.adUnitId;
        this.adUnitFormat = builder.adUnitFormat;
        this.instanceId = builder.instanceId;
        this.auctionId = builder.auctionId;
        this.adSourceName = builder.adSourceName;
        this.adSourceInstance = builder.adSourceInstance;
        this.appVersion = builder.appVersion;
        this.lineItemId = builder.lineItemId;
        this.lineItemName = builder.lineItemName;
        this.lineItemPriority = builder.lineItemPriority;
        this.country = builder.country;
        this.currency = builder.currency;
        this.precision = builder.precision;
        this.publisherRevenuePerImpression = builder.publisherRevenuePerImpression;
        this.publisherRevenuePerImpressionInMicros = builder.publisherRevenuePerImpressionInMicros;
    }

    /**
     * Public, non-final fields with no checks. BannerAdView keeps one of these per banner as its
     * impressionDataBuilder.
     */
    public static final class Builder {
        public String impressionId;
        public String timestamp;
        public String adUnitName;
        public String adUnitId;
        public String adUnitFormat;
        public String instanceId;
        public String auctionId;
        public String adSourceName;
        public String adSourceInstance;
        public String appVersion;
        public String lineItemId;
        public String lineItemName;
        public String lineItemPriority;
        public String country;
        public String currency;
        public String precision;
        public double publisherRevenuePerImpression;
        public long publisherRevenuePerImpressionInMicros;

        public void setAdUnitFormat(Enums.AdUnitFormat format) {
            // A null format gives a null string; otherwise the constant's name() string is stored.
            this.adUnitFormat = format == null ? null : format.name();
        }
    }
}
