/*
 * Inflates the front login layout with no parent and keeps its login form views in final fields,
 * each found once by id. Instances come only from inflate, because the constructor is private. The
 * caller still has to put rootView on screen.
 */
package com.belroza.kharch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.belroza.kharch.R;

/**
 * Binds the views of R.layout.activity_front_login.
 */
public final class ActivityFrontLoginBinding {

    public final View rootView;

    public final EditText etEmail;

    public final EditText etPassword;

    public final AppCompatButton btnLogin;

    public final TextView tvForgot;

    public final TextView tvSignup;

    /**
     * Each lookup runs once here, so later access through the fields needs no search. A missing id
     * leaves that field null.
     */
    private ActivityFrontLoginBinding(View rootView) {
        this.rootView = rootView;
        this.etEmail = rootView.findViewById(R.id.etEmail);
        this.etPassword = rootView.findViewById(R.id.etPassword);
        this.btnLogin = rootView.findViewById(R.id.btnLogin);
        this.tvForgot = rootView.findViewById(R.id.tvForgot);
        this.tvSignup = rootView.findViewById(R.id.tvSignup);
    }

    /**
     * With a null root and attachToRoot false, the XML root's layout_ attributes are not applied
     * until the view gets a parent.
     */
    public static ActivityFrontLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityFrontLoginBinding(inflater.inflate(R.layout.activity_front_login, null, false));
    }
}
