/*
 * Builds the main login screen from an id field and an optional referral field. Tapping the arrow
 * goes through a listener into proceedLogin. proceedLogin posts the id with an empty password, the
 * referral code and the login type "gl", and passes the reply to LoginResponseCallback. Errors are
 * reported through showError in a reusable message dialog. A link opens FrontLogin for email
 * login.
 */
package com.belroza.kharch.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.databinding.InputBinding;
import com.belroza.kharch.databinding.WebDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

/**
 * The login screen: the number (or id) with an optional referral code, logged in once the terms
 * are accepted; email login is one tap away.
 */
public class LoginMainActivity extends AppCompatActivity {

    public LoginMainActivity context;
    public PrefsManager prefs;
    public InputBinding binding;
    public EditText etRefer;
    public AlertDialog progressDialog;
    public Dialog termsDialog;
    public WebDialogBinding termsBinding;
    public boolean termsAccepted;
    public Dialog messageDialog;
    public AlertDialogBinding messageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        context = this;
        prefs = new PrefsManager(this);
        // Wraps the views from activity_login_main in an InputBinding, so the arrow and the id
        // field are reached through binding.
        binding = new InputBinding(findViewById(R.id.root), findViewById(R.id.container),
                findViewById(R.id.imageView), findViewById(R.id.ivNextArrow), findViewById(R.id.mobileNumberET));
        etRefer = findViewById(R.id.etRefer);
        progressDialog = AppUtils.getLoadingDialog(this);

        termsBinding = WebDialogBinding.inflate(getLayoutInflater());
        termsDialog = new Dialog(this);
        termsDialog.setContentView(termsBinding.rootView);

        // A message dialog with only a close button. showError fills in its text.
        messageBinding = AlertDialogBinding.inflate(getLayoutInflater());
        messageDialog = new Dialog(this);
        messageDialog.setContentView(messageBinding.rootView);
        messageBinding.negative.setVisibility(View.GONE);
        messageBinding.positive.setText(R.string.close);
        messageBinding.positive.setOnClickListener(new LeaderboardClickListener(this, 0));

        // The arrow's tap is handled by a listener object that is given this activity.
        binding.ivNextArrow.setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.emailLogin).setOnClickListener(v -> startActivity(new Intent(context, FrontLogin.class)));
    }

    public void proceedLogin() {
        // Only emptiness is checked. Any non-blank text, digits or not, is sent as the login id.
        String mobNumber = binding.mobileNumberET.getText().toString().trim();
        if (mobNumber.isEmpty()) {
            binding.mobileNumberET.setError(getString(R.string.error_field_required));
            return;
        }
        // The referral code is optional. An empty field is sent as an empty string.
        String userRefer = etRefer.getText().toString().trim();
        progressDialog.show();
        // The callback receives the id and referral code as well as this activity, so it can use
        // them once the reply arrives.
        ApiClient.getClient(context).create(ApiService.class).login(mobNumber, "", userRefer, "gl")
                .enqueue(new LoginResponseCallback(this, mobNumber, userRefer));
    }

    /**
     * Dismisses the loading dialog only if it is showing, so this method is safe to call whether
     * or not a request is in flight.
     */
    public void showError(String message) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        messageBinding.messageTextView.setText(message);
        messageDialog.show();
    }
}
