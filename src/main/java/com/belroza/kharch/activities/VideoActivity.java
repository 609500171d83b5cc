/*
 * Loads a rewarded ad behind a loading dialog and closes the screen once a shown ad is hidden.
 * onCreate shows the dialog, registers the listener, starts loading, and then posts a delayed
 * runnable built with this activity. Of the listener's callbacks, only onAdHidden acts, and it
 * acts only when adShown is true. The ad and dialog are kept in public fields, so code holding
 * this activity can reach them after onCreate returns.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.belroza.kharch.R;
import com.belroza.kharch.account.DialogClickListener;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;

/** Plays a rewarded video ad: a loading dialog while it loads, then the ad (androidx.room.b mode 3). */
public class VideoActivity extends AppCompatActivity {
    public VideoActivity context;
    public AlertDialog dialog;
    public MaxRewardedAd ad;
    /**
     * Starts false, and onAdHidden finishes the activity only when it is true.
     */
    public boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        context = this;
        findViewById(R.id.back).setOnClickListener(new DialogClickListener(this, 4));

        // Shown before the ad instance is fetched or loaded, so the user sees progress for the
        // whole load.
        dialog = AppUtils.getLoadingDialog(context);
        dialog.show();
        // getInstance is keyed by the ad unit id from AppConstants. The listener is set before
        // loadAd, so no load callback can be missed.
        ad = MaxRewardedAd.getInstance(AppConstants.rewardedAdUnitId, this);
        ad.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {}

            @Override
            public void onAdDisplayed(MaxAd maxAd) {}

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Once the shown ad is closed the screen has done its job.
                if (adShown) finish();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {}

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {}

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {}

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward reward) {}

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {}

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {}
        });
        ad.loadAd();
        // Runs on the main thread 2000 ms after loading starts, whether or not the ad has loaded
        // by then.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.room.b(this, 3), 2000);
    }
}
