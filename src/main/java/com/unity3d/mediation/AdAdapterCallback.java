/*
 * Marker interface that gives ad adapter callbacks the ad event listener contract and adds no
 * members of its own.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.AdEventListener;

public interface AdAdapterCallback extends AdEventListener {
}
