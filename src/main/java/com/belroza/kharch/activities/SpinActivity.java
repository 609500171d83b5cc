/*
 * Runs a prize-wheel screen where the server grants a spin only after a rewarded video ad has
 * played to the end. The play button leads to showRewardedAd, and the ad listener calls
 * requestSpin when the video completes. The server reply updates the balance, the spin limit and
 * the static spinDone flag, then starts a SpinCountdownTimer. The static flags spinDone and
 * adClicked outlive any one instance, so onResume and the listener may read values an earlier
 * instance set. onCreate must run first, since it builds the dialogs, prefs and binding every
 * other method uses.
 */
package com.belroza.kharch.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bluehomestudio.luckywheel.LuckyWheel;
import com.bluehomestudio.luckywheel.WheelItem;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.account.AccountActionListener;
import com.belroza.kharch.account.ActivityMenuClickListener;
import com.belroza.kharch.ads.AdManager;
import com.belroza.kharch.databinding.ActivitySpinBinding;
import com.belroza.kharch.databinding.ButtonBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinActivity extends AppCompatActivity {
    public ProgressDialog loadingDialog;
    public LuckyWheel wheel;
    public SpinActivity context;
    public ActivitySpinBinding binding;
    public AdManager adManager;
    public AlertDialog requestDialog;
    public PrefsManager prefs;
    public String userId;

    /**
     * Static, so it keeps its value across instances of this screen; once true, completing another
     * video no longer calls requestSpin and onResume swaps play for verify.
     */
    public static boolean spinDone = false;
    /**
     * True while a spin runs; it blocks leaving through back, and showPlayButton clears it.
     */
    public boolean spinInProgress = false;
    public MaxRewardedAd rewardedAd;
    /**
     * Raw list of WheelItem, filled once in onCreate from AppConstants.wheelItems and handed to
     * the wheel.
     */
    public ArrayList wheelSlices=new ArrayList();
    /**
     * Static, and set only in onAdClicked when spinDone is already true.
     */
    public static boolean adClicked = false;

    public ButtonBinding clickBinding;
    public AlertDialog clickDialog;

    /**
     * Asks the server for one spin for the current user with request codes 1 and 0, keeping
     * requestDialog up until a reply or a failure arrives.
     */
    public final void requestSpin() {
        Log.e("SpinActivity : ", "cr: "+userId);
        if (!requestDialog.isShowing()) requestDialog.show();
        Call<CoinResponse> call = ApiClient.getClient(context)
                .create(ApiService.class)
                .spinWheel(AppUtils.buildRequest(userId, 1, 0));

        call.enqueue(new Callback<CoinResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<CoinResponse> call, @NonNull Response<CoinResponse> response) {
                if (requestDialog.isShowing()) requestDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only status "201" counts as a granted spin; any other status, or an
                    // unsuccessful HTTP code, just closes the dialog and changes nothing else.
                    if (response.body().getStatus().equals("201")) {
                        spinDone = response.body().isSpinDone();
                        prefs.setBalance(response.body().getBalance());

                        // The new limit goes into the shared AppConstants, so a later onCreate
                        // shows it without asking the server again.
                        AppConstants.spinLimit=response.body().getSpinLimit();
                        binding.limit.setText(AppConstants.spinLimit+"");
                        Toast.makeText(context,"+"+response.body().getCoins(),Toast.LENGTH_SHORT).show();

                        // The server gives the timer in seconds and it is turned into milliseconds
                        // here, so a timer of 30 becomes 30000.
                        new SpinCountdownTimer(SpinActivity.this, response.body().getTimer() * 1000).start();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CoinResponse> call, @NonNull Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                if (requestDialog.isShowing()) requestDialog.dismiss();
                // Restoring the play button lets the user try again after a network error, and it
                // clears spinInProgress too.
                showPlayButton();
            }
        });
    }

    /**
     * Puts the play button back in its usable state and marks no spin as running.
     */
    public final void showPlayButton() {
        binding.play.setVisibility(View.VISIBLE);
        binding.play.setText(getString(R.string.play));
        binding.play.setEnabled(true);
        binding.play.setAlpha(1f);
        spinInProgress = false;
    }

    /**
     * Free space on the external storage volume in whole megabytes: block size times free blocks,
     * divided by 1048576 (1024 x 1024); for example 4096-byte blocks with 512000 free give
     * 2097152000 bytes, or 2000 MB.
     */
    public final long getAvailableStorageMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        long megAvailable = bytesAvailable / 1048576;

        Log.e("SpinActivity : ", "getSize: "+megAvailable);

        return megAvailable;
    }

    /**
     * Gets the MAX rewarded ad for the configured unit, attaches the listener below and starts a
     * load.
     */
    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(AppConstants.rewardedAdUnitId, context);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("SpinActivity : ", "Applovin onAdLoaded: ");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // Clicks are recorded only after a spin has been granted; before that nothing is
                // stored.
                if (spinDone){
                    adClicked = true;
                    // remember the free storage at the moment the ad was clicked
                    prefs.editor.putLong("cli", getAvailableStorageMb());
                    // commit writes synchronously, unlike apply, so the value is on disk when this
                    // returns.
                    prefs.editor.commit();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("SpinActivity : ", "Applovin onAdDisplayFailed: "+error.getMessage());
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("SpinActivity : ", "Applovin onAdLoadFailed: "+error.getMessage());

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                // Completing the video is what earns the spin; once spinDone is true, later
                // completions do nothing.
                if (!spinDone) requestSpin();
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * If no ad is ready, starts a fresh load and shows the non-cancelable loadingDialog for at
     * most five seconds; onAdLoaded only logs, so the ad is not shown when the load finishes and
     * the user must press play again.
     */
    public final void showRewardedAd() {
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            loadingDialog.show();
            loadRewardedAd();
            new Handler().postDelayed(() -> {
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
            }, 5000);
        }
    }


    @Override
    public final void onBackPressed() {
        // Leaving is refused while a spin runs.
        if (spinInProgress) Toast.makeText(context, "Please wait for Complete Spin", Toast.LENGTH_SHORT).show();
        else {
            // The banner is destroyed before the activity finishes.
            adManager.destroyBanner();
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        prefs = new PrefsManager(this);
        userId = prefs.getUserId();
        requestDialog = AppUtils.getLoadingDialog(context);
        wheel = findViewById(R.id.luckyWheel);

        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(getString(R.string.ad_loading));
        loadingDialog.setCancelable(false);

        // clickDialog holds a one-button layout whose button only dismisses it; touching outside
        // and back cannot close it.
        clickBinding = ButtonBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(clickBinding.getRoot());
        clickDialog = builder.create();
        clickBinding.button.setOnClickListener(v -> clickDialog.dismiss());
        clickDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        clickDialog.setCanceledOnTouchOutside(false);
        clickDialog.setCancelable(false);
        final Window window = clickDialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

        // A spin limit above zero is taken as already known; otherwise the server is asked with
        // user "0" and request codes 2 and 0, and SpinBalanceCallback handles the reply.
        if (AppConstants.spinLimit>0) binding.limit.setText(AppConstants.spinLimit+"");
        else {
            Call<CoinResponse> call = ApiClient.getClient(context)
                    .create(ApiService.class)
                    .spinWheel(AppUtils.buildRequest("0", 2, 0));

            call.enqueue(new SpinBalanceCallback(this));
        }

        adManager = new AdManager(context);
        adManager.loadBanner(binding.BANNER);

        // Each configured item becomes one slice with its color parsed from a string, the shared
        // coins image and its own label; Color.parseColor throws on a color string it cannot
        // parse.
        for (int x = 0; x < AppConstants.wheelItems.size(); x++) {
            wheelSlices.add(new WheelItem(Color.parseColor(AppConstants.wheelItems.get(x).getColor()), BitmapFactory.decodeResource(getResources(), R.drawable.coins), AppConstants.wheelItems.get(x).getText()));
        }
        wheel.addWheelItems(wheelSlices);

        // Loads an ad at once so it may be ready by the time play is pressed.
        loadRewardedAd();

        binding.play.setOnClickListener(v -> showRewardedAd());

        wheel.setLuckyWheelReachTheTarget(new SpinWheelListener(this));

        binding.verify.setOnClickListener(view -> clickDialog.show());

        binding.faq.setOnClickListener(new AccountActionListener(this, 2));
        binding.back.setOnClickListener(new ActivityMenuClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen, including after an ad closes, so a granted spin
        // replaces play with the verify button.
        if (spinDone) {
            binding.play.setVisibility(View.GONE);
            binding.verify.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

}
