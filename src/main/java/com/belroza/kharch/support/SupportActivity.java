/*
 * Sends a support subject and message with sendSupport. onCreate builds a confirmation dialog from
 * AlertDialogBinding and hands the submit button to a NavigationClickListener built with this
 * activity. sendRequest does the sending and is public; nothing in this class calls it. A reply
 * with status "201" toasts the server's message and clears both fields. Any other reply, or a
 * failed call, shows the try-again toast and keeps the text.
 */
package com.belroza.kharch.support;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.account.NavigationClickListener;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact form: subject and message go to support after the user confirms.
 */
public class SupportActivity extends AppCompatActivity {
    public SupportActivity context;
    public Dialog dialog;
    public AlertDialogBinding dialogBinding;
    public EditText etSubject;
    public EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_support);
        etSubject = findViewById(R.id.etSubject);
        etMessage = findViewById(R.id.etMessage);
        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        // Only the title, message and positive label are set here; this class never calls show on
        // the dialog.
        dialog.setContentView(dialogBinding.rootView);
        dialogBinding.titleTextView.setText(R.string.are_you_sure);
        dialogBinding.messageTextView.setText(R.string.acc_send_request);
        dialogBinding.positive.setText(R.string.yes);
        findViewById(R.id.btnSubmit).setOnClickListener(new NavigationClickListener(this, 4));
    }

    /** Sends the form; a blank message is refused before any request. */
    public void sendRequest() {
        // Only the message is required; an empty subject is sent as an empty string.
        String message = etMessage.getText().toString().trim();
        if (message.isEmpty()) {
            etMessage.setError(getString(R.string.error_field_required));
            return;
        }
        ApiClient.getClient(context).create(ApiService.class)
                .sendSupport(etSubject.getText().toString().trim(), message)
                .enqueue(new Callback<CoinResponse>() {
                    @Override
                    public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
                        // HTTP success alone is not enough: the body's status must also be "201",
                        // as with the app's other calls.
                        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
                            AppUtils.showSuccessToast(context, response.body().getMessage());
                            // The fields are cleared only after a confirmed success, so on failure
                            // the user's text stays for a retry.
                            etSubject.setText("");
                            etMessage.setText("");
                        } else {
                            AppUtils.showErrorToast(context, getString(R.string.try_again_later));
                        }
                    }

                    @Override
                    public void onFailure(Call<CoinResponse> call, Throwable t) {
                        // Reached when the call fails without a usable HTTP reply, such as a
                        // network error.
                        AppUtils.showErrorToast(context, getString(R.string.try_again_later));
                    }
                });
    }
}
