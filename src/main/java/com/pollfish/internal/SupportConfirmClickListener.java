package com.pollfish.internal;

import android.view.View;

import com.belroza.kharch.support.SupportActivity;

/**
 * Confirm button of the support dialog (mode 6): sends the form and closes the dialog.
 */
public final class SupportConfirmClickListener implements View.OnClickListener {
    public final SupportActivity supportActivity;
    public final int mode;

    public SupportConfirmClickListener(SupportActivity supportActivity, int mode) {
        this.supportActivity = supportActivity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it is closed even if sendRequest throws.
        supportActivity.dialog.dismiss();
        supportActivity.sendRequest();
    }
}
