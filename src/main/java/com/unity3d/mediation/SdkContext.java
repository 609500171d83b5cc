/*
 * Gives access to the SDK's app key, its installation id and registration of initialization
 * listeners.
 */
package com.unity3d.mediation;

public interface SdkContext {
    void addListener(IInitializationListener listener);

    String getAppKey();

    String getInstallationId();
}
