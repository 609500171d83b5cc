/*
 * Handles menu and link taps on six screens, choosing the action from the integer type given with
 * the activity. The actions are opening the forgot-password screen, filling and wiring the logout
 * confirmation dialog, switching the app to English, opening the coin store FAQ, going back from
 * the spin screen and opening promo creation for video. The activity passed in must be the class
 * its branch casts to, or the click throws ClassCastException.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.assetpacks.ScreenTransitions;
import com.pollfish.internal.x0;
import com.belroza.kharch.R;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.activities.SpinActivity;
import com.belroza.kharch.promo.CreatePromo;
import com.belroza.kharch.promo.PromoVideo;

public final class ActivityMenuClickListener implements android.view.View.OnClickListener {

    public final AppCompatActivity activity;
    public final int type;

    public ActivityMenuClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FrontLogin frontLogin = (FrontLogin) activity;
                frontLogin.startActivity(new Intent(frontLogin.context, ForgotPassword.class));
                ScreenTransitions.fade(frontLogin.context);
                return;
            }
            case 1: {
                Profile profile = (Profile) activity;
                // The shared dialog binding is rewritten on every tap: title, message, a visible
                // positive button, the negative label, and new listeners for both buttons built
                // from profile and 2.
                profile.logoutDialog.show();
                profile.dialogBinding.titleTextView.setText(profile.getString(R.string.are_you_sure));
                profile.dialogBinding.messageTextView.setText(profile.getString(R.string.are_you_sure_you_want_to_logout));
                profile.dialogBinding.positive.setVisibility(View.VISIBLE);
                profile.dialogBinding.negative.setText(profile.getString(R.string.no));
                profile.dialogBinding.positive.setOnClickListener(new x0(profile, 2));
                profile.dialogBinding.negative.setOnClickListener(new com.pollfish.internal.LogoutCancelClickListener(profile, 2));
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.languageDialog.dismiss();
                // The language dialog is dismissed before the English locale is applied;
                // ActionClickListener type 2 does the same with "es".
                mainActivity.setLanguage("en");
                return;
            }
            case 3: {
                PaymentActivity paymentActivity = (PaymentActivity) activity;
                // FaqActivity is opened with type "coinstore"; CpaOffer opens it with "cpi".
                paymentActivity.startActivity(new Intent(paymentActivity.context, FaqActivity.class).putExtra("type", "coinstore"));
                ScreenTransitions.slide(paymentActivity.context);
                return;
            }
            case 4: {
                SpinActivity spinActivity = (SpinActivity) activity;
                spinActivity.onBackPressed();
                return;
            }
            // Type 5 and every other value need a PromoVideo, and CreatePromo receives type
            // "video".
            default: {
                PromoVideo promoVideo = (PromoVideo) activity;
                Intent intent = new Intent(promoVideo, CreatePromo.class);
                intent.putExtra("type", "video");
                promoVideo.startActivity(intent);
            }
        }
    }
}
