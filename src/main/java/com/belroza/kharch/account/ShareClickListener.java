/*
 * Handles the invite share button and three navigation or dialog clicks, picking the branch by the
 * constructor's mode and casting the stored activity to the type it expects. Mode 1 opens
 * RewardCategory from MainActivity, mode 2 opens FaqActivity with type "redeem" from Rewards, and
 * any mode above 2 dismisses the SubmitDailyoffer dialog.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.assetpacks.ScreenTransitions;
import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.RewardCategory;
import com.belroza.kharch.activities.Rewards;
import com.belroza.kharch.activities.SubmitDailyoffer;

// Shared click listener; the mode picks the screen and action to run.
public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final InviteActivity inviteActivity = (InviteActivity)activity;
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", inviteActivity.getString(R.string.app_name));
                // Joins the configured share text parsed from HTML, of which concatenation keeps
                // only the characters and not the styling, the user's referral code and a store
                // link built from this app's package name, so the link always points at the
                // running app.
                intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(App.settings.getShareText()) + "\n" + "Use my referral code " + App.user.getReferCode() + " on signup." + "\n\n" + "Download link: " + "https://play.google.com/store/apps/details?id=" + inviteActivity.getPackageName());
                intent.setType("text/plain");
                // createChooser makes the user pick the target app each time instead of using a
                // remembered default.
                inviteActivity.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.startActivity(new Intent(mainActivity.context, RewardCategory.class));
                break;
            }
            case 2: {
                final Rewards rewards = (Rewards)activity;
                rewards.startActivity(new Intent(rewards.activityContext, FaqActivity.class).putExtra("type", "redeem"));
                ScreenTransitions.slide(rewards.activityContext);
                break;
            }
            default: {
                ((SubmitDailyoffer)activity).dialog.dismiss();
                break;
            }
        }
    }

    public ShareClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
