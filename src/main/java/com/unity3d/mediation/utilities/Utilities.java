/*
 * Sends a HEAD request to the tracking host and then the diagnostics host, one after the other on
 * the calling thread, and only logs each response code that getResponseCode fetches. A skipped,
 * failing or throwing host never stops the loop, so the second host is tried whatever happens to
 * the first.
 */
package com.unity3d.mediation.utilities;

import com.unity3d.mediation.Platform;
import com.unity3d.mediation.ServiceChannels;
import com.unity3d.mediation.ServiceUrls;
import com.unity3d.mediation.TaskExecutor;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.reporting.ThrowableReporter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Warms the connections to the configured tracking and diagnostics hosts before their first event.
 */
public final class Utilities {
    /**
     * Used for both the connect and the read timeout, so one host can block for up to about ten
     * seconds.
     */
    public static final int TIMEOUT_MILLIS = 5000;

    public void pingEndpoints(Platform platform, DeviceInfo deviceInfo, ServiceUrls serviceUrls, TaskExecutor executor,
                              ThrowableReporter reporter) {
        ServiceChannels.Channel[] channels = {ServiceChannels.Channel.TRACKING, ServiceChannels.Channel.DIAGNOSTICS};
        for (ServiceChannels.Channel channel : channels) {
            String host = serviceUrls.endpoints.get(channel);
            // An unset or empty host is skipped without a log line.
            if (host == null || host.isEmpty()) {
                continue;
            }
            try {
                // A host that is not an absolute URL throws MalformedURLException, an IOException,
                // so it is logged like a failed ping.
                HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();
                connection.setRequestMethod("HEAD");
                connection.setRequestProperty("User-Agent", platform.name() + "/" + deviceInfo.getOsVersion());
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                com.google.android.gms.common.internal.service.MediationLog.debug("Ping " + channel + ": " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                com.google.android.gms.common.internal.service.MediationLog.debug("Ping " + channel + " failed: " + e);
            } catch (RuntimeException e) {
                reporter.report(e);
            }
        }
    }
}
