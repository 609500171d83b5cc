/*
 * Public show-failure reasons, with a mapping from adapter show errors.
 */
package com.unity3d.mediation.errors;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Why a show failed, as reported to show listeners.
 */
public enum ShowError {
    UNKNOWN,
    AD_NOT_LOADED,
    AD_NETWORK_ERROR;

    /**
     * AD_NOT_LOADED and AD_NETWORK_ERROR keep their names, while null and every other value become
     * UNKNOWN.
     */
    public static ShowError asShowError(AdapterShowError error) {
        if (error == AdapterShowError.AD_NOT_LOADED) {
            return AD_NOT_LOADED;
        }
        return error == AdapterShowError.AD_NETWORK_ERROR ? AD_NETWORK_ERROR : UNKNOWN;
    }
}
