/*
 * Groups a FrameLayout root with a container layout, a Lottie animation view and a recycler view.
 * bind casts the root and finds the three children by ID, then the constructor stores all four in
 * final fields.
 */
package com.belroza.kharch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belroza.kharch.R;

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

    /** Binds a FrameLayout root holding layout_no_result, loader and recyclerView. */
    public static FrameLottieRecyclerBinding bind(View root) {
        // The cast throws ClassCastException unless root is a FrameLayout; a missing child ID
        // leaves its field null, since no check follows the lookups.
        return new FrameLottieRecyclerBinding((FrameLayout) root, root.findViewById(R.id.layout_no_result),
                root.findViewById(R.id.loader), root.findViewById(R.id.recyclerView));
    }
}
