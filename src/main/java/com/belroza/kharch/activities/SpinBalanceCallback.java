/*
 * Refreshes the spin-wheel state from the server. On an accepted reply it sets SpinActivity's
 * static spinDone flag, stores the coin balance and spin limit in AppConstants and writes both to
 * the screen. A network failure only toasts the error.
 */
package com.belroza.kharch.activities;

import android.widget.Toast;

import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates user spin-wheel balance information.
 */
public final class SpinBalanceCallback implements Callback<CoinResponse> {

    public final SpinActivity activity;

    //Constructor
    public SpinBalanceCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CoinResponse> call, Throwable t) {
        Toast.makeText(activity.context, t.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            // spinDone is static, so every SpinActivity instance shares the value.
            SpinActivity.spinDone = response.body().isSpinDone();
            AppConstants.coinBalance = response.body().getBalance();
            activity.binding.coinsText.setText(String.valueOf(AppConstants.coinBalance));
            // SpinCountdownTimer.onFinish reads this limit to decide whether play is enabled
            // again.
            AppConstants.spinLimit = response.body().getSpinLimit();
            activity.binding.limit.setText(String.valueOf(AppConstants.spinLimit));
        }
    }
}
