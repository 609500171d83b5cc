// Stand-in for the protoc-generated instantiation-service v1 messages (hand-written plain classes:
// the configuration-server stand-in fills the public fields, the SDK reads them through getters).
package com.unity3d.mediation.instantiationservice.v1.proto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike protoc-generated messages, these have public mutable fields and no builders or parsing. A
 * getter returns whatever its field holds, null included, whereas generated string and message
 * getters never return null.
 */
public final class Sdk {
    private Sdk() {
    }

    public static final class HostNames {
        public String waterfallInstantiationHostname = "";
        public String trackingHostname = "";
        public String diagnosticEventHostname = "";
        public String s2sHostname = "";

        public String getWaterfallInstantiationHostname() { return waterfallInstantiationHostname; }
        public String getTrackingHostname() { return trackingHostname; }
        public String getDiagnosticEventHostname() { return diagnosticEventHostname; }
        public String getS2SHostname() { return s2sHostname; }
    }

    public static final class InitializationResponse {
        public HostNames hostNames = new HostNames();
        public SdkConfiguration sdkConfiguration = new SdkConfiguration();
        public List<AdapterClass> adapterClasses = new ArrayList<>();

        public HostNames getHostNames() { return hostNames; }
        public SdkConfiguration getSdkConfiguration() { return sdkConfiguration; }
        public List<AdapterClass> getAdapterClassesList() { return adapterClasses; }

        public static final class AdapterClass {
            public Enums.AdNetworkName adnetworkName = Enums.AdNetworkName.UNKNOWN_AD_NETWORK;
            public Enums.UsageType usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
            public Map<String, String> parameters = new HashMap<>();

            public Enums.AdNetworkName getAdnetworkName() { return adnetworkName; }
            public Enums.UsageType getUsageType() { return usageType; }
            public Map<String, String> getParametersMap() { return parameters; }
        }

        public static final class SdkConfiguration {
            public long httpMaxNumRetries;
            public long maximumLoadAttemptsPerAdUnitIdCount;
            public long maximumLoadAttemptsTimeframeInMilliseconds;
            public boolean anrMonitorEnabled;
            public boolean anrReportingEnabled;

            public long getHttpMaxNumRetries() { return httpMaxNumRetries; }
            public long getMaximumLoadAttemptsPerAdUnitIdCount() { return maximumLoadAttemptsPerAdUnitIdCount; }
            public long getMaximumLoadAttemptsTimeframeInMilliseconds() { return maximumLoadAttemptsTimeframeInMilliseconds; }
            public boolean getAnrMonitorEnabled() { return anrMonitorEnabled; }
            public boolean getAnrReportingEnabled() { return anrReportingEnabled; }
        }
    }

    public static final class ConfigurationResponse {
        public AdUnit adUnit;
        public String isoCountryCode = "";
        public String instanceId = "";
        public String configVersion = "";
        public String abVariantId = "";
        public boolean enableImpressionReporting;

        /**
         * Null while adUnit is unset, whereas a generated getter returns the AdUnit default
         * instance.
         */
        public AdUnit getAdUnit() { return adUnit; }
        public boolean hasAdUnit() { return adUnit != null; }
        public String getIsoCountryCode() { return isoCountryCode; }
        public String getInstanceId() { return instanceId; }
        public String getConfigVersion() { return configVersion; }
        public String getAbVariantId() { return abVariantId; }
        public boolean getEnableImpressionReporting() { return enableImpressionReporting; }

        @Override
        public String toString() {
            // Prints only the instance id and the ad unit's name and format, unlike a generated
            // toString, which prints every set field.
            return "ConfigurationResponse{instanceId=" + instanceId + ", adUnit="
                    + (adUnit == null ? null : adUnit.adUnitName + "/" + adUnit.adUnitFormat) + "}";
        }

        public static final class AdUnit {
            public Enums.AdUnitFormat adUnitFormat = Enums.AdUnitFormat.UNKNOWN_AD_UNIT_FORMAT;
            public String adUnitName = "";
            public Waterfall waterfall = new Waterfall();
            public long waterfallHoldOutTimeoutInMilliseconds;

            public Enums.AdUnitFormat getAdUnitFormat() { return adUnitFormat; }
            public String getAdUnitName() { return adUnitName; }
            public Waterfall getWaterfall() { return waterfall; }
            public long getWaterfallHoldOutTimeoutInMilliseconds() { return waterfallHoldOutTimeoutInMilliseconds; }
        }

        public static final class Waterfall {
            public String waterfallId = "";
            public List<LineItem> lineItems = new ArrayList<>();

            public String getWaterfallId() { return waterfallId; }
            /**
             * Returns the live mutable list, where generated code returns an unmodifiable one.
             */
            public List<LineItem> getLineItemsList() { return lineItems; }
        }

        public static final class LineItem {
            public String lineItemId = "";
            public Enums.AdNetworkName adNetwork = Enums.AdNetworkName.UNKNOWN_AD_NETWORK;
            public double pubRev;
            public long pubRevPerImpressionInMicros;
            public String pubRevCurrency = "";
            public Enums.PubRevAccuracy pubRevAccuracy = Enums.PubRevAccuracy.UNKNOWN_ACCURACY;
            public String lineItemName = "";
            public Enums.LineItemPriorityType lineItemPriorityType = Enums.LineItemPriorityType.UNKNOWN_PRIORITY_TYPE;
            public Enums.UsageType lineItemUsageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
            public Map<String, String> itemParameters = new HashMap<>();
            public long loadTimeoutInMilliseconds;

            public String getLineItemId() { return lineItemId; }
            public Enums.AdNetworkName getAdNetwork() { return adNetwork; }
            public double getPubRev() { return pubRev; }
            public long getPubRevPerImpressionInMicros() { return pubRevPerImpressionInMicros; }
            public String getPubRevCurrency() { return pubRevCurrency; }
            public Enums.PubRevAccuracy getPubRevAccuracy() { return pubRevAccuracy; }
            public String getLineItemName() { return lineItemName; }
            public Enums.LineItemPriorityType getLineItemPriorityType() { return lineItemPriorityType; }
            public Enums.UsageType getLineItemUsageType() { return lineItemUsageType; }
            public Map<String, String> getItemParametersMap() { return itemParameters; }
            public long getLoadTimeoutInMilliseconds() { return loadTimeoutInMilliseconds; }
        }
    }
}
