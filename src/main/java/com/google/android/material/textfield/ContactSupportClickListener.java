/*
 * Click handler for the payment screen: it casts its stored target to PaymentActivity, closes that
 * activity's dialog, and then starts the support screen from that activity.
 */
package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.support.SupportActivity;

/**
 * The payment dialog's "contact us" button (mode 3): closes the dialog and opens support.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ContactSupportClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException unless the Object given to the constructor is a
        // PaymentActivity.
        PaymentActivity paymentActivity = (PaymentActivity) target;
        paymentActivity.dialog.dismiss();
        // The Intent uses the activity's context field, and the activity starts it itself.
        paymentActivity.startActivity(new Intent(paymentActivity.context, SupportActivity.class));
    }
}
