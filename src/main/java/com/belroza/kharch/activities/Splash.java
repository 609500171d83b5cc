/*
 * Launcher. It builds three non-cancellable dialogs, then loads the app settings if the device has
 * a network, or shows the no-internet dialog if it does not. A good settings reply is stored
 * through App.setSettings and checked in a fixed order: maintenance, then a newer version, then a
 * notice. The first that applies shows its dialog. When none applies, openNextScreen starts the
 * main or the login screen, depending on the stored login, and finishes this one. A call failure
 * or an unusable reply reuses the no-internet dialog with the try-again text.
 */
package com.belroza.kharch.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.AppSettings;
import com.belroza.kharch.account.ActionClickListener;
import com.belroza.kharch.account.ActivityNavClickListener;
import com.belroza.kharch.account.LoginMainActivity;
import com.belroza.kharch.account.PromoNavClickListener;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: checks the network, loads the server's settings, shows the maintenance, update or
 * notice dialog they ask for, then opens the login screen or, when logged in, the main screen.
 */
public class Splash extends AppCompatActivity {

    public Splash context;
    public PrefsManager prefs;
    public Dialog noInternetDialog;
    // maintenance or update (SplashLinkClickListener)
    public Dialog dialog;
    // notice; continuing opens the next screen
    public Dialog alertDialog;
    public AlertDialogBinding noInternetBinding, dialogBinding, alertBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        prefs = new PrefsManager(this);

        // Shown when offline and after a failed settings call. Its buttons go to listeners given
        // this activity.
        noInternetBinding = AlertDialogBinding.inflate(getLayoutInflater());
        noInternetDialog = newDialog(noInternetBinding);
        noInternetBinding.messageTextView.setText(R.string.no_internet);
        noInternetBinding.negative.setText(R.string.exit);
        noInternetBinding.negative.setOnClickListener(new ActionClickListener(this, 4));
        noInternetBinding.positive.setText(R.string.retry);
        noInternetBinding.positive.setOnClickListener(new ActivityNavClickListener(this, 4));

        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = newDialog(dialogBinding);
        // The maintenance and update dialogs offer a single button.
        dialogBinding.negative.setVisibility(View.GONE);

        alertBinding = AlertDialogBinding.inflate(getLayoutInflater());
        alertDialog = newDialog(alertBinding);
        alertBinding.titleTextView.setText(R.string.notice);
        alertBinding.negative.setVisibility(View.GONE);
        alertBinding.positive.setText(R.string.continue_text);
        alertBinding.positive.setOnClickListener(new PromoNavClickListener(this, 4));

        if (AppUtils.isNetworkAvailable(this)) {
            initApp();
        } else {
            noInternetDialog.show();
        }
    }

    /**
     * Every splash dialog is non-cancellable, so back or a tap outside cannot skip the choice it
     * offers.
     */
    private Dialog newDialog(AlertDialogBinding binding) {
        Dialog d = new Dialog(this);
        d.setContentView(binding.rootView);
        d.setCancelable(false);
        return d;
    }

    /** Loads the settings; a server that can't be reached gets the same retry dialog. */
    public void initApp() {
        ApiClient.getClient(context).create(ApiService.class).getSettings().enqueue(new Callback<AppSettings>() {
            @Override
            public void onResponse(Call<AppSettings> call, Response<AppSettings> response) {
                if (response.isSuccessful() && response.body() != null) {
                    App.setSettings(response.body());
                    showStartDialog(response.body());
                } else {
                    // An HTTP error code or an empty body is passed to onFailure with a null
                    // Throwable, which that method never reads.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<AppSettings> call, Throwable t) {
                // Replaces the no-internet text, so after a server failure the same dialog shows
                // the try-again message.
                noInternetBinding.messageTextView.setText(R.string.try_again_later);
                noInternetDialog.show();
            }
        });
    }

    void showStartDialog(AppSettings settings) {
        // Maintenance outranks an update, and an update outranks the notice. Example: with
        // maintenance on and a newer version available, only the maintenance dialog shows.
        if (settings.isMaintenance()) {
            dialogBinding.titleTextView.setText(R.string.maintenance);
            dialogBinding.messageTextView.setText(settings.getMaintenanceMessage());
            dialogBinding.positive.setText(R.string.ok);
            // The maintenance button is given the update URL along with its kind.
            dialogBinding.positive.setOnClickListener(new SplashLinkClickListener(this, "maintenance", settings.getUpdateUrl()));
            dialog.show();
        } else if (settings.getLatestVersion() > versionCode()) {
            dialogBinding.titleTextView.setText(R.string.update_available);
            dialogBinding.positive.setText(R.string.update_available);
            dialogBinding.positive.setOnClickListener(new SplashLinkClickListener(this, "update", settings.getUpdateUrl()));
            dialog.show();
        } else if (!TextUtils.isEmpty(settings.getNotice())) {
            // A null or empty notice skips this dialog and goes straight to openNextScreen.
            alertBinding.messageTextView.setText(settings.getNotice());
            alertDialog.show();
        } else {
            openNextScreen();
        }
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public void openNextScreen() {
        // finish removes the splash, so back from the next screen does not return here.
        startActivity(new Intent(context, prefs.isLoggedIn() ? MainActivity.class : LoginMainActivity.class));
        finish();
    }
}
