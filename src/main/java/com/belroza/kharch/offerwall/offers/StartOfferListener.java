package com.belroza.kharch.offerwall.offers;

import android.os.AsyncTask;
import android.view.View;

import androidx.room.b0;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Start button of the offer sheet: closes the sheet and requests the offer at fragment.position
 * off the main thread (b0 mode 2 sends requestOffer to CpiOfferCallback).
 */
public final class StartOfferListener implements View.OnClickListener {
    public final OffersFragment fragment;
    public final BottomSheetDialog dialog;

    public StartOfferListener(OffersFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes before the request starts. AsyncTask.execute runs the task on a
        // background executor, which keeps the network call off the main thread.
        dialog.dismiss();
        AsyncTask.execute(new b0(fragment, 2));
    }
}
