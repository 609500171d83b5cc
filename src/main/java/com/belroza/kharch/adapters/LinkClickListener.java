package com.belroza.kharch.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the given URL in whatever activity handles a VIEW intent, started from the adapter's
 * context.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final String url;

    @Override
    public final void onClick(View view) {
        AppsAdapter appsAdapter = this.adapter;
        String str = this.url;
        // Uri.parse does not validate the string; a malformed URL reaches startActivity as is.
        appsAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
    }

    public LinkClickListener(AppsAdapter appsAdapter, String str) {
        this.adapter = appsAdapter;
        this.url = str;
    }
}
