package com.pollfish.internal;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.account.LoginMainActivity;
import com.belroza.kharch.account.Profile;
import com.belroza.kharch.adapters.HistoryAdapter;

/**
 * Mode 2: Profile logout "yes" (clears the login and returns to the login screen).
 * Mode 5: a reward history row's "more detail" (shows or hides its remark).
 */
public final class x0 implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public x0(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 2 is taken as a history row, and the target must match that mode's
        // type.
        if (mode == 2) {
            Profile profile = (Profile) target;
            profile.logoutDialog.dismiss();
            profile.prefs.logout();
            // NEW_TASK with CLEAR_TASK drops the back stack, so Back cannot return to the profile.
            profile.startActivity(new Intent(profile.context, LoginMainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            profile.finish();
            return;
        }
        View remark = ((HistoryAdapter.RewardHistoryViewHolder) target).remarkLayout;
        // This toggles the remark: VISIBLE becomes GONE, and INVISIBLE or GONE becomes VISIBLE.
        remark.setVisibility(remark.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
