/*
 * Holds a linear layout container, an image view, a button and a text input from a
 * ConstraintLayout-rooted screen as final fields. The caller supplies the views; the constructor
 * stores each as given with no checks, so a null stays null.
 */
package com.belroza.kharch.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputBinding {


    public final LinearLayout container;


    public final ImageView imageView;


    public final AppCompatButton ivNextArrow;


    public final EditText mobileNumberET;


    public InputBinding(

            ConstraintLayout layout,

            LinearLayout container,

            ImageView imageView,

            AppCompatButton ivNextArrow,

            EditText mobileNumberET) {


        this.container = container;


        this.imageView = imageView;


        this.ivNextArrow = ivNextArrow;


        this.mobileNumberET = mobileNumberET;
    }
}
