package com.belroza.kharch.account;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordOtpCallback implements
        Callback<CoinResponse> {

    public final ForgotPassword password;

    public ForgotPasswordOtpCallback(ForgotPassword password) {
        this.password = password;
    }

    @Override
    public final void onResponse(Call<CoinResponse> call,
                                 Response<CoinResponse> response) {
        password.hideLoading();
        // Only code "201" moves the flow forward; otherwise the server message is shown, or
        // try_again_later when an HTTP error brings no body.
        if (!response.isSuccessful() || !response.body().getStatus().equals("201")) {
            password.showMessage(response.isSuccessful() ? response.body().getMessage() : password.getString(R.string.try_again_later), false);
            return;
        }
        // The email is locked once the OTP is sent, so the code is verified for the address it
        // went to.
        password.binding.etEmail.setEnabled(false);
        AppUtils.showSuccessToast(password.context,
                password.getString(R.string.otp_has_been_sended));
        // Moves the form from the send-OTP step to the verify-OTP step.
        password.isSendOtp = false;
        password.isVerifyOtp = true;
        password.binding.btnSubmit.setText(password.getString(R.string.verify_otp));
        password.updateViews();
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
        password.hideLoading();
        AppUtils.showErrorToast(password.context,
                password.getString(R.string.try_again_later));
    }
}
