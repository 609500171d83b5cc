/*
 * Lets the user send text proof for one daily offer. onCreate reads the offer id from the
 * launching intent and wires the back and submit buttons. submit checks the proof and posts it,
 * and showResult reports the outcome in a dialog. offerId and proof are assigned in onCreate and
 * read later by submit, so submit depends on onCreate having run.
 */
package com.belroza.kharch.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.account.NavigationClickListener;
import com.belroza.kharch.account.ShareClickListener;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the proof of the daily offer given in extra "id" and shows the server's answer.
 */
public class SubmitDailyoffer extends AppCompatActivity {
    public Dialog dialog;
    public String offerId;
    public EditText proof;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_dailyoffer);
        // getStringExtra gives null when the intent lacks the extra, and the value is passed to
        // the request as is.
        offerId = getIntent().getStringExtra("id");
        proof = findViewById(R.id.proof);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // Trimmed, so input of only spaces counts as empty. That input gets an error on the field,
        // and no request is made.
        String text = proof.getText().toString().trim();
        if (text.isEmpty()) {
            proof.setError(getString(R.string.enter_proof));
            return;
        }
        ApiClient.getClient(this).create(ApiService.class).submitDailyOffer(offerId, text).enqueue(new Callback<CoinResponse>() {
            @Override
            public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
                CoinResponse body = response.body();
                // Success needs an HTTP 2xx, a parsed body and a body status equal to the string
                // "201". For example, an HTTP 200 whose status is "200" still gets the
                // not-submitted title.
                boolean ok = response.isSuccessful() && body != null && "201".equals(body.getStatus());
                // Prefers the server's body message. Retrofit leaves the body null on non-2xx
                // replies, and then the HTTP reason phrase is shown instead.
                showResult(ok, body != null ? body.getMessage() : response.message());
            }

            @Override
            public void onFailure(Call<CoinResponse> call, Throwable t) {
                // A network or conversion failure only shows a toast, and no dialog is built.
                Toast.makeText(SubmitDailyoffer.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new dialog on each call and stores it in dialog, replacing any earlier reference.
     */
    public void showResult(boolean ok, String message) {
        AlertDialogBinding binding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.setContentView(binding.rootView);
        // Back presses and outside taps do not dismiss it, so leaving it is up to the two button
        // listeners.
        dialog.setCancelable(false);
        // ok picks only the title, and the message text comes from the caller either way.
        binding.titleTextView.setText(ok ? R.string.proof_submitted : R.string.proof_not_submitted);
        binding.messageTextView.setText(message);
        binding.positive.setText(R.string.ok);
        binding.negative.setText(R.string.close);
        binding.positive.setOnClickListener(new NavigationClickListener(this, 3));
        binding.negative.setOnClickListener(new ShareClickListener(this, 3));
        dialog.show();
    }
}
