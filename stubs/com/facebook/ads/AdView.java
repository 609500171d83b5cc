// Stand-in for Facebook Audience Network's AdView (the banner; an ad service is not rebuilt here).
// loadAd() fills at once unless no placement id is set: the banner becomes a plain line naming its
// placement.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Loading fills at once with no network request, unlike Audience Network, which loads
 * asynchronously.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        removeAllViews();
        if (placementId == null || placementId.isEmpty()) return;
        TextView ad = new TextView(getContext());
        ad.setText("Ad: " + placementId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
    }

    public void destroy() {
        removeAllViews();
    }
}
