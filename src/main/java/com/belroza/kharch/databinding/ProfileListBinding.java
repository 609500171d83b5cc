/*
 * Holds fourteen views from a RelativeLayout-rooted screen: a banner, a container, a Lottie
 * animation view, a recycler view, an image view, three circular images and six text views. The
 * caller looks them up and passes them in; the constructor assigns each to the final field of the
 * same name without checking for null or type. Because the fields are final, one binding matches
 * one inflation, and re-inflating the screen needs a new instance.
 */
package com.belroza.kharch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileListBinding {

    public final BannerLayout bannerBlocked;


    public final ImageView ivUserToday;


    public final RelativeLayout containerView;


    public final LottieAnimationView animationView;


    public final TextView tvDamVahtoukLabel;


    public final CircleImageView ivFirstToday;


    public final TextView tvFirstTodayLabel;


    public final TextView tvSecondTodayLabel;


    public final CircleImageView ivSecondToday;


    public final TextView tvTxLabelLabel;


    public final CircleImageView ivTxToday;


    public final TextView tvTotalTradesLabel;


    public final TextView tvTodayBXRewardsValue;


    public final RecyclerView rv;


    /**
     * The six TextView parameters and the three CircleImageView parameters each share a type, so
     * the compiler can't catch two of them passed in swapped order; callers must follow this
     * parameter order exactly.
     */
    public ProfileListBinding(

            RelativeLayout layout,

            BannerLayout bannerBlocked,

            ImageView ivUserToday,

            RelativeLayout containerView,

            LottieAnimationView animationView,

            TextView tvDamVahtoukLabel,

            CircleImageView ivFirstToday,

            TextView tvFirstTodayLabel,

            TextView tvSecondTodayLabel,

            CircleImageView ivSecondToday,

            TextView tvTxLabelLabel,

            CircleImageView ivTxToday,

            TextView tvTotalTradesLabel,

            TextView tvTodayBXRewardsValue,

            RecyclerView rv) {


        this.bannerBlocked = bannerBlocked;


        this.ivUserToday = ivUserToday;


        this.containerView = containerView;


        this.animationView = animationView;


        this.tvDamVahtoukLabel = tvDamVahtoukLabel;


        this.ivFirstToday = ivFirstToday;


        this.tvFirstTodayLabel = tvFirstTodayLabel;


        this.tvSecondTodayLabel = tvSecondTodayLabel;


        this.ivSecondToday = ivSecondToday;


        this.tvTxLabelLabel = tvTxLabelLabel;


        this.ivTxToday = ivTxToday;


        this.tvTotalTradesLabel = tvTotalTradesLabel;


        this.tvTodayBXRewardsValue = tvTodayBXRewardsValue;


        this.rv = rv;
    }
}
