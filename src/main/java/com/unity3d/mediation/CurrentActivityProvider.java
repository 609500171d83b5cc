package com.unity3d.mediation;

/**
 * Knows the app's current (last resumed) activity.
 */
public interface CurrentActivityProvider {
}
