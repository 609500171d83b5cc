/*
 * Holds two Material text inputs, a text view and a plain edit text in final fields, with no
 * lookup of its own; the constructor stores each argument as given.
 */
package com.belroza.kharch.databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputBinding {


    public final TextInputEditText etAmount;


    public final TextInputEditText etCategory;


    public final TextView tvCreateNew;


    public final EditText tvSuggestCategory;


    /**
     * etAmount and etCategory share a type, so argument order is all that keeps them apart.
     */
    public TextInputBinding(

            RelativeLayout layout,

            TextInputEditText etAmount,

            TextInputEditText etCategory,

            TextView tvCreateNew,

            EditText tvSuggestCategory) {


        this.etAmount = etAmount;


        this.etCategory = etCategory;


        this.tvCreateNew = tvCreateNew;


        this.tvSuggestCategory = tvSuggestCategory;
    }
}
