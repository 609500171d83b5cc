// Stand-in for Google Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient. The real
// client binds the identifier service of a Google-signed Play services package, which can't be had here;
// this one reads the device's advertising id from the secure setting "advertising_id" (and
// "limit_ad_tracking", 1 = limited), and throws IOException like the real one when there is none.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // No main-thread check here, unlike Play services, which throws IllegalStateException
        // there.
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        if (id == null || id.isEmpty()) {
            throw new IOException("Google Play services not available");
        }
        return new Info(id, Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1);
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
