/*
 * Serves three click actions chosen by the integer type: opening the terms link from FrontSignup,
 * closing ReferBonusActivity's result dialog, and opening the store list from PromoWeb. Type 2 and
 * every other value take the PromoWeb branch, and the activity passed in must match the class its
 * branch casts to.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.activities.StoreList;
import com.belroza.kharch.promo.PromoWeb;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;

public final class FrontSignupClickListener implements android.view.View.OnClickListener {

    public final AppCompatActivity activity;
    public final int type;

    public FrontSignupClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppUtils.openLink(((FrontSignup) activity).context, AppConstants.TERMS_URL);
                return;
            case 1:
                ((ReferBonusActivity) activity).resultDialog.dismiss();
                return;
            default: {
                PromoWeb promoWeb = (PromoWeb) activity;
                promoWeb.startActivity(new Intent(promoWeb.context, StoreList.class));
            }
        }
    }
}
