package com.belroza.kharch.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Keeps only the button; the root layout passed in is discarded.
 */
public final class ButtonBinding {

    public final AppCompatButton button;


    public ButtonBinding(

            RelativeLayout layout,

            AppCompatButton button) {


        this.button = button;
    }
}
