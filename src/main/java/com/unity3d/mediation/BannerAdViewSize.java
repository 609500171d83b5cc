/*
 * Immutable width and height in dp, with three presets (320x50, 728x90 and 300x250). The
 * constructor accepts any values unchecked.
 */
package com.unity3d.mediation;

/**
 * A banner's size in density-independent pixels.
 */
public final class BannerAdViewSize {
    public static final BannerAdViewSize BANNER = new BannerAdViewSize(320, 50);
    public static final BannerAdViewSize LEADERBOARD = new BannerAdViewSize(728, 90);
    public static final BannerAdViewSize MEDIUM_RECTANGLE = new BannerAdViewSize(300, 250);

    public final int width;
    public final int height;

    public BannerAdViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
