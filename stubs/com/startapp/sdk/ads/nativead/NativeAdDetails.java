// Stand-in for StartApp's com.startapp.sdk.ads.nativead.NativeAdDetails: one native ad's texts.
package com.startapp.sdk.ads.nativead;

/**
 * Holds only a title and description; StartApp's class also gives images and rating.
 */
public class NativeAdDetails {
    private final String title;
    private final String description;

    public NativeAdDetails(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
