/*
 * Does the same as CopyCodeClickListener: it puts the item's gift code on the clipboard under the
 * label "code" and toasts "Code Copied!". The "clipboard" name it passes is the value of
 * Context.CLIPBOARD_SERVICE. HistoryAdapter attaches this one to the code text itself.
 */
package com.belroza.kharch.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.utils.AppUtils;

public final class CopyGiftCodeClickListener implements View.OnClickListener {
    public final HistoryAdapter.RewardHistoryViewHolder holder;
    public final HistoryItem item;

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) holder.adapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("code", item.giftCode()));
        // Throws ClassCastException unless the adapter's context is an Activity.
        AppUtils.showToast((Activity) holder.adapter.context, "Code Copied!");
    }

    public CopyGiftCodeClickListener(HistoryAdapter.RewardHistoryViewHolder rewardHistoryViewHolder, HistoryItem historyItem) {
        this.holder = rewardHistoryViewHolder;
        this.item = historyItem;
    }
}
