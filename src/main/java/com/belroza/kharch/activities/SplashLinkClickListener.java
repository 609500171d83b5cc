/*
 * Handles a click on the splash dialog's link. For the "maintenance" action it only closes the
 * dialog; for any other action it opens the stored url with ACTION_VIEW.
 */
package com.belroza.kharch.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles splash redirection url.
 */
public final class SplashLinkClickListener implements View.OnClickListener {

    public final Splash activity;
    public final String action, url;

    //Constructor
    public SplashLinkClickListener(Splash activity, String action, String url) {
        this.activity = activity;
        this.action = action;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // A local copy keeps the http prefix off the field, so every click starts from the url as
        // given.
        String url = this.url;
        if (action.equals("maintenance"))
            activity.dialog.dismiss();
        else {
            // Any exception from parsing or starting the intent is swallowed, so the click then
            // does nothing.
            try {
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ignored) {}
        }
    }
}
