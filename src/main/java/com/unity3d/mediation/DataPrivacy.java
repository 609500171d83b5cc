/*
 * Reads stored consent for each PrivacyLaw from private preferences into a map. Only laws that
 * have a saved value appear in it, and BannerAdView.startLoad passes this map with every load
 * request.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.mediation.mediationadapter.privacy.PrivacyConsent;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.util.EnumMap;
import java.util.Map;

/**
 * The user's privacy consent answers, kept in the "unity_mediation_data+privacy" preferences under
 * each law's name.
 */
public final class DataPrivacy {
    public static final String PREFERENCES = "unity_mediation_data+privacy";

    private DataPrivacy() {
    }

    public static Map<PrivacyLaw, PrivacyConsent> getConsentState(Context context) {
        // Returns the same map as getPrivacyInformation.
        return getPrivacyInformation(context);
    }

    public static Map<PrivacyLaw, PrivacyConsent> getPrivacyInformation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // An EnumMap keeps the laws in declaration order. With nothing stored, the result is an
        // empty map, not null.
        Map<PrivacyLaw, PrivacyConsent> consent = new EnumMap<>(PrivacyLaw.class);
        for (PrivacyLaw law : PrivacyLaw.values()) {
            String value = preferences.getString(law.name(), null);
            if (value != null) {
                // valueOf throws IllegalArgumentException if a stored string does not name a
                // PrivacyConsent constant.
                consent.put(law, PrivacyConsent.valueOf(value));
            }
        }
        return consent;
    }
}
