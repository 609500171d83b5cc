/*
 * Handles clicks for several screens and a bottom sheet through one listener: the constructor
 * stores a target and a mode, and onClick casts the target to the type that mode expects. The
 * target is a plain Object rather than an activity so that the default branch can take a
 * BottomSheetDialog, and a mismatch between mode and target throws ClassCastException on click.
 * Mode 0 drives the login terms flow and wires the terms dialog's buttons to HomeExitClickListener
 * mode 0 and TermsAcceptClickListener mode 1.
 */
package com.belroza.kharch.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.Rewards;
import com.belroza.kharch.activities.VideoActivity;
import com.belroza.kharch.utils.AppUtils;

// Shared click listener; the mode picks the target type and action to run.
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final LoginMainActivity loginMainActivity = (LoginMainActivity)target;
                // Once the terms are accepted, login goes ahead directly and no dialog is shown.
                if (loginMainActivity.termsAccepted) {
                    loginMainActivity.proceedLogin();
                    break;
                }
                // Terms not accepted yet: show them in the web view dialog first.
                loginMainActivity.termsDialog.show();
                loginMainActivity.termsBinding.webView.loadUrl(App.settings.getTermsUrl());
                loginMainActivity.termsBinding.webView.getSettings().setJavaScriptEnabled(true);
                // Both buttons get new listeners on every click, and decline goes to
                // HomeExitClickListener mode 0, which dismisses this dialog and opens the home
                // screen.
                loginMainActivity.termsBinding.negative.setOnClickListener(new HomeExitClickListener(loginMainActivity, 0));
                loginMainActivity.termsBinding.positive.setOnClickListener(new ai.calnovex.sdk.TermsAcceptClickListener(loginMainActivity, 1));
                break;
            }
            case 1: {
                ((FaqActivity)target).onBackPressed();
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)target;
                mainActivity.startActivity(new Intent(mainActivity.context, FaqActivity.class).putExtra("type", "faq"));
                break;
            }
            case 3: {
                final Rewards rewards = (Rewards)target;
                ((ClipboardManager)rewards.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("link", rewards.code));
                AppUtils.showToast(rewards.activityContext, "Code copied!");
                break;
            }
            case 4: {
                ((VideoActivity)target).onBackPressed();
                break;
            }
            // Every mode outside 0 to 4 casts target to BottomSheetDialog and dismisses it.
            default: {
                ((com.google.android.material.bottomsheet.BottomSheetDialog)target).dismiss();
                break;
            }
        }
    }

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
