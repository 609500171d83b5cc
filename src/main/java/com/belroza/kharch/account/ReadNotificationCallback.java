/*
 * Receives the reply to the mark-as-read request sent by NotificationListCallback. Only a
 * successful reply with status "201" sets the stored "noti" count to 0 and logs the server
 * message, and any other reply or a failure leaves the count as it was.
 */
package com.belroza.kharch.account;

import android.util.Log;

import com.belroza.kharch.Responsemodel.CoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReadNotificationCallback implements Callback<CoinResponse> {
    public final NotificationActivity activity;

    @Override
    public final void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            this.activity.prefs.setInt("noti", 0);
            Log.e("readNoti", "onResponse: " + response.body().getMessage());
        }
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
    }

    public ReadNotificationCallback(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }
}
