/*
 * Resets a password with one submit button. Three flags choose what submit does. It sends an OTP
 * to the email, checks the entered OTP with that email, or sends the new password for username.
 * Each request shows the loading dialog and is handed to a callback object that receives this
 * activity. hideLoading, showMessage and updateViews are the hooks that report the outcome and
 * change which fields are visible.
 */
package com.belroza.kharch.account;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

/**
 * Password reset in three steps on one button: send the OTP, verify it, set the new password.
 */
public class ForgotPassword extends AppCompatActivity {
    /**
     * Refers to this activity, so listeners and callbacks that are given the activity can use it
     * as a Context.
     */
    public ForgotPassword context;
    public Binding binding;
    public Dialog alertDialog;
    public AlertDialogBinding alertBinding;
    public AlertDialog progressDialog;
    /**
     * submit checks isUpdatePassword before isVerifyOtp, so the password step wins when both are
     * true. submit never reads isSendOtp; its OTP-sending branch runs whenever the other two flags
     * are false.
     */
    public boolean isSendOtp = true;
    public boolean isVerifyOtp;
    public boolean isUpdatePassword;
    /**
     * The account identifier sent to updatePassword in the last step. Nothing in this class
     * assigns it.
     */
    public String username;

    public static final class Binding {
        public EditText etEmail;
        public EditText etOtp;
        public EditText etPassword;
        public Button btnSubmit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_forgot_password);
        binding = new Binding();
        binding.etEmail = findViewById(R.id.etEmail);
        binding.etOtp = findViewById(R.id.etOtp);
        binding.etPassword = findViewById(R.id.etPassword);
        binding.btnSubmit = findViewById(R.id.btnSubmit);
        progressDialog = AppUtils.getLoadingDialog(this);
        // One alert dialog is built here and reused for every message. Its negative button is
        // hidden and its positive button is labelled close.
        alertBinding = AlertDialogBinding.inflate(getLayoutInflater());
        alertDialog = new Dialog(this);
        alertDialog.setContentView(alertBinding.rootView);
        alertBinding.negative.setVisibility(View.GONE);
        alertBinding.positive.setText(R.string.close);
        alertBinding.positive.setOnClickListener(new ActivityClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    void submit() {
        // A new ApiService is created on every tap. Each branch below enqueues its own call on it.
        ApiService api = ApiClient.getClient(context).create(ApiService.class);
        // The email is read again on every step. If the user edits the field between steps, the
        // verify step sends the edited address along with the OTP.
        String email = binding.etEmail.getText().toString().trim();
        if (isUpdatePassword) {
            String password = binding.etPassword.getText().toString().trim();
            if (password.isEmpty()) {
                binding.etPassword.setError(getString(R.string.error_invalid_password));
                return;
            }
            progressDialog.show();
            api.updatePassword(username, password).enqueue(new ForgotPasswordSubmitCallback(this));
        } else if (isVerifyOtp) {
            String otp = binding.etOtp.getText().toString().trim();
            if (otp.isEmpty()) {
                binding.etOtp.setError(getString(R.string.error_field_required));
                return;
            }
            progressDialog.show();
            api.verifyOtp(email, otp).enqueue(new ForgotPasswordVerifyCallback(this, email));
        } else {
            // Only the first step checks the email format. The later steps send whatever the field
            // holds.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.etEmail.setError(getString(R.string.error_invalid_email));
                return;
            }
            progressDialog.show();
            api.sendOtp(email).enqueue(new ForgotPasswordOtpCallback(this));
        }
    }

    /**
     * Dismisses the loading dialog that every branch of submit shows before it enqueues a request.
     */
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /** Shows the server's message; after a successful reset, closing it returns to the login screen. */
    public void showMessage(String message, boolean success) {
        alertBinding.titleTextView.setText(success ? R.string.acc_success : R.string.acc_failed);
        alertBinding.messageTextView.setText(message);
        if (success) {
            // The listener is set only on success and is never cleared. After one success, any
            // later dismissal of this dialog also finishes the activity.
            alertDialog.setOnDismissListener(d -> finish());
        }
        alertDialog.show();
    }

    /**
     * For example, with isVerifyOtp true and isUpdatePassword false, the OTP field is shown and
     * the password field is hidden. Once isUpdatePassword turns true, the OTP field hides and the
     * password field shows. The email field stays as it is.
     */
    public void updateViews() {
        binding.etOtp.setVisibility(isVerifyOtp && !isUpdatePassword ? View.VISIBLE : View.GONE);
        binding.etPassword.setVisibility(isUpdatePassword ? View.VISIBLE : View.GONE);
    }
}
