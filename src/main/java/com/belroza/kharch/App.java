package com.belroza.kharch;

import android.app.Application;

import com.belroza.kharch.Responsemodel.AppSettings;
import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.PrefsManager;

import java.util.Locale;

/** The application: holds the logged-in user, the server settings and the session. */
public class App extends Application {
    public static LoginResponse.User user;
    // settings and config are one object (setSettings keeps them together)
    public static AppSettings settings = new AppSettings();
    public static AppSettings config = settings;
    public static PrefsManager session;
    /**
     * This starts with an empty unit id until setSettings replaces it.
     */
    public static AdProvider adProvider = new AdProvider("");
    public static CountryProvider countryProvider = new CountryProvider(Locale.getDefault().getCountry());

    @Override
    public void onCreate() {
        super.onCreate();
        // session stays null until onCreate runs, so static code that reads it earlier gets null.
        session = new PrefsManager(this);
        // Rebuilt here so the country matches the locale at app start, not only at class load.
        countryProvider = new CountryProvider(Locale.getDefault().getCountry());
    }

    /** Stores the settings the server sent (Splash) where the screens read them. */
    public static void setSettings(AppSettings appSettings) {
        // appSettings must not be null, because the getter calls below would throw. Both names are
        // set so they still refer to one object.
        settings = appSettings;
        config = appSettings;
        // AppConstants gets the settings' own list, not a copy.
        AppConstants.wheelItems = appSettings.getWheelItems();
        AppConstants.rewardedAdUnitId = appSettings.getRewardedAdUnitId();
        // The old AdProvider is replaced; a null unit id is stored as it is.
        adProvider = new AdProvider(appSettings.getNativeAdUnitId());
    }

    /** The native ad unit the list ad rows load. */
    public static final class AdProvider {
        private final String placementId;

        public AdProvider(String placementId) {
            this.placementId = placementId;
        }

        public String placementId() {
            return placementId;
        }
    }

    /** The device's country; "IN" shows store prices in rupees. */
    public static final class CountryProvider {
        private final String countryCode;

        public CountryProvider(String countryCode) {
            this.countryCode = countryCode;
        }

        public String countryCode() {
            return countryCode;
        }
    }
}
