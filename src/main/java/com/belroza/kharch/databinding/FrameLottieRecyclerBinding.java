package com.belroza.kharch.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Unlike the other bindings here, the root FrameLayout is stored in frameLayout rather than
 * dropped.
 */
public final class FrameLottieRecyclerBinding {

    public final FrameLayout frameLayout;


    public final RelativeLayout container;


    public final LottieAnimationView animationView;


    public final RecyclerView recyclerView;


    public FrameLottieRecyclerBinding(

            FrameLayout frameLayout,

            RelativeLayout container,

            LottieAnimationView animationView,

            RecyclerView recyclerView) {


        this.frameLayout = frameLayout;


        this.container = container;


        this.animationView = animationView;


        this.recyclerView = recyclerView;
    }
}
