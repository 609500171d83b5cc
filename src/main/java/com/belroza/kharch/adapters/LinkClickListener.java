/*
 * Opens a URL with an ACTION_VIEW intent, started from the context of the AppsAdapter that created
 * the listener.
 */
package com.belroza.kharch.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LinkClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final String url;

    @Override
    public final void onClick(View view) {
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public LinkClickListener(AppsAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }
}
