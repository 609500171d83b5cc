/*
 * Receives the reply to a referral code request. On a 2xx reply it sets the result dialog's title
 * from whether the status is "201" and shows the server message. On an error reply or a network
 * failure it shows a try-again toast instead.
 */
package com.belroza.kharch.account;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server's answer to an applied referral code; "201" means the bonus was credited.
 */
public final class ReferBonusCallback implements Callback<CoinResponse> {
    public final ReferBonusActivity activity;

    public ReferBonusCallback(ReferBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
        // The loading dialog is dismissed first, both here and in onFailure, so it closes whatever
        // the outcome.
        activity.progressDialog.dismiss();
        // Non-2xx replies end here with a toast, and the result dialog stays hidden.
        if (!response.isSuccessful()) {
            AppUtils.showErrorToast(activity.context, activity.getString(R.string.try_again_later));
            return;
        }
        // Any status other than "201" gets the failed title. The server message is shown in both
        // cases.
        boolean success = response.body().getStatus().equals("201");
        activity.resultBinding.titleTextView.setText(success ? R.string.acc_success : R.string.acc_failed);
        activity.resultBinding.messageTextView.setText(response.body().getMessage());
        activity.resultDialog.show();
    }

    @Override
    public final void onFailure(Call<CoinResponse> call, Throwable t) {
        // A network or parsing failure shows the same toast as an error reply.
        activity.progressDialog.dismiss();
        AppUtils.showErrorToast(activity.context, activity.getString(R.string.try_again_later));
    }
}
