/*
 * Handles back, navigation and dialog clicks for the invite, article, main, daily offer submission
 * and support screens, choosing the action from the mode stored at construction. Modes 0 and 1 go
 * back, mode 2 opens AboutusActivity, mode 3 closes the submission dialog and leaves the screen,
 * and any other mode opens the support confirmation dialog.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pollfish.internal.SupportConfirmClickListener;
import com.belroza.kharch.activities.AboutusActivity;
import com.belroza.kharch.activities.ArticleActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.SubmitDailyoffer;
import com.belroza.kharch.support.SupportActivity;

// Shared click listener; the mode picks the screen and action to run.
public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                ((InviteActivity)activity).onBackPressed();
                break;
            }
            case 1: {
                ((ArticleActivity)activity).onBackPressed();
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.startActivity(new Intent(mainActivity.context, AboutusActivity.class));
                break;
            }
            case 3: {
                final SubmitDailyoffer submitDailyoffer = (SubmitDailyoffer)activity;
                // Dismiss comes before onBackPressed, so the dialog is closed while its window is
                // still attached to the screen.
                submitDailyoffer.dialog.dismiss();
                submitDailyoffer.onBackPressed();
                break;
            }
            default: {
                final SupportActivity supportActivity = (SupportActivity)activity;
                // The dialog is shown and both buttons are rewired on each click: positive goes to
                // SupportConfirmClickListener mode 6 and negative to MultiActionClickListener mode
                // 4, which only dismisses it.
                supportActivity.dialog.show();
                supportActivity.dialogBinding.positive.setOnClickListener(new SupportConfirmClickListener(supportActivity, 6));
                supportActivity.dialogBinding.negative.setOnClickListener(new MultiActionClickListener(supportActivity, 4));
                break;
            }
        }
    }

    public NavigationClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
