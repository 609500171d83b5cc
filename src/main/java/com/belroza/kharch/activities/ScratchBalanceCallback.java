/*
 * Loads the scratch-card balance and reward range into the shared AppConstants fields and shows
 * the balance on the scratch screen. A network failure only shows a toast.
 */
package com.belroza.kharch.activities;

import android.widget.Toast;

import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates user scratch-card balance information.
 */
public final class ScratchBalanceCallback implements Callback<CoinResponse> {

    public final ScratchActivity activity;

    //Constructor
    public ScratchBalanceCallback(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            AppConstants.scratchBalance = response.body().getBalance();
            // The balance is stored in AppConstants first, and the text shows that stored value.
            activity.binding.coinsText.setText(String.valueOf(AppConstants.scratchBalance));
            // range is sent as "start,end"
            AppConstants.rangeStart = Integer.parseInt(response.body().getRange().substring(0, response.body().getRange().indexOf(",")));
            // For a range of "10,50", rangeStart becomes 10 from the text before the comma, and
            // removing "10," leaves "50" for rangeEnd. A range without a comma makes indexOf
            // return -1, and substring then throws.
            AppConstants.rangeEnd = Integer.parseInt(response.body().getRange().replace(AppConstants.rangeStart + ",", ""));
        }
    }

    @Override
    public void onFailure(Call<CoinResponse> call, Throwable t) {
        // Appending "" turns a null message into the text "null" instead of passing null.
        Toast.makeText(activity.context, t.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
