/*
 * Sign-up entry screen. It links to the terms, leads on to the login screen, and replaces back
 * navigation with an exit confirmation dialog built once in onCreate.
 */
package com.belroza.kharch.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.databinding.AlertDialogBinding;

/**
 * Sign-up entry screen: terms link, the way on to the login screen, and an exit dialog on back.
 */
public class FrontSignup extends AppCompatActivity {
    public FrontSignup context;
    public Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_front_signup);
        findViewById(R.id.tvTerms).setOnClickListener(new FrontSignupClickListener(this, 0));
        findViewById(R.id.tvLogIn).setOnClickListener(new ToolbarClickListener(this, 0));
        AlertDialogBinding exitBinding = AlertDialogBinding.inflate(getLayoutInflater());
        exitDialog = new Dialog(this);
        exitDialog.setContentView(exitBinding.rootView);
        exitBinding.titleTextView.setText(R.string.acc_exit_app);
        exitBinding.positive.setText(R.string.exit);
        // The positive button's action lives in a listener object that is given this activity. The
        // negative button only closes the dialog.
        exitBinding.positive.setOnClickListener(new PromoNavClickListener(this, 0));
        exitBinding.negative.setOnClickListener(v -> exitDialog.dismiss());
    }

    /**
     * Takes a View so it can serve as a click handler. It opens FrontLogin on top of this screen
     * without clearing the task.
     */
    public void login(View view) {
        startActivity(new Intent(context, FrontLogin.class));
    }

    /**
     * super is not called, so pressing back never closes the screen by itself. Leaving goes
     * through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }
}
