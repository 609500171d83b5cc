/*
 * Serves the invite, main, rewards, daily offer and support screens with one listener, picking the
 * action by the constructor's mode and casting the stored activity to the matching screen type.
 * Mode 0 opens FaqActivity with type "invite" and mode 1 opens SupportActivity. Mode 2 dismisses
 * the Rewards dialog, mode 3 goes back from DailyOffer, and any mode above 3 dismisses the
 * SupportActivity dialog.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.assetpacks.ScreenTransitions;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.Rewards;
import com.belroza.kharch.offerwall.offers.DailyOffer;
import com.belroza.kharch.support.SupportActivity;

// Shared click listener; the mode picks the screen and action to run.
public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final InviteActivity inviteActivity = (InviteActivity)activity;
                inviteActivity.startActivity(new Intent(inviteActivity.context, FaqActivity.class).putExtra("type", "invite"));
                ScreenTransitions.slide(inviteActivity.context);
                break;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.startActivity(new Intent(mainActivity.context, SupportActivity.class));
                break;
            }
            case 2: {
                ((Rewards)activity).dialog.dismiss();
                break;
            }
            case 3: {
                final DailyOffer dailyOffer = (DailyOffer)activity;
                dailyOffer.onBackPressed();
                break;
            }
            default: {
                ((SupportActivity)activity).dialog.dismiss();
                break;
            }
        }
    }

    public MultiActionClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
