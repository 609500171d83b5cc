package com.unity3d.mediation.mediationadapter.ad;

/**
 * Base of the callbacks an adapter reports a load to.
 */
public interface LoadedAd {
}
