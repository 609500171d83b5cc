/*
 * Dispatches clicks for the profile, main, quiz, scratch and promo screens by the mode passed to
 * the constructor, casting the stored activity to the type that mode expects. Modes 0 and 3 open
 * FaqActivity with "type" set to "faq" or "scratch" and then call ScreenTransitions.slide. Mode 1
 * calls MainActivity.onMenuClick, mode 2 goes back from MathQuiz, and every other mode opens
 * StoreList from CreatePromo.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.assetpacks.ScreenTransitions;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.MathQuiz;
import com.belroza.kharch.activities.ScratchActivity;
import com.belroza.kharch.activities.StoreList;
import com.belroza.kharch.promo.CreatePromo;

// Shared click listener; the mode picks the screen and action to run.
public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final Profile profile = (Profile)activity;
                // Profile gets "faq" from this class and "account" from AccountActionListener mode
                // 0, so two entries open the same screen with different type extras.
                profile.startActivity(new Intent(profile.context, FaqActivity.class).putExtra("type", "faq"));
                ScreenTransitions.slide(profile.context);
                break;
            }
            case 1: {
                ((MainActivity)activity).onMenuClick();
                break;
            }
            case 2: {
                ((MathQuiz)activity).onBackPressed();
                break;
            }
            case 3: {
                final ScratchActivity scratchActivity = (ScratchActivity)activity;
                scratchActivity.startActivity(new Intent(scratchActivity.context, FaqActivity.class).putExtra("type", "scratch"));
                ScreenTransitions.slide(scratchActivity.context);
                break;
            }
            default: {
                final CreatePromo createPromo = (CreatePromo)activity;
                createPromo.startActivity(new Intent(createPromo.context, StoreList.class));
                break;
            }
        }
    }

    public ProfileClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
