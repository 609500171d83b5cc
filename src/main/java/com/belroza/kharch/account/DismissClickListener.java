/*
 * A stateless DialogInterface listener that dismisses whichever dialog was clicked, so the shared
 * INSTANCE can serve any number of dialogs.
 */
package com.belroza.kharch.account;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
