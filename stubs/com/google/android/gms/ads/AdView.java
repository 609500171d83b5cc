// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (an ad service is not rebuilt here).
// loadAd() fills at once unless no ad unit id is set: the banner becomes a plain line naming its ad unit
// and the listener hears onAdLoaded; without an id it hears onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        // A missing ad unit id gives no fill here; Google Mobile Ads throws IllegalStateException
        // instead.
        if (adUnitId == null || adUnitId.isEmpty()) {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill"));
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("Ad: " + adUnitId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density), Gravity.CENTER));
        if (adListener != null) adListener.onAdLoaded();
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
