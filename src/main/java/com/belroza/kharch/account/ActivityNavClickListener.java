/*
 * Handles close and back taps on six screens, picking the action from the integer type given with
 * the activity. Each branch casts the activity to the class that type expects. Most branches
 * dismiss a dialog or call onBackPressed, while the Splash branch retries the network check.
 */
package com.belroza.kharch.account;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.activities.Splash;
import com.belroza.kharch.promo.PromoWeb;
import com.belroza.kharch.utils.AppUtils;

public final class ActivityNavClickListener implements android.view.View.OnClickListener {

    public final AppCompatActivity activity;
    public final int type;

    public ActivityNavClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((FrontLogin) activity).dialog.dismiss();
                return;
            case 1: {
                ReferBonusActivity referBonusActivity = (ReferBonusActivity) activity;
                referBonusActivity.onBackPressed();
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) activity;
                // Stores "en" under SELECTED_LANGUAGE and closes the dialog without calling
                // setLanguage.
                mainActivity.prefs.saveString("SELECTED_LANGUAGE", "en");
                mainActivity.languageDialog.dismiss();
                return;
            }
            case 3:
                ((PaymentActivity) activity).dialog.dismiss();
                return;
            case 4: {
                Splash splash = (Splash) activity;
                // With network the dialog closes and initApp runs startup again. Without it the
                // dialog is dismissed and shown again at once, so it stays up for another retry.
                if (AppUtils.isNetworkAvailable(splash)) {
                    splash.noInternetDialog.dismiss();
                    splash.initApp();
                } else {
                    splash.noInternetDialog.dismiss();
                    splash.noInternetDialog.show();
                }
                return;
            }
            default: {
                PromoWeb promoWeb = (PromoWeb) activity;
                promoWeb.onBackPressed();
            }
        }
    }
}
