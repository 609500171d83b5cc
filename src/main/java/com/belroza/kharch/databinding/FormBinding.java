/*
 * Holds the views of a form with a ConstraintLayout root: an image, three text labels, a button,
 * two text inputs and a relative layout container. The caller finds the views and passes them to
 * the constructor, which stores each in a final field without null or type checks.
 */
package com.belroza.kharch.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {

    public final ImageView imageView;


    public final TextView tvLogIn;


    public final AppCompatButton button;


    public final EditText etMobileNumber;


    public final TextView tvInfo;


    public final RelativeLayout rlLoginMobileContainer;


    public final TextView tvLoginMobileSignUp;


    public final EditText etName;


    /**
     * Argument order matters: the three TextView and two EditText parameters share types, so
     * swapping two of them compiles but binds the wrong view.
     */
    public FormBinding(

            ConstraintLayout layout,

            ImageView imageView,

            TextView tvLogIn,

            AppCompatButton button,

            EditText etMobileNumber,

            TextView tvInfo,

            RelativeLayout rlLoginMobileContainer,

            TextView tvLoginMobileSignUp,

            EditText etName) {


        this.imageView = imageView;


        this.tvLogIn = tvLogIn;


        this.button = button;


        this.etMobileNumber = etMobileNumber;


        this.tvInfo = tvInfo;


        this.rlLoginMobileContainer = rlLoginMobileContainer;


        this.tvLoginMobileSignUp = tvLoginMobileSignUp;


        this.etName = etName;
    }
}
