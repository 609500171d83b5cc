/*
 * Inflates the scratch card layout and passes its views to a public constructor, which stores them
 * in final fields. getRoot returns the root for setContentView. Because the constructor is public,
 * a binding can also be built from views the caller already holds.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.belroza.kharch.R;

/**
 * Binds R.layout.activity_scratch, the scratch card screen.
 */
public final class ActivityScratchBinding {

    public final RelativeLayout rootView;

    public final TextView back;

    public final TextView faq;

    public final TextView coinsText;

    public final TextView rewardText;

    public final View cover;

    public final AppCompatButton playButton;

    /**
     * Stores each argument as given, with no lookups or null checks.
     */
    public ActivityScratchBinding(RelativeLayout rootView, TextView back, TextView faq, TextView coinsText,
                                  TextView rewardText, View cover, AppCompatButton playButton) {
        this.rootView = rootView;
        this.back = back;
        this.faq = faq;
        this.coinsText = coinsText;
        this.rewardText = rewardText;
        this.cover = cover;
        this.playButton = playButton;
    }

    public static ActivityScratchBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a RelativeLayout, and any other root type throws
        // ClassCastException here.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_scratch, null, false);
        // Arguments follow the constructor's order. back, faq, coinsText and rewardText are all
        // TextView, so swapping two of them would compile and bind the wrong view.
        return new ActivityScratchBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.faq),
                root.findViewById(R.id.coinsText), root.findViewById(R.id.rewardText), root.findViewById(R.id.cover),
                root.findViewById(R.id.playButton));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
