/*
 * Inflates the spin wheel layout, finds its controls and a banner slot, and stores them through a
 * public constructor in final fields. getRoot returns the root for setContentView. BANNER is typed
 * as the ad SDK's BannerLayout.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.belroza.kharch.R;

/**
 * Binds R.layout.activity_spin, the spin wheel screen.
 */
public final class ActivitySpinBinding {

    public final RelativeLayout rootView;

    public final TextView back;

    public final TextView faq;

    public final TextView coinsText;

    public final TextView limit;

    public final AppCompatButton play;

    public final AppCompatButton verify;

    /**
     * findViewById infers the BannerLayout type here, so the layout's BANNER view must be that
     * class or the assignment fails at runtime.
     */
    public final BannerLayout BANNER;

    public ActivitySpinBinding(RelativeLayout rootView, TextView back, TextView faq, TextView coinsText,
                               TextView limit, AppCompatButton play, AppCompatButton verify, BannerLayout banner) {
        this.rootView = rootView;
        this.back = back;
        this.faq = faq;
        this.coinsText = coinsText;
        this.limit = limit;
        this.play = play;
        this.verify = verify;
        this.BANNER = banner;
    }

    public static ActivitySpinBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_spin, null, false);
        // Arguments must keep the constructor's order. back, faq, coinsText and limit are all
        // TextView, and play and verify are both buttons, so a swap would compile yet bind the
        // wrong view.
        return new ActivitySpinBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.faq),
                root.findViewById(R.id.coinsText), root.findViewById(R.id.limit), root.findViewById(R.id.play),
                root.findViewById(R.id.verify), root.findViewById(R.id.BANNER));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
