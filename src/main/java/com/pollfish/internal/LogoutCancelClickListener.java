package com.pollfish.internal;

import android.view.View;

import com.belroza.kharch.account.Profile;

/**
 * Logout "no" on the Profile screen (mode 2): closes the confirm dialog.
 */
public final class LogoutCancelClickListener implements View.OnClickListener {
    public final Profile profile;
    public final int mode;

    public LogoutCancelClickListener(Profile profile, int mode) {
        this.profile = profile;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // This only closes the dialog and keeps the login, unlike the logout "yes" path in x0.
        profile.logoutDialog.dismiss();
    }
}
