/*
 * Dispatches button clicks on five screens by the integer type passed with the activity: closing
 * dialogs, opening the support or notification screens, and starting a UPI payment from
 * PaymentActivity. Each branch casts the stored AppCompatActivity to the class its type expects,
 * so the caller must supply the matching activity or the click throws ClassCastException.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.PaymentActivity;
import com.belroza.kharch.promo.CreatePromo;
import com.belroza.kharch.support.SupportActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ActivityClickListener implements android.view.View.OnClickListener {

    public final AppCompatActivity activity;
    public final int type;

    public ActivityClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((ForgotPassword) activity).alertDialog.dismiss();
                return;
            case 1: {
                Profile profile = (Profile) activity;
                profile.startActivity(new Intent(profile.context, SupportActivity.class));
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.startActivity(new Intent(mainActivity.context, NotificationActivity.class));
                return;
            }
            case 3: {
                PaymentActivity paymentActivity = (PaymentActivity) activity;
                Date time = Calendar.getInstance().getTime();
                // The id is the current local time as 14 digits, day first and seconds last. It is
                // stored on paymentActivity, and two taps within the same second get the same id.
                paymentActivity.transactionId = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(time);
                Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", paymentActivity.upiId)
                        .appendQueryParameter("pn", paymentActivity.payeeName).appendQueryParameter("tr", paymentActivity.transactionId)
                        .appendQueryParameter("tn", paymentActivity.getResources().getString(R.string.app_name))
                        .appendQueryParameter("am", paymentActivity.amount + ".00").appendQueryParameter("cu", "INR").build();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                Intent chooser = Intent.createChooser(intent, "Pay with");
                if (chooser.resolveActivity(paymentActivity.getPackageManager()) != null) {
                    // The payment app's result returns to PaymentActivity.onActivityResult with
                    // request code 2.
                    paymentActivity.startActivityForResult(chooser, 2);
                } else {
                    paymentActivity.showMessage("No UPI app found, please install one to continue", true);
                }
                return;
            }
            // Type 4 and every unknown type share this branch and need a CreatePromo.
            case 4:
            default:
                ((CreatePromo) activity).dialog.dismiss();
                return;
        }
    }
}
