/*
 * Groups a banner view, an image view, a container layout, a Lottie animation view and a recycler
 * view from one inflated layout. bind looks each child up by ID and hands the results to the
 * constructor, which stores them in final fields.
 */
package com.belroza.kharch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.belroza.kharch.R;

public final class BannerRecyclerBinding {

    public final BannerLayout bannerLayout;


    public final ImageView imageView;


    public final RelativeLayout containerView;


    public final LottieAnimationView animationView;


    public final RecyclerView recyclerView;


    public BannerRecyclerBinding(

            RelativeLayout layout,

            BannerLayout bannerLayout,

            ImageView imageView,

            RelativeLayout containerView,

            LottieAnimationView animationView,

            RecyclerView recyclerView) {


        this.bannerLayout = bannerLayout;


        this.imageView = imageView;


        this.containerView = containerView;


        this.animationView = animationView;


        this.recyclerView = recyclerView;
    }

    /**
     * Binds the children of an inflated R.layout.activity_store_list; the caller keeps the root.
     */
    public static BannerRecyclerBinding bind(RelativeLayout root) {
        // No null checks follow the lookups, so an absent ID leaves its field null, and a view of
        // the wrong type throws ClassCastException here; IDs map BANNER to bannerLayout, back to
        // imageView, emptyView to containerView and loader to animationView.
        return new BannerRecyclerBinding(root, root.findViewById(R.id.BANNER), root.findViewById(R.id.back),
                root.findViewById(R.id.emptyView), root.findViewById(R.id.loader), root.findViewById(R.id.recyclerView));
    }
}
