package ai.calnovex.sdk;

import android.view.View;

import com.belroza.kharch.account.LoginMainActivity;

/**
 * Terms dialog "accept" on the login screen (mode 1): the terms count as accepted, the dialog
 * closes and the login goes ahead.
 */
public final class TermsAcceptClickListener implements View.OnClickListener {
    /**
     * mode is stored here, but onClick never reads it.
     */
    public final LoginMainActivity activity;
    public final int mode;

    public TermsAcceptClickListener(LoginMainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Any click sets the flag, closes the dialog and then calls proceedLogin, always in that
     * order.
     */
    @Override
    public final void onClick(View view) {
        activity.termsAccepted = true;
        activity.termsDialog.dismiss();
        activity.proceedLogin();
    }
}
