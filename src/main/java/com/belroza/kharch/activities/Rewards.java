/*
 * Loads the reward catalogue into a list, with a shimmer running until the load callback handles
 * the reply, and shows the stored coin balance. Tapping a row builds a new input dialog set up
 * from that reward's type and hint. Its submit button gets a SubmitClickListener holding the input
 * field, the type, the coin cost and the id. redeemReward swaps the input dialog for a progress
 * dialog, and the reply drives showDialog, which reuses one result dialog. After a successful
 * redeem, the balance in preferences and on screen is replaced by the server's figure.
 */
package com.belroza.kharch.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.CoinResponse;
import com.belroza.kharch.Responsemodel.RewardsResponse;
import com.belroza.kharch.account.DialogClickListener;
import com.belroza.kharch.account.HomeExitClickListener;
import com.belroza.kharch.account.MultiActionClickListener;
import com.belroza.kharch.account.ShareClickListener;
import com.belroza.kharch.adapters.ItemAdapter;
import com.belroza.kharch.databinding.ActivityRewardsBinding;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the rewards; a tapped reward asks for the payout detail and is redeemed for coins.
 */
public class Rewards extends AppCompatActivity implements ItemClickListener {

    public Rewards activityContext;
    public ActivityRewardsBinding binding;
    public final List<RewardsResponse.RewardItem> rewardList = new ArrayList<>();
    public ItemAdapter adapter;
    public PrefsManager session;
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Index of the last tapped row, set before the redeem dialog opens.
     */
    public int selectedPosition;
    /**
     * Gift code from the last successful redeem. A failed redeem does not clear it, but error
     * dialogs never show it.
     */
    public String code;
    public Dialog dialog;
    public AlertDialogBinding dialogBinding;
    public Dialog redeemDialog;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        activityContext = this;
        session = new PrefsManager(this);
        // Shows the stored balance until a redeem reply replaces it.
        binding.coinsText.setText(String.valueOf(session.getBalance()));
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.faq.setOnClickListener(new ShareClickListener(this, 2));

        adapter = new ItemAdapter(this, rewardList);
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.rootView);
        dialogBinding.tapToCopyTextView.setOnClickListener(new DialogClickListener(this, 3));
        dialogBinding.giftcodeTextView.setOnClickListener(new HomeExitClickListener(this, 2));
        dialogBinding.positive.setOnClickListener(new MultiActionClickListener(this, 2));
        dialogBinding.negative.setOnClickListener(new MultiActionClickListener(this, 2));
        // Shown during a redeem request and dismissed in both callback paths.
        progressDialog = AppUtils.getLoadingDialog(this);

        // The shimmer runs until the load callback stops it. onLoadFailed is the failure path.
        binding.shimmer.startShimmer();
        ApiClient.getClient(this).create(ApiService.class).getRewards().enqueue(new RewardsLoadCallback(this));
    }

    /** The list could not be loaded: the shimmer stops and the empty view shows. */
    public static void onLoadFailed(Rewards rewards) {
        rewards.binding.shimmer.stopShimmer();
        rewards.binding.shimmer.setVisibility(View.GONE);
        rewards.binding.recyclerView.setVisibility(View.GONE);
        rewards.binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        RewardsResponse.RewardItem item = rewardList.get(position);
        // A new dialog is built on each tap, so the input, hint and listener never carry over from
        // a previous reward.
        redeemDialog = new Dialog(this);
        redeemDialog.setContentView(R.layout.dialog_redeem);
        ((TextView) redeemDialog.findViewById(R.id.title)).setText(item.getTitle());
        EditText input = redeemDialog.findViewById(R.id.input);
        // Without a hint, the layout's own hint stays.
        if (item.getHint() != null) input.setHint(item.getHint());
        // Types other than "email" and "number" keep the layout's input type.
        if ("email".equals(item.getType()))
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else if ("number".equals(item.getType()))
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button submit = redeemDialog.findViewById(R.id.submit);
        // The listener is given the input field itself, not its current text, along with the
        // reward's type, coin cost and id.
        submit.setOnClickListener(new SubmitClickListener(this, input, item.getType(), item.getCoins(), item.getId()));
        redeemDialog.show();
    }

    /** Sends the redeem request; the reply's balance, message and gift code are shown. */
    public void redeemReward(String detail, String rewardId) {
        // The input dialog closes before the request, and the progress dialog covers the wait.
        redeemDialog.dismiss();
        progressDialog.show();
        ApiClient.getClient(this).create(ApiService.class).redeemReward(detail, rewardId).enqueue(new Callback<CoinResponse>() {
            @Override
            public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
                progressDialog.dismiss();
                // Status "201" is success. Any other status shows the server's message as an
                // error, and an HTTP failure shows the try-again text.
                if (response.isSuccessful() && "201".equals(response.body().getStatus())) {
                    session.setBalance(response.body().getBalance());
                    binding.coinsText.setText(String.valueOf(response.body().getBalance()));
                    // code must be set before showDialog, which decides from it whether to show
                    // the gift code box.
                    code = response.body().getGiftCode();
                    showDialog(response.body().getMessage(), "success");
                } else
                    showDialog(response.isSuccessful() ? response.body().getMessage() : getString(R.string.try_again_later), "error");
            }

            @Override
            public void onFailure(Call<CoinResponse> call, Throwable t) {
                progressDialog.dismiss();
                showDialog(getString(R.string.try_again_later), "error");
            }
        });
    }

    /** Shows the result dialog; the gift code box only for a success that carries a code. */
    public void showDialog(String message, String type) {
        // Any type other than "error" is styled as a success.
        boolean error = type.equals("error");
        dialogBinding.titleTextView.setText(error ? R.string.redeem_failed : R.string.redeem_requested);
        dialogBinding.iconImage.setImageResource(error ? R.drawable.ic_error : R.drawable.coins);
        dialogBinding.messageTextView.setText(message);
        // Example: a success with code null or "" hides the box, a success with a code shows it,
        // and an error never shows it.
        boolean hasCode = !error && code != null && !code.isEmpty();
        dialogBinding.lytGiftcode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        dialogBinding.giftcodeTextView.setText(hasCode ? code : "");
        // Only OK remains. Because nothing here shows the negative button again, it stays hidden
        // for later results.
        dialogBinding.negative.setVisibility(View.GONE);
        dialogBinding.positive.setText(R.string.ok);
        dialog.show();
    }
}
