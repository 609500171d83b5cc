/*
 * Stores adapter configs by network name and returns network tokens for a game, ad unit and
 * format. It also takes a timeout value whose use is left to implementations.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdNetworkToken;
import com.unity3d.mediation.mediationadapter.AdFormat;

import java.util.ArrayList;

public interface InstantiationStore {
    ArrayList<AdNetworkToken> getInstances(String gameId, String adUnitId, AdFormat adFormat);

    void setTimeout(long timeout);

    void putInstance(String adNetworkName, AdNetworkConfig adNetworkConfig);
}
