/*
 * Home screen. It restores the chosen language before inflating the layout, keeps the session
 * token in step between AppConstants and preferences, and wires each button to a screen or to a
 * listener given this activity. The balance first shows the stored value, then is refreshed from
 * the server on every onResume, which also stores the new balance and the user in App.user. Back
 * opens an exit confirmation whose positive button closes the task. setLanguage saves a language
 * and recreates the activity so that applyLocale runs again before setContentView.
 */
package com.belroza.kharch.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.account.ActionClickListener;
import com.belroza.kharch.account.ActivityClickListener;
import com.belroza.kharch.account.ActivityMenuClickListener;
import com.belroza.kharch.account.ActivityNavClickListener;
import com.belroza.kharch.account.DialogClickListener;
import com.belroza.kharch.account.InviteActivity;
import com.belroza.kharch.account.MultiActionClickListener;
import com.belroza.kharch.account.NavigationClickListener;
import com.belroza.kharch.account.Profile;
import com.belroza.kharch.account.ProfileClickListener;
import com.belroza.kharch.account.PromoNavClickListener;
import com.belroza.kharch.account.ReferBonusActivity;
import com.belroza.kharch.account.ShareClickListener;
import com.belroza.kharch.account.ToolbarClickListener;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.offerwall.offers.ApiOffers;
import com.belroza.kharch.offerwall.offers.CpaOffer;
import com.belroza.kharch.offerwall.offers.DailyOffer;
import com.belroza.kharch.offerwall.offers.OfferwallActivity;
import com.belroza.kharch.promo.PromoWeb;
import com.belroza.kharch.promo.Promote;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the coin balance from the server and a way into every screen.
 */
public class MainActivity extends AppCompatActivity {

    public static int counter;
    public MainActivity context;
    public PrefsManager prefs;
    public TextView balanceText;
    // exit confirmation
    public Dialog dialog;
    public AlertDialogBinding dialogBinding;
    public Dialog languageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new PrefsManager(this);
        // Must run before setContentView so the layout inflates with the stored locale's
        // resources. An empty or missing value keeps the current locale.
        applyLocale(prefs.getString("SELECTED_LANGUAGE"));
        setContentView(R.layout.activity_main);
        // The session token outlives the process so a saved login opens this screen directly
        if (AppConstants.token != null) prefs.saveString("token", AppConstants.token);
        else AppConstants.token = prefs.getString("token");

        balanceText = findViewById(R.id.balance);
        // Shows the last stored balance at once. loadBalance replaces it after the server answers.
        balanceText.setText(AppUtils.formatCoins(prefs.getBalance()));

        // Built once here and shown from the language button. Its three options go to listeners
        // given this activity and a number.
        languageDialog = new Dialog(this);
        languageDialog.setContentView(R.layout.dialog_language);
        languageDialog.findViewById(R.id.english).setOnClickListener(new ActivityMenuClickListener(this, 2));
        languageDialog.findViewById(R.id.spanish).setOnClickListener(new ActionClickListener(this, 2));
        languageDialog.findViewById(R.id.keepEnglish).setOnClickListener(new ActivityNavClickListener(this, 2));

        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.rootView);
        dialogBinding.titleTextView.setText(R.string.are_you_sure);
        dialogBinding.negative.setOnClickListener(new PromoNavClickListener(this, 2));
        dialogBinding.positive.setText(R.string.exit);
        // finishAffinity closes this activity and the ones below it in the task, so exit leaves
        // the app instead of going back a screen.
        dialogBinding.positive.setOnClickListener(v -> finishAffinity());

        findViewById(R.id.language).setOnClickListener(v -> languageDialog.show());
        findViewById(R.id.notification).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.menu).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.rewards).setOnClickListener(new ShareClickListener(this, 1));
        findViewById(R.id.games).setOnClickListener(new ToolbarClickListener(this, 2));
        findViewById(R.id.faq).setOnClickListener(new DialogClickListener(this, 2));
        findViewById(R.id.support).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.about).setOnClickListener(new NavigationClickListener(this, 2));
        open(R.id.spin, SpinActivity.class);
        open(R.id.scratch, ScratchActivity.class);
        open(R.id.video, VideoActivity.class);
        open(R.id.mathQuiz, MathQuiz.class);
        open(R.id.article, ArticleActivity.class);
        open(R.id.visit, VisitActivity.class);
        open(R.id.dailyOffer, DailyOffer.class);
        open(R.id.offerwall, OfferwallActivity.class);
        open(R.id.cpaOffer, CpaOffer.class);
        open(R.id.apiOffers, ApiOffers.class);
        open(R.id.leaderboard, Leaderboard.class);
        open(R.id.referBonus, ReferBonusActivity.class);
        open(R.id.invite, InviteActivity.class);
        open(R.id.promote, Promote.class);
        open(R.id.promoWeb, PromoWeb.class);
        open(R.id.coinStore, StoreList.class);
    }

    /**
     * Each call binds one button id to starting one screen class with a plain Intent that carries
     * no extras.
     */
    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(context, screen)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }

    /**
     * App.user, the stored balance and the text are updated only for a successful reply with a
     * non-null body whose code is "201". Failures and other codes leave the last shown value.
     */
    void loadBalance() {
        ApiClient.getClient(context).create(ApiService.class).getUser().enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful() && response.body() != null && "201".equals(response.body().getCode())) {
                    App.user = response.body().getUser();
                    prefs.setBalance(App.user.getBalance());
                    balanceText.setText(AppUtils.formatCoins(App.user.getBalance()));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        dialog.show();
    }

    public void setLanguage(String language) {
        // Saved before recreate so that the new instance's onCreate reads it and applies it.
        prefs.saveString("SELECTED_LANGUAGE", language);
        recreate();
    }

    private void applyLocale(String language) {
        // With no stored language, the system locale stays in force.
        if (TextUtils.isEmpty(language)) return;
        Locale locale = new Locale(language);
        // Also sets the process default, so formatting that depends on Locale follows the chosen
        // language.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        // Applies the locale to this activity's resources so the strings loaded next come from
        // that language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public void onMenuClick() {
        startActivity(new Intent(context, Profile.class));
    }
}
