/*
 * On click, opens the URL of the offer at DailyOffer's current position in an external viewer,
 * after closing the bottom sheet.
 */
package com.belroza.kharch.offerwall.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenOfferLinkListener implements View.OnClickListener {
    public final DailyOffer dailyOffer;
    public final BottomSheetDialog dialog;

    public OpenOfferLinkListener(DailyOffer dailyOffer, BottomSheetDialog dialog) {
        this.dailyOffer = dailyOffer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Dismissed before the activity starts, so the sheet closes whether the link opens or
            // fails.
            dialog.dismiss();
            // A bad index or an unusable URL throws, and the catch shows a toast instead.
            dailyOffer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dailyOffer.offerList.get(dailyOffer.position).getUrl())));
        } catch (Exception e) {
            Toast.makeText(dailyOffer.context, "Url Broken", Toast.LENGTH_SHORT).show();
        }
    }
}
