/*
 * Creates an Audience Network native ad for placementId and starts loading it in the constructor,
 * with this holder as the listener. onAdLoaded draws the ad's texts into container through
 * NativeAdViews; onError logs the message and hides the row. The other listener callbacks change
 * nothing.
 */
package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * A list row for an Audience Network native ad: loads one ad and renders it into container; the row
 * is hidden when the load fails.
 */
public class FacebookNativeAdHolder extends RecyclerView.ViewHolder implements NativeAdListener {
    public final Context context;
    public final String placementId;
    public final String accentColor;
    public final NativeAdLayout container;
    public final NativeAd nativeAd;

    public FacebookNativeAdHolder(View itemView, Context context, String placementId, String accentColor, NativeAdLayout container) {
        super(itemView);
        this.context = context;
        this.placementId = placementId;
        this.accentColor = accentColor;
        this.container = container;
        // Passing this as listener routes onAdLoaded, onError and the other callbacks back into
        // this holder.
        nativeAd = new NativeAd(context, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this).build());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Texts are read from the nativeAd field, not the ad argument; both refer to the ad this
        // holder loaded.
        NativeAdViews.show(container, accentColor, nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("AdNetwork_Native", "Facebook: " + adError.getErrorMessage());
        itemView.setVisibility(View.GONE);
    }

    /**
     * These three callbacks are left empty, so only load success and failure change the row.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
