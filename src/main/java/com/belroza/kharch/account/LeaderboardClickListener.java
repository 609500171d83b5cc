/*
 * Maps modes to closing actions: mode 0 dismisses the login message dialog, mode 1 and every mode
 * above 2 go back from Leaderboard and OfferwallActivity, and mode 2 hands the click to
 * VisitActivity.handleVisitClick.
 */
package com.belroza.kharch.account;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.activities.Leaderboard;
import com.belroza.kharch.activities.VisitActivity;
import com.belroza.kharch.offerwall.offers.OfferwallActivity;

// Shared click listener; the mode picks the screen and action to run.
public final class LeaderboardClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                ((LoginMainActivity)activity).messageDialog.dismiss();
                break;
            }
            case 1: {
                ((Leaderboard)activity).onBackPressed();
                break;
            }
            case 2: {
                // Only the activity is passed on, because no branch in this class uses the clicked
                // view.
                VisitActivity.handleVisitClick((VisitActivity)activity);
                break;
            }
            default: {
                ((OfferwallActivity)activity).onBackPressed();
                break;
            }
        }
    }

    /**
     * The activity must be of the type its mode casts to, or the click fails with
     * ClassCastException.
     */
    public LeaderboardClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
