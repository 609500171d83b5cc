/*
 * Scratch card screen. On creation it asks the server for the scratch balance and the reward
 * range, and prepares a rewarded ad whose listener is given this activity. Pressing play picks
 * currentReward from the stored range, puts the cover back on the card, and shows the ad, or
 * starts loading one when none is ready. ScratchCard reveals a value by setting its text and
 * hiding the cover.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.belroza.kharch.R;
import com.belroza.kharch.account.ProfileClickListener;
import com.belroza.kharch.databinding.ActivityScratchBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;

import java.util.Random;

/**
 * Scratch card: each card is unlocked by a rewarded video; the reward is picked within the
 * server's range and the server checks and credits it.
 */
public class ScratchActivity extends AppCompatActivity {
    public ScratchActivity context;
    public ActivityScratchBinding binding;
    public AlertDialog progressDialog;
    public MaxRewardedAd rewardedAd;
    public ScratchCard scratchCard;
    /**
     * Set in scratch() before the ad is shown.
     */
    public int currentReward;

    /** The card: a cover over the reward text. */
    public static final class ScratchCard {
        public final TextView rewardText;
        public final View cover;

        public ScratchCard(TextView rewardText, View cover) {
            this.rewardText = rewardText;
            this.cover = cover;
        }

        public void showReward(int reward) {
            rewardText.setText(String.valueOf(reward));
            // The text is set before the cover is hidden, so an old value is never revealed.
            cover.setVisibility(View.GONE);
        }
    }

    public final void showPlayButton() {
        // Resets the button to its enabled, fully opaque state with the earn text.
        binding.playButton.setVisibility(View.VISIBLE);
        binding.playButton.setText(getString(R.string.earn_scratch));
        binding.playButton.setEnabled(true);
        binding.playButton.setAlpha(1f);
    }

    /**
     * Example: rangeStart 5 and rangeEnd 10 give nextInt(6), so a reward from 5 to 10 inclusive.
     * If rangeEnd is below rangeStart, Math.max makes the bound 1 and the reward is rangeStart.
     */
    public final void scratch() {
        // A reward within the range the server sent; the server refuses one outside it.
        currentReward = AppConstants.rangeStart + new Random().nextInt(Math.max(1, AppConstants.rangeEnd - AppConstants.rangeStart + 1));
        // The cover goes back on for each new card before the ad plays.
        scratchCard.cover.setVisibility(View.VISIBLE);
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // When no ad is ready, a load starts and the toast tells the user it is loading. The
            // ad is not shown on this tap.
            rewardedAd.loadAd();
            Toast.makeText(context, getString(R.string.ad_loading), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScratchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        progressDialog = AppUtils.getLoadingDialog(context);
        scratchCard = new ScratchCard(binding.rewardText, binding.cover);

        // Action 2 asks for the scratch balance and the reward range.
        ApiClient.getClient(context).create(ApiService.class)
                .claimScratch(AppUtils.buildScratchParams(0, 2, 0)).enqueue(new ScratchBalanceCallback(this));

        // The listener is given this activity so ad events can act on its fields.
        rewardedAd = MaxRewardedAd.getInstance(AppConstants.rewardedAdUnitId, this);
        rewardedAd.setListener(new RewardedAdListener(this));
        // Loaded now so the first press of play can find an ad ready.
        rewardedAd.loadAd();

        binding.playButton.setOnClickListener(v -> scratch());
        binding.faq.setOnClickListener(new ProfileClickListener(this, 3));
        binding.back.setOnClickListener(v -> onBackPressed());
    }
}
