/*
 * Reads the SDK, OS and app versions and a phone-or-tablet class from the Android context. It
 * holds the application context when there is one, so it does not keep an activity alive.
 */
package com.unity3d.mediation.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The device and app facts that events carry.
 */
public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getSdkVersion() {
        return MediationAdaptersManager.mediationSdkVersion;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public DeviceType getDeviceType() {
        // Masking keeps only the screen-size bits, so large and xlarge count as TABLET while small
        // and normal count as PHONE; UNKNOWN is never returned here.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.TABLET : DeviceType.PHONE;
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package the manager cannot find gives null instead of an exception, so callers
            // must accept a null app version.
            return null;
        }
    }

    public enum DeviceType {
        UNKNOWN(0),
        PHONE(1),
        TABLET(2);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
