package com.belroza.kharch.account;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordSubmitCallback implements
        Callback<CoinResponse> {

    public final ForgotPassword activity;

    public ForgotPasswordSubmitCallback(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CoinResponse> call,
                                 Response<CoinResponse> response) {
        activity.hideLoading();
        // Any code other than "201" is shown as a failure message with the server's text, and an
        // HTTP error, which brings no body, with try_again_later.
        if (!response.isSuccessful() || !response.body().getStatus().equals("201")) {
            activity.showMessage(response.isSuccessful() ? response.body().getMessage() : activity.getString(R.string.try_again_later), false);
            return;
        }
        // The boolean passed to showMessage marks success or failure.
        activity.showMessage(response.body().getMessage(), true);
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
        activity.hideLoading();
    }
}
