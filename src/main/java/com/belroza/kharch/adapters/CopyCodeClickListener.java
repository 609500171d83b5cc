/*
 * Copies a reward history item's gift code to the clipboard under the label "code", then shows a
 * "Code Copied!" toast. It uses the context of the HistoryAdapter that owns the holder.
 */
package com.belroza.kharch.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.utils.AppUtils;

public final class CopyCodeClickListener implements View.OnClickListener {
    public final HistoryAdapter.RewardHistoryViewHolder holder;
    public final HistoryItem item;

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) holder.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", item.giftCode()));

        // The cast needs the adapter to have been built with an Activity context; any other
        // Context throws ClassCastException here, after the code has already been copied.
        AppUtils.showToast((Activity) holder.adapter.context, "Code Copied!");
    }

    public CopyCodeClickListener(HistoryAdapter.RewardHistoryViewHolder rewardHistoryViewHolder, HistoryItem historyItem) {
        this.holder = rewardHistoryViewHolder;
        this.item = historyItem;
    }
}
