/*
 * Dispatches clicks for seven targets by integer type: dismissing dialogs on several screens,
 * leaving the app from FrontSignup's exit dialog, continuing from Splash, forwarding an offer row
 * click to its adapter listener, and opening PromoVideo from Promote. The target is held as Object
 * so a view holder can be passed as well as an activity. Each branch casts it, and a mismatch
 * throws ClassCastException on click.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.activities.Splash;
import com.belroza.kharch.adapters.OfferAdapter;
import com.belroza.kharch.promo.PromoVideo;
import com.belroza.kharch.promo.Promote;

public final class PromoNavClickListener implements android.view.View.OnClickListener {

    public final int type;
    public final Object target;

    public PromoNavClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FrontSignup frontSignup = (FrontSignup) target;
                frontSignup.exitDialog.dismiss();
                // The exit dialog is dismissed before the home-screen intent starts, so it is not
                // still open when the user returns.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                frontSignup.startActivity(intent);
                return;
            }
            case 1:
                ((ReferBonusActivity) target).resultDialog.dismiss();
                return;
            case 2:
                ((MainActivity) target).dialog.dismiss();
                return;
            case 3:
                ((PaymentActivity) target).dialog.dismiss();
                return;
            case 4: {
                Splash splash = (Splash) target;
                // The alert is dismissed before openNextScreen moves on from the splash.
                splash.alertDialog.dismiss();
                splash.openNextScreen();
                return;
            }
            case 5: {
                OfferAdapter.OfferViewHolder holder = (OfferAdapter.OfferViewHolder) target;
                // Uses the holder's position at click time, which is -1 (NO_POSITION) while the
                // row is being removed.
                holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
                return;
            }
            default: {
                Promote promote = (Promote) target;
                promote.startActivity(new Intent(promote, PromoVideo.class));
            }
        }
    }
}
