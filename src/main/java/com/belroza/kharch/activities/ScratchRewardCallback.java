/*
 * Handles the server's answer to a scratch claim. On an accepted reply it reveals the reward on
 * the card, stores and shows the new balance, toasts the coins gained and starts a
 * ScratchCountdownTimer. On a network failure it toasts the error and shows the play button again.
 */
package com.belroza.kharch.activities;

import android.widget.Toast;

import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates user scratch-card reward.
 */
public final class ScratchRewardCallback implements Callback<CoinResponse> {

    public final ScratchActivity activity;

    //Constructor
    public ScratchRewardCallback(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
        // Dismissed before the status check, so the dialog closes for every reply, including
        // rejected ones.
        if(activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            activity.scratchCard.showReward(response.body().getReward());
            AppConstants.scratchBalance = response.body().getBalance();
            activity.binding.coinsText.setText(String.valueOf(AppConstants.scratchBalance));
            Toast.makeText(activity.context, "+"+response.body().getCoins(), Toast.LENGTH_SHORT).show();
            // The server gives the wait in seconds; 30 becomes a 30000 ms countdown. The
            // multiplication is done in int before widening to long.
            int waitSeconds = response.body().getTimer();
            new ScratchCountdownTimer(activity, waitSeconds * 1000).start();
        }
    }

    @Override
    public void onFailure(Call<CoinResponse> call, Throwable t) {
        Toast.makeText(activity.context, t.getMessage() + "", Toast.LENGTH_SHORT).show();
        if(activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // Only a network failure re-shows the play button here; a reply other than "201" leaves
        // the button as it was.
        activity.showPlayButton();
    }
}
