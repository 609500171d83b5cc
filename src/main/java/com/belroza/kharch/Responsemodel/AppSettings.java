/*
 * Several strings start as "" and wheelItems as an empty list, so the default object App holds
 * before the server replies gives empty values for those. The rest start null, adInterval and
 * latestVersion start at 0, and maintenance starts false.
 */
package com.belroza.kharch.Responsemodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The app settings the server sends at start (App.settings, also reached as App.config). */
public class AppSettings {
    public String status;
    public int adInterval;
    public String adType = "";
    /**
     * App.setSettings copies this value into AppConstants.rewardedAdUnitId.
     */
    public String rewardedAdUnitId = "";
    /**
     * App.setSettings builds a new App.AdProvider from this value for the list ad rows.
     */
    public String nativeAdUnitId = "";
    public String bannerAdUnitId = "";
    public String shareText = "";
    public String termsUrl;
    public String website;
    public String feedUrl;
    /**
     * No default, so it stays null until set.
     */
    public Map<String, String> feedConfig;
    public boolean maintenance;
    public String maintenanceMessage;
    public int latestVersion;
    public String updateUrl;
    public String notice;
    public String payeeName;
    public String transferDetails = "";
    /**
     * App.setSettings assigns this same list object to AppConstants.wheelItems, so a change to one
     * shows in the other.
     */
    public List<WheelItem> wheelItems = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public String getAdType() {
        return adType;
    }

    public String getRewardedAdUnitId() {
        return rewardedAdUnitId;
    }

    public String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public String getShareText() {
        return shareText;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public Map<String, String> getFeedConfig() {
        return feedConfig;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public String getMaintenanceMessage() {
        return maintenanceMessage;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getNotice() {
        return notice;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getTransferDetails() {
        return transferDetails;
    }

    public List<WheelItem> getWheelItems() {
        return wheelItems;
    }

    /** A spin wheel slice: colour "#RRGGBB" and the coins it gives as text. */
    public static class WheelItem {
        public String color;
        public String text;

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }
    }
}
