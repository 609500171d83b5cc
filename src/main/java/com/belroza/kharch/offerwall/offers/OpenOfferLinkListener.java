package com.belroza.kharch.offerwall.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belroza.kharch.Responsemodel.DailyOfferModel;

/**
 * Closes the sheet and opens the chosen offer's URL in a VIEW intent.
 */
public final class OpenOfferLinkListener implements View.OnClickListener {
    public final DailyOffer offer;
    public final BottomSheetDialog dialog;

    public OpenOfferLinkListener(DailyOffer offer, BottomSheetDialog dialog) {
        this.offer = offer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DailyOffer dailyOffer = offer;
        AppCompatDialog sheet = dialog;
        try {
            // The sheet is dismissed before the launch, so it is already closed if the URL fails.
            sheet.dismiss();
            // offerList.get(position) is cast to DailyOfferModel. A bad index or an unusable URL throws,
            // and the catch shows a toast instead.
            dailyOffer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((DailyOfferModel) dailyOffer.offerList.get(dailyOffer.position)).getUrl())));
        } catch (Exception e) {
            Toast.makeText(dailyOffer.context, "Url Broken", Toast.LENGTH_SHORT).show();
        }
    }
}
