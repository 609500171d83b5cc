/*
 * Takes a coin pack's id, title, coin count and rupee price from the launching intent and shows
 * them, and reads the payee details from AppConstants and App.settings. When a result with request
 * code 2 arrives, onActivityResult parses the payment app's reply for its Status field. Only a
 * success is sent to the server, with the item id and the transaction id, and the server's answer
 * decides whether the pending or the failed message appears. showMessage reuses one dialog for
 * every outcome.
 */
package com.belroza.kharch.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.account.AccountActionListener;
import com.belroza.kharch.account.ActionClickListener;
import com.belroza.kharch.account.ActivityClickListener;
import com.belroza.kharch.account.ActivityMenuClickListener;
import com.belroza.kharch.account.ActivityNavClickListener;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buys a coin pack by UPI. The payment is reported to the server, which keeps it pending until
 * it is confirmed; no coins are credited here.
 */
public class PaymentActivity extends AppCompatActivity {

    public PaymentActivity context;
    public Dialog dialog;
    public AlertDialogBinding dialogBinding;
    public String transferDetails;
    /**
     * Sent with itemId to submitPayment once a payment reports success.
     */
    public String transactionId;
    public String upiId;
    public String payeeName;
    public String amount;
    public String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        context = this;
        Intent intent = getIntent();
        // Intent keys: "id" is the pack id sent to the server, and "amount_inr" is the price shown
        // after the rupee sign. "title" and "coin" are only displayed.
        itemId = intent.getStringExtra("id");
        amount = intent.getStringExtra("amount_inr");
        upiId = AppConstants.upiId;
        payeeName = App.settings.getPayeeName();
        transferDetails = App.settings.getTransferDetails();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.coin)).setText(getString(R.string.coins_count, intent.getStringExtra("coin")));
        ((TextView) findViewById(R.id.amount)).setText("₹" + amount);

        // One dialog for every payment outcome. showMessage rewrites its title, icon, text and
        // buttons each time.
        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.rootView);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.faq).setOnClickListener(new ActivityMenuClickListener(this, 3));
        findViewById(R.id.pay).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.transfer).setOnClickListener(new AccountActionListener(this, 1));
    }

    /** Shows a message in the dialog; an error has only a close button. */
    public void showMessage(String message, boolean error) {
        dialogBinding.titleTextView.setText(error ? R.string.payment_failed : R.string.payment_pending);
        dialogBinding.iconImage.setImageResource(error ? R.drawable.ic_error : R.drawable.ic_doller);
        dialogBinding.messageTextView.setText(message);
        // The gift code area of the shared layout is hidden for payment messages.
        dialogBinding.lytGiftcode.setVisibility(View.GONE);
        dialogBinding.negative.setVisibility(View.VISIBLE);
        dialogBinding.negative.setText(R.string.close);
        dialogBinding.negative.setOnClickListener(new ActionClickListener(this, 3));
        // A failed payment gets only Close. A pending one also gets OK.
        dialogBinding.positive.setVisibility(error ? View.GONE : View.VISIBLE);
        dialogBinding.positive.setText(R.string.ok);
        dialogBinding.positive.setOnClickListener(new ActivityNavClickListener(this, 3));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled here. Other results stop after the super call.
        if (requestCode != 2) return;
        // UPI apps answer with "response" = "txnId=..&responseCode=..&Status=SUCCESS&txnRef=.."
        String status = "";
        // A payment app may return null data. That case, like a reply with no Status pair, leaves
        // status empty and counts as not completed.
        String reply = data == null ? null : data.getStringExtra("response");
        // The key is matched without regard to case, and substring(7) skips "status=", so
        // "Status=SUCCESS" yields "SUCCESS". If several pairs match, the last one wins.
        if (reply != null)
            for (String pair : reply.split("&"))
                if (pair.toLowerCase().startsWith("status=")) status = pair.substring(7);
        // Only "success" in any letter case passes. Any other value, or an empty one, shows the
        // error dialog without contacting the server.
        if (!status.equalsIgnoreCase("success")) {
            showMessage(getString(R.string.payment_not_completed), true);
            return;
        }
        ApiClient.getClient(this).create(ApiService.class).submitPayment(itemId, transactionId).enqueue(new Callback<CoinResponse>() {
            @Override
            public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
                // Status "201" shows the server's message with pending styling. Another status
                // shows the server's message as an error, and an HTTP failure shows the generic
                // try-again text.
                if (response.isSuccessful() && "201".equals(response.body().getStatus()))
                    showMessage(response.body().getMessage(), false);
                else
                    showMessage(response.isSuccessful() ? response.body().getMessage() : getString(R.string.try_again_later), true);
            }

            @Override
            public void onFailure(Call<CoinResponse> call, Throwable t) {
                showMessage(getString(R.string.try_again_later), true);
            }
        });
    }
}
