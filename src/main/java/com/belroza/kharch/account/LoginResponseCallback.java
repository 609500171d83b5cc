/*
 * Handles the reply to a login request for a stored mobile number and referral value. A body code
 * of "201" puts the returned user in App.user, decodes the token into AppConstants.token, saves
 * the notification count and the login in prefs, and then opens MainActivity. Any other reply goes
 * to showError. A network failure only dismisses the progress dialog if it is showing, and gives
 * no message.
 */
package com.belroza.kharch.account;

import android.content.Intent;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.LoginResponse;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.activities.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback<LoginResponse> {
    public final LoginMainActivity loginMainActivity;
    public final String mobNumber;
    public final String userRefer;

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        if (loginMainActivity.progressDialog.isShowing()) {
            loginMainActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        try {
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
                App.user = response.body().getUser();
                // The token is stored only after AppUtils.decode, so AppConstants.token holds the
                // decoded form.
                AppConstants.token = AppUtils.decode(response.body().getToken());
                // The "noti" count saved here is the same key that ReadNotificationCallback sets
                // to 0 after notifications are marked read.
                loginMainActivity.prefs.setInt("noti", response.body().getNotificationCount());
                loginMainActivity.prefs.saveLogin(this.mobNumber, this.userRefer, "gl");
                loginMainActivity.startActivity(new Intent(loginMainActivity.context, MainActivity.class));
                return;
            }
            // Any reply other than "201" shows the server's message, and an HTTP error, which
            // brings no body, try_again_later.
            loginMainActivity.showError(response.isSuccessful() ? response.body().getMessage() : loginMainActivity.getString(R.string.try_again_later));
        } catch (Exception ignored) {
        }
    }

    public LoginResponseCallback(LoginMainActivity loginMainActivity, String mobNumber, String userRefer) {
        this.loginMainActivity = loginMainActivity;
        this.mobNumber = mobNumber;
        this.userRefer = userRefer;
    }
}
