/*
 * Handles the reply to OTP verification in the forgot-password flow. On status "201" it records
 * the username and switches ForgotPassword to the update-password step; on any other status it
 * clears the OTP field and shows the server message. Loading is hidden first on every path.
 */
package com.belroza.kharch.account;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordVerifyCallback implements
        Callback<CoinResponse> {

    public final ForgotPassword activity;
    public final String username;

    public ForgotPasswordVerifyCallback(ForgotPassword activity,
                                        String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final void onResponse(Call<CoinResponse> call,
                                 Response<CoinResponse> response) {
        activity.hideLoading();
        // An HTTP error or a transport failure only hides loading, shows no message and changes no
        // flags.
        if (response.isSuccessful())
            if (response.body().getStatus().equals("201")) {
                // username reaches the activity only here, so it is set only after the server has
                // accepted the OTP.
                activity.username = username;
                activity.isUpdatePassword = true;
                activity.binding.btnSubmit.setText(activity.getString(R.string.update_password));
                activity.updateViews();
            } else {
                activity.binding.etOtp.setText(null);
                AppUtils.showToast(activity.context, response.body().getMessage());
            }
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
        activity.hideLoading();
    }
}
