/*
 * Logs in with an email and password. loginUser shows a loading dialog and posts the credentials
 * with the "email" login type. On a "201" reply it stores the user in App.user, the decoded token
 * in AppConstants.token and the notification count in prefs. It then saves the login and replaces
 * the task with MainActivity. Any other reply, or a network failure, shows a message in a single
 * reusable dialog.
 */
package com.belroza.kharch.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.databinding.ActivityFrontLoginBinding;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Email and password login. A refused login shows the server's message in the dialog.
 */
public class FrontLogin extends AppCompatActivity {

    public FrontLogin context;
    public ActivityFrontLoginBinding binding;
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    public PrefsManager prefs;
    public AlertDialog progressDialog;
    public Dialog dialog;
    public AlertDialogBinding dialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFrontLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        // Provides the setInt and saveLogin calls used after a successful login.
        prefs = new PrefsManager(this);
        progressDialog = AppUtils.getLoadingDialog(this);

        // A message dialog with only a close button. showMessage fills in its text each time.
        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.rootView);
        dialogBinding.negative.setVisibility(View.GONE);
        dialogBinding.positive.setText(R.string.close);
        dialogBinding.positive.setOnClickListener(new ActivityNavClickListener(this, 0));

        // Login, forgot-password and signup taps are handled by listener objects that are given
        // this activity. Signup opens FrontSignup directly.
        binding.btnLogin.setOnClickListener(new ActionClickListener(this, 0));
        binding.tvForgot.setOnClickListener(new ActivityMenuClickListener(this, 0));
        binding.tvSignup.setOnClickListener(v -> startActivity(new Intent(context, FrontSignup.class)));
    }

    public void loginUser(String email, String password) {
        progressDialog.show();
        // The refer code argument is empty and the login type is "email". LoginMainActivity uses
        // the same endpoint with the type "gl".
        ApiClient.getClient(context).create(ApiService.class).login(email, password, "", "email")
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        progressDialog.dismiss();
                        LoginResponse body = response.body();
                        // All three checks must pass. A 2xx reply whose code is not "201", or one
                        // with no body, takes the error branch.
                        if (response.isSuccessful() && body != null && "201".equals(body.getCode())) {
                            // Later screens, such as InviteActivity and Profile, read the user
                            // from this field.
                            App.user = body.getUser();
                            // The token is stored only after AppUtils.decode, so anything that
                            // reads AppConstants.token gets the decoded form.
                            AppConstants.token = AppUtils.decode(body.getToken());
                            // Stores the unread count under the key "noti" for other screens to
                            // read.
                            prefs.setInt("noti", body.getNotificationCount());
                            // The password is not passed to saveLogin. Only the email, an empty
                            // string and the login type are.
                            prefs.saveLogin(email, "", "email");
                            // NEW_TASK together with CLEAR_TASK removes the login screens from the
                            // back stack, so pressing back from MainActivity does not return here.
                            startActivity(new Intent(context, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else {
                            // Uses the server's message when there is a body. An error reply with
                            // no body falls back to try_again_later.
                            showMessage(body != null ? body.getMessage() : getString(R.string.try_again_later));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // Network or parsing failures show the generic try-again text.
                        showMessage(getString(R.string.try_again_later));
                    }
                });
    }

    /**
     * Sets only the message. The dialog's title is never set in this class.
     */
    void showMessage(String message) {
        dialogBinding.messageTextView.setText(message);
        dialog.show();
    }
}
