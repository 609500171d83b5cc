/*
 * Handles clicks for the login terms dialog, the Games and Rewards screens and the daily offer
 * list, choosing the branch by the mode given to the constructor and casting the stored activity
 * to the type that branch needs. Mode 0 is the decline action that DialogClickListener mode 0
 * attaches, and any mode above 2 is handled as DailyOffer.
 */
package com.belroza.kharch.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.activities.Games;
import com.belroza.kharch.activities.Rewards;
import com.belroza.kharch.activities.SubmitDailyoffer;
import com.belroza.kharch.offerwall.offers.DailyOffer;
import com.belroza.kharch.utils.AppUtils;

// Shared click listener; the mode picks the screen and action to run.
public final class HomeExitClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Terms declined: close the dialog and send the user to the home screen.
                final LoginMainActivity loginMainActivity = (LoginMainActivity)activity;
                loginMainActivity.termsDialog.dismiss();
                final Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // FLAG_ACTIVITY_NEW_TASK, so the launcher opens in its own
                // task. The login screen is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginMainActivity.startActivity(intent);
                break;
            }
            case 1: {
                ((Games)activity).onBackPressed();
                break;
            }
            case 2: {
                final Rewards rewards = (Rewards)activity;
                ((ClipboardManager)rewards.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("link", rewards.code));
                AppUtils.showToast(rewards.activityContext, "Code copied!");
                break;
            }
            default: {
                final DailyOffer dailyOffer = (DailyOffer)activity;
                // Opens SubmitDailyoffer with the id of the entry at dailyOffer.position, so
                // position must be a valid index into offerList or get throws
                // IndexOutOfBoundsException.
                dailyOffer.startActivity(new Intent(dailyOffer.context, SubmitDailyoffer.class).putExtra("id", dailyOffer.offerList.get(dailyOffer.position).getId()));
                break;
            }
        }
    }

    public HomeExitClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
