/*
 * Immutable value pairing an ad network with an adapter version string and an ad-network SDK
 * version string. The constructor passes every argument to m.g before assigning it. equals,
 * hashCode and toString all read the same three fields, so two summaries built from equal inputs
 * compare and hash alike.
 */
package com.unity3d.mediation.mediationadapter;

import com.fyber.offerwall.m;

public final class AdapterSummary {
    public final AdNetwork adNetwork;
    public final String adapterSDKVersion;
    public final String adNetworkSDKVersion;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof AdapterSummary) {
            AdapterSummary adapterSummary = (AdapterSummary) obj;
            // The network is compared by reference, while both version strings go through m.a.
            return adNetwork == adapterSummary.adNetwork &&
                    m.a(adapterSDKVersion, adapterSummary.adapterSDKVersion) &&
                    m.a(adNetworkSDKVersion, adapterSummary.adNetworkSDKVersion);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes with multiplier 31: field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int hash = adNetwork.hashCode();
        hash *= 31;
        hash += adapterSDKVersion.hashCode();
        hash *= 31;
        hash += adNetworkSDKVersion.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdapterSummary(adNetwork=").append(adNetwork)
                .append(", adapterSDKVersion=").append(adapterSDKVersion)
                .append(", adNetworkSDKVersion=").append(adNetworkSDKVersion)
                .append(')').toString();
    }

    public AdapterSummary(AdNetwork adNetwork, String adapterSDKVersion, String adNetworkSDKVersion) {
        m.g(adNetwork, "adNetwork");
        m.g(adapterSDKVersion, "adapterSDKVersion");
        m.g(adNetworkSDKVersion, "adNetworkSDKVersion");
        this.adNetwork = adNetwork;
        this.adapterSDKVersion = adapterSDKVersion;
        this.adNetworkSDKVersion = adNetworkSDKVersion;
    }
}
