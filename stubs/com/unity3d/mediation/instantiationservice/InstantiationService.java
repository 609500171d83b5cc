// Stand-in for the mediation instantiation (configuration) server and its client: it answers from
// the settings file unity-mediation-server.properties on the classpath (stubs/); any key there can
// be overridden by a JVM system property of the same name. It gives the host names, retry count,
// load limits and ANR switches, one adapter class per listed network, and per ad unit its format
// and one Facebook line item (none when the ad unit has no placement).
package com.unity3d.mediation.instantiationservice;

import com.google.android.gms.common.api.internal.l2;
import com.google.android.gms.internal.ads.MediationSession;
import com.unity3d.mediation.ServiceUrls;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyConsent;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.RequestQueue;
import com.unity3d.mediation.utilities.AdvertisingIdFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Answers both client calls locally from settings, with no network request, where the real client
 * sends its requests to the instantiation host and returns the server's reply.
 */
public final class InstantiationService implements InstantiationServiceClient {
    public static final String SETTINGS = "unity-mediation-server.properties";

    public final ServiceUrls endpoints;
    public final MediationSession session;

    /**
     * Only endpoints and session are kept; the HTTP queue, event sender, advertising-id fetcher,
     * device info and l2 arguments are dropped, so no request or tracking event is ever made.
     */
    public InstantiationService(ServiceUrls endpoints, RequestQueue httpClient, MediationSession session, EventSender eventSender,
                                AdvertisingIdFetcher advertisingIdFetcher, DeviceInfo deviceInfo, l2 unused) {
        this.endpoints = endpoints;
        this.session = session;
    }

    public static String setting(String key, String fallback) throws IOException {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        try (InputStream in = InstantiationService.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in == null) {
                throw new IOException("Configuration server settings " + SETTINGS + " not found.");
            }
            properties.load(in);
        }
        return properties.getProperty(key, fallback);
    }

    @Override
    public Sdk.InitializationResponse initialize(String gameId, String installationId) throws IOException {
        if (gameId == null || gameId.isEmpty()) {
            throw new IOException("The configuration server refused an empty game id.");
        }
        Sdk.InitializationResponse response = new Sdk.InitializationResponse();
        response.hostNames.waterfallInstantiationHostname = setting("hostname.instantiation", "");
        response.hostNames.trackingHostname = setting("hostname.tracking", "");
        response.hostNames.diagnosticEventHostname = setting("hostname.diagnostics", "");
        response.hostNames.s2sHostname = setting("hostname.s2s", "");
        Sdk.InitializationResponse.SdkConfiguration sdk = response.sdkConfiguration;
        sdk.httpMaxNumRetries = Long.parseLong(setting("http.max.retries", "0"));
        sdk.maximumLoadAttemptsPerAdUnitIdCount = Long.parseLong(setting("load.max.attempts", "0"));
        sdk.maximumLoadAttemptsTimeframeInMilliseconds = Long.parseLong(setting("load.timeframe.ms", "0"));
        sdk.anrMonitorEnabled = Boolean.parseBoolean(setting("anr.monitor", "false"));
        sdk.anrReportingEnabled = Boolean.parseBoolean(setting("anr.reporting", "false"));
        for (String network : setting("adapters", "").split(",")) {
            if (network.trim().isEmpty()) {
                continue;
            }
            Sdk.InitializationResponse.AdapterClass adapterClass = new Sdk.InitializationResponse.AdapterClass();
            adapterClass.adnetworkName = Enums.AdNetworkName.valueOf(network.trim());
            adapterClass.usageType = Enums.UsageType.valueOf(setting("adapter." + network.trim() + ".usage", "TRADITIONAL"));
            response.adapterClasses.add(adapterClass);
        }
        return response;
    }

    @Override
    public Sdk.ConfigurationResponse getConfiguration(String gameId, String adUnitId, String bundleId,
                                                      ArrayList<AdNetworkToken> tokens,
                                                      Map<PrivacyLaw, PrivacyConsent> privacy, boolean scrubPii,
                                                      String installationId) throws IOException {
        Sdk.ConfigurationResponse response = new Sdk.ConfigurationResponse();
        response.instanceId = UUID.randomUUID().toString();
        response.configVersion = setting("config.version", "1");
        response.isoCountryCode = setting("country", "");
        response.enableImpressionReporting = Boolean.parseBoolean(setting("impression.reporting", "true"));
        String format = setting("adunit." + adUnitId + ".format", null);
        if (format == null) {
            return response;
        }
        Sdk.ConfigurationResponse.AdUnit adUnit = new Sdk.ConfigurationResponse.AdUnit();
        adUnit.adUnitFormat = Enums.AdUnitFormat.valueOf(format);
        adUnit.adUnitName = adUnitId;
        adUnit.waterfallHoldOutTimeoutInMilliseconds = Long.parseLong(setting("adunit." + adUnitId + ".refresh.ms", "0"));
        adUnit.waterfall.waterfallId = adUnitId + "-waterfall";
        String placement = setting("adunit." + adUnitId + ".placement", "");
        if (!placement.isEmpty()) {
            Sdk.ConfigurationResponse.LineItem lineItem = new Sdk.ConfigurationResponse.LineItem();
            lineItem.lineItemId = adUnitId + "-facebook";
            lineItem.lineItemName = "Facebook " + placement;
            lineItem.adNetwork = Enums.AdNetworkName.FACEBOOK;
            lineItem.pubRevPerImpressionInMicros = Long.parseLong(setting("adunit." + adUnitId + ".revenue.micros", "0"));
            lineItem.pubRevCurrency = "USD";
            lineItem.pubRevAccuracy = Enums.PubRevAccuracy.ESTIMATED;
            lineItem.lineItemPriorityType = Enums.LineItemPriorityType.STANDARD;
            lineItem.lineItemUsageType = Enums.UsageType.TRADITIONAL;
            lineItem.loadTimeoutInMilliseconds = Long.parseLong(setting("line.item.timeout.ms", "0"));
            lineItem.itemParameters.put("placementId", placement);
            for (AdNetworkToken token : tokens) {
                if (token.adNetwork == Enums.AdNetworkName.FACEBOOK && token.token != null) {
                    // A bidder's token wins the line item as a header-bidding bid.
                    lineItem.lineItemUsageType = Enums.UsageType.HEADER_BIDDER;
                    lineItem.itemParameters.put("bidPayload", token.token);
                }
            }
            adUnit.waterfall.lineItems.add(lineItem);
        }
        response.adUnit = adUnit;
        return response;
    }
}
