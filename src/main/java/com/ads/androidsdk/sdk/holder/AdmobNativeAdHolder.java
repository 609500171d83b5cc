/*
 * Starts one AdMob native ad request as soon as the row is built. A loaded ad is kept in nativeAd
 * and its headline, body and call to action are drawn by NativeAdViews into adPlaceholder; a
 * failed load logs the message and hides the whole row.
 */
package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A list row for an AdMob native ad: loads one ad and renders it into adPlaceholder; the row is hidden
 * when the load fails.
 */
public class AdmobNativeAdHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final String adUnitId;
    public final String accentColor;
    public final FrameLayout adPlaceholder;
    public NativeAd nativeAd;

    public AdmobNativeAdHolder(View itemView, Context context, String adUnitId, String accentColor, FrameLayout adPlaceholder) {
        super(itemView);
        this.context = context;
        this.adUnitId = adUnitId;
        this.accentColor = accentColor;
        this.adPlaceholder = adPlaceholder;
        // Each holder that is built sends its own request, so building a holder for a row means
        // one ad request.
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    // accentColor must be a colour Color.parseColor accepts, or NativeAdViews
                    // throws IllegalArgumentException.
                    NativeAdViews.show(adPlaceholder, accentColor, ad.getHeadline(), ad.getBody(), ad.getCallToAction());
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("AdNetwork_Native", "AdMob: " + error.getMessage());
                        // GONE takes the row out of the layout, but it still holds its adapter
                        // position.
                        itemView.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
