package com.belroza.kharch.utils;

import com.belroza.kharch.Responsemodel.AppSettings;
import com.belroza.kharch.restApi.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/** App-wide state shared between screens and callbacks. */
public final class AppConstants {
    // Session token sent back in the Authorization header (ApiClient)
    public static String token;
    // The terms page on the app's server (follows ApiConfig.setBaseUrl)
    public static String TERMS_URL = ApiConfig.BASE_URL + "terms";

    // Ad networks named by App.settings.getAdType(); viewType 3/4/5 in the lists
    public static final String FIRST_AD_NETWORK = "facebook";
    public static final String SECOND_AD_NETWORK = "admob";
    public static final String THIRD_AD_NETWORK = "startapp";
    /**
     * Aliases of the three names above, so they always hold the same strings.
     */
    public static final String PRIMARY_AD_NETWORK = FIRST_AD_NETWORK;
    public static final String SECONDARY_AD_NETWORK = SECOND_AD_NETWORK;
    public static final String TERTIARY_AD_NETWORK = THIRD_AD_NETWORK;

    /**
     * Kept only in memory: these values reset to 0 whenever the process restarts.
     */
    public static int scratchBalance;
    public static int rangeStart;
    public static int rangeEnd;
    public static int coinBalance;
    public static int spinLimit;
    /**
     * Empty rather than null when unset.
     */
    public static String rewardedAdUnitId = "";
    public static List<AppSettings.WheelItem> wheelItems = new ArrayList<>();
    /**
     * Null until assigned.
     */
    public static String upiId;

    private AppConstants() {
    }
}
