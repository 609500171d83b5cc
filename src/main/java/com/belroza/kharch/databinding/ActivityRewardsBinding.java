/*
 * Inflates the rewards layout and keeps the screen's toolbar controls, coin text, shimmer, list
 * and empty view in final fields, each found once by id. The private constructor leaves inflate as
 * the only way to get an instance.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the views of R.layout.activity_rewards.
 */
public final class ActivityRewardsBinding {

    public final View rootView;

    public final ImageView back;

    public final ImageView faq;

    public final TextView coinsText;

    public final ShimmerFrameLayout shimmer;

    public final RecyclerView recyclerView;

    public final TextView emptyView;

    /**
     * Every lookup searches this rootView, so all fields belong to one inflated copy of the
     * layout. A missing id gives null.
     */
    private ActivityRewardsBinding(View rootView) {
        this.rootView = rootView;
        this.back = rootView.findViewById(R.id.back);
        this.faq = rootView.findViewById(R.id.faq);
        this.coinsText = rootView.findViewById(R.id.coinsText);
        this.shimmer = rootView.findViewById(R.id.shimmer);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    /**
     * Inflated without a parent, so the caller must add rootView to the screen, for example
     * through setContentView.
     */
    public static ActivityRewardsBinding inflate(LayoutInflater inflater) {
        return new ActivityRewardsBinding(inflater.inflate(R.layout.activity_rewards, null, false));
    }
}
