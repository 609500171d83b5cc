/*
 * Holds a button, a container layout, a Lottie animation view and a recycler view as final fields,
 * so screen code can reach them without repeated lookups. The caller supplies every view; the
 * constructor stores each as given and checks nothing, so nulls pass through.
 */
package com.belroza.kharch.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ButtonLottieRecyclerBinding {

    public final AppCompatButton btnCreate;


    public final RelativeLayout leftContainer;


    public final LottieAnimationView animationView;


    public final RecyclerView recyclerView;


    public ButtonLottieRecyclerBinding(

            RelativeLayout layout,

            AppCompatButton btnCreate,

            RelativeLayout leftContainer,

            LottieAnimationView animationView,

            RecyclerView recyclerView) {


        this.btnCreate = btnCreate;


        this.leftContainer = leftContainer;


        this.animationView = animationView;


        this.recyclerView = recyclerView;
    }
}
