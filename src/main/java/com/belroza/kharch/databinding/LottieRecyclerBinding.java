/*
 * Holds a Lottie animation view and a recycler view in final fields; the constructor stores
 * whatever the caller passes, without lookups or null checks.
 */
package com.belroza.kharch.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieRecyclerBinding {

    public final LottieAnimationView animationView;


    public final RecyclerView recyclerView;


    public LottieRecyclerBinding(

            RelativeLayout layout,

            LottieAnimationView animationView,

            RecyclerView recyclerView) {


        this.animationView = animationView;


        this.recyclerView = recyclerView;
    }
}
