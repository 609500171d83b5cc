/*
 * Requests one StartApp native ad in the constructor, with this holder as listener. On receipt the
 * first returned ad's title and description are drawn into the row's own itemView; the
 * call-to-action text comes from a string resource. On failure the row is logged and hidden.
 */
package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * A list row for a StartApp native ad: loads one ad and renders it into the row's own layout; the row
 * is hidden when the load fails.
 */
public class StartAppNativeAdHolder extends RecyclerView.ViewHolder implements AdEventListener {
    public final Context context;
    public final String accentColor;
    public final StartAppNativeAd nativeAd;

    public StartAppNativeAdHolder(View itemView, Context context, String accentColor) {
        super(itemView);
        this.context = context;
        this.accentColor = accentColor;
        nativeAd = new StartAppNativeAd(context);
        // Asks for exactly one ad, so onReceiveAd reads index 0.
        nativeAd.loadAd(1, this);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        NativeAdDetails details = nativeAd.getNativeAds().get(0);
        // itemView must be a ViewGroup; NativeAdViews clears all of its children before adding the
        // ad view, so the row's original layout is replaced.
        NativeAdViews.show((ViewGroup) itemView, accentColor, details.getTitle(), details.getDescription(),
                context.getString(com.belroza.kharch.R.string.native_ad_open));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Log.e("AdNetwork_Native", "StartApp: " + ad.getErrorMessage());
        itemView.setVisibility(View.GONE);
    }
}
