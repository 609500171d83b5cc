/*
 * Handles the server reply to the forgot-password OTP request and moves ForgotPassword from the
 * send-OTP step to the verify-OTP step. Loading is hidden first on every path. Only status "201"
 * changes the flags and the button text, and updateViews is then called so the screen shows the
 * new step.
 */
package com.belroza.kharch.account;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordOtpCallback implements
        Callback<CoinResponse> {

    public final ForgotPassword activity;

    public ForgotPasswordOtpCallback(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CoinResponse> call,
                                 Response<CoinResponse> response) {
        activity.hideLoading();
        // Only code "201" moves the flow forward; otherwise the server message is shown, or
        // try_again_later when an HTTP error brings no body.
        if (!response.isSuccessful() || !response.body().getStatus().equals("201")) {
            activity.showMessage(response.isSuccessful() ? response.body().getMessage() : activity.getString(R.string.try_again_later), false);
            return;
        }
        // The email field is locked so the address cannot change between sending and verifying the
        // OTP.
        activity.binding.etEmail.setEnabled(false);
        AppUtils.showSuccessToast(activity.context,
                activity.getString(R.string.otp_has_been_sended));
        activity.isSendOtp = false;
        activity.isVerifyOtp = true;
        activity.binding.btnSubmit.setText(activity.getString(R.string.verify_otp));
        activity.updateViews();
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
        // A transport failure only shows try_again_later and leaves the send step active.
        activity.hideLoading();
        AppUtils.showErrorToast(activity.context,
                activity.getString(R.string.try_again_later));
    }
}
