package com.belroza.kharch.account;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordVerifyCallback implements
        Callback<CoinResponse> {

    public final ForgotPassword password;
    public final String username;

    public ForgotPasswordVerifyCallback(ForgotPassword password,
                                        String username) {
        this.password = password;
        this.username = username;
    }

    @Override
    public final void onResponse(Call<CoinResponse> call,
                                 Response<CoinResponse> response) {
        // Loading is hidden first so that every outcome clears it.
        password.hideLoading();
        // A non-successful HTTP response shows nothing.
        if (response.isSuccessful())
            if (response.body().getStatus().equals("201")) {
                password.username = username;
                password.isUpdatePassword = true;
                password.binding.btnSubmit.setText(password.getString(R.string.update_password));
                password.updateViews();
            } else {
                // On rejection the OTP field is cleared for a new attempt.
                password.binding.etOtp.setText(null);
                AppUtils.showToast(password.context, response.body().getMessage());
            }
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
        password.hideLoading();
    }
}
