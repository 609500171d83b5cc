/*
 * Routes clicks from several screens through one listener class: the constructor stores an
 * activity and an integer mode, and onClick switches on the mode, casts the activity to the screen
 * type that mode expects and runs that screen's action. Modes 0 to 2 belong to Profile,
 * PaymentActivity and SpinActivity, and any other value is treated as CreatePromo. The mode and
 * the activity must match, because a mismatched pair does not fail at construction but throws
 * ClassCastException at the cast on the first click.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.assetpacks.ScreenTransitions;
import com.belroza.kharch.R;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.activities.SpinActivity;
import com.belroza.kharch.promo.CreatePromo;

// Shared click listener; the mode picks the screen and action to run.
public final class AccountActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch and is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int mode;
    public final AppCompatActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final Profile profile = (Profile)activity;
                profile.startActivity(new Intent(profile.context, FaqActivity.class).putExtra("type", "account"));
                ScreenTransitions.slide(profile.context);
                break;
            }
            case 1: {
                final PaymentActivity paymentActivity = (PaymentActivity)activity;
                // The shared dialog is shown first and filled afterwards, so each click rewrites
                // its title, icon, message and button texts and replaces both button listeners.
                paymentActivity.dialog.show();
                paymentActivity.dialogBinding.titleTextView.setText(paymentActivity.getString(R.string.transfer_detail));
                paymentActivity.dialogBinding.iconImage.setImageDrawable(paymentActivity.getResources().getDrawable(R.drawable.ic_doller));
                // transferDetails is parsed as HTML, so tags in it are rendered rather than shown
                // as text.
                paymentActivity.dialogBinding.messageTextView.setText(Html.fromHtml(paymentActivity.transferDetails));
                // Both buttons are forced to show.
                paymentActivity.dialogBinding.negative.setVisibility(View.VISIBLE);
                paymentActivity.dialogBinding.positive.setVisibility(View.VISIBLE);
                paymentActivity.dialogBinding.negative.setText(paymentActivity.getString(R.string.close));
                paymentActivity.dialogBinding.positive.setText(paymentActivity.getString(R.string.contact_us));
                // Close goes through PromoNavClickListener mode 3, and contact goes through
                // ContactSupportClickListener with mode 3.
                paymentActivity.dialogBinding.negative.setOnClickListener(new PromoNavClickListener(paymentActivity, 3));
                paymentActivity.dialogBinding.positive.setOnClickListener(new com.google.android.material.textfield.ContactSupportClickListener(paymentActivity, 3));
                break;
            }
            case 2: {
                final SpinActivity spinActivity = (SpinActivity)activity;
                // While a spin is running the click does nothing, so the FAQ screen cannot open
                // mid-spin.
                if (!spinActivity.spinInProgress) {
                    spinActivity.startActivity(new Intent(spinActivity.context, FaqActivity.class).putExtra("type", "spin"));
                    ScreenTransitions.slide(spinActivity.context);
                    break;
                }
                break;
            }
            default: {
                final CreatePromo createPromo = (CreatePromo)activity;
                // Clears both inputs and resets the shown total to "0" before dismissing, so the
                // dialog opens empty the next time.
                createPromo.binding.codeInput.setText("");
                createPromo.binding.amountInput.setText("");
                createPromo.totalText.setText("0");
                createPromo.dialog.dismiss();
                break;
            }
        }
    }

    public AccountActionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
