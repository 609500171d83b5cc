/*
 * Draws one ad's texts into a row container, replacing whatever the container held.
 */
package com.ads.androidsdk.sdk.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belroza.kharch.R;

/** Draws a loaded native ad's texts into its row container; the call to action takes the accent colour. */
final class NativeAdViews {
    private NativeAdViews() {
    }

    static void show(ViewGroup container, String accentColor, String headline, String body, String callToAction) {
        // Removing first means a repeated call replaces the earlier ad view instead of adding a
        // second.
        container.removeAllViews();
        // Inflated with attachToRoot false, so it joins the container only at the last step.
        View ad = LayoutInflater.from(container.getContext()).inflate(R.layout.native_ad_content, container, false);
        ((TextView) ad.findViewById(R.id.native_headline)).setText(headline);
        ((TextView) ad.findViewById(R.id.native_body)).setText(body);
        TextView callToActionView = ad.findViewById(R.id.native_cta);
        callToActionView.setText(callToAction);
        // parseColor throws IllegalArgumentException on a malformed colour; the old views are
        // already removed, so the container stays empty.
        callToActionView.setBackgroundColor(Color.parseColor(accentColor));
        container.addView(ad);
    }
}
