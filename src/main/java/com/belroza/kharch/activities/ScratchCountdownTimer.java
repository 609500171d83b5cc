/*
 * Counts down the scratch play button's waiting time in one-second steps, showing the remaining
 * seconds on the button. At the end it either restores play or leaves the button disabled when no
 * scratch balance remains.
 */
package com.belroza.kharch.activities;

import android.os.CountDownTimer;
import android.view.View;

import com.belroza.kharch.utils.AppConstants;

/**
 * Scratch Card counter
 */
public final class ScratchCountdownTimer extends CountDownTimer {

    public final ScratchActivity activity;

    //Constructor
    public ScratchCountdownTimer(ScratchActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.playButton.setAlpha(1.0f);
        // Integer division drops the fraction, so 4500 ms left shows "4".
        activity.binding.playButton.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if(activity.binding.playButton.getVisibility()==View.GONE)
            activity.binding.playButton.setVisibility(View.VISIBLE);
        // With a balance of zero or less, the button stays visible but disabled and faded to alpha
        // 0.1; otherwise showPlayButton restores it.
        if (AppConstants.scratchBalance<=0) {
            activity.binding.playButton.setEnabled(false);
            activity.binding.playButton.setAlpha(0.1f);
        } else
            activity.showPlayButton();
    }
}
