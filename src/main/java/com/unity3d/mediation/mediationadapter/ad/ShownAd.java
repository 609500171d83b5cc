package com.unity3d.mediation.mediationadapter.ad;

/**
 * Base of the callbacks an adapter reports a show to.
 */
public interface ShownAd extends AdEventListener {
}
