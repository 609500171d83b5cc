/*
 * Holds a banner view, two image views, a container layout, a Lottie animation view and a recycler
 * view as final fields. It has no inflate or bind method: the caller finds the views and passes
 * them to the constructor, which stores each one as given, nulls included.
 */
package com.belroza.kharch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;

public final class BannerListBinding {

    public final BannerLayout bannerLayout;


    public final ImageView ivLeft;


    public final ImageView ivRight;


    public final RelativeLayout containerView;


    public final LottieAnimationView animationView;


    public final RecyclerView rv;


    public BannerListBinding(

            RelativeLayout layout,

            BannerLayout bannerLayout,

            ImageView ivLeft,

            ImageView ivRight,

            RelativeLayout containerView,

            LottieAnimationView animationView,

            RecyclerView rv) {


        this.bannerLayout = bannerLayout;


        this.ivLeft = ivLeft;


        this.ivRight = ivRight;


        this.containerView = containerView;


        this.animationView = animationView;


        this.rv = rv;
    }
}
