/*
 * Counts down the spin screen's play button in one-second steps, showing the seconds left. At the
 * end it clears the spin-in-progress flag, then either re-shows play or disables it when the spin
 * limit is used up.
 */
package com.belroza.kharch.activities;

import android.os.CountDownTimer;

import com.belroza.kharch.utils.AppConstants;

/**
 * Controls Spin Wheel's play button active time.
 */
public final class SpinCountdownTimer extends CountDownTimer {

    public final SpinActivity activity;

    //Constructor
    public SpinCountdownTimer(SpinActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.play.setAlpha(1.0f);
        activity.binding.play.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Cleared before the limit check, so the spin no longer counts as running even when play
        // stays disabled.
        activity.spinInProgress = false;
        // A limit of zero or less leaves play disabled and faded to alpha 0.1.
        if (AppConstants.spinLimit<=0) {
            activity.binding.play.setEnabled(false);
            activity.binding.play.setAlpha(0.1f);
        } else
            activity.showPlayButton();
    }
}
