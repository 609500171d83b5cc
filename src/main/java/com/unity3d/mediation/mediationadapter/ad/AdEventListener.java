package com.unity3d.mediation.mediationadapter.ad;

/**
 * Base of the adapter-facing ad event callbacks.
 */
public interface AdEventListener {
}
