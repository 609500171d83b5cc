/*
 * Collects a promotion request and prices it. The intent's "type" extra picks the video or web
 * wording for the title and the code hint. Each edit of the amount field recomputes total() into
 * totalText. Submit runs showSummary, which checks the form, writes the total and the current
 * balance into a dialog built once in onCreate, and shows it. The dialog's reset, close and store
 * buttons are wired once to listener classes that hold this activity.
 */
package com.belroza.kharch.promo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.AccountActionListener;
import com.belroza.kharch.account.ActivityClickListener;
import com.belroza.kharch.account.ProfileClickListener;
import com.belroza.kharch.databinding.ActivityCreatePromoBinding;
import com.belroza.kharch.utils.PrefsManager;

/**
 * Sets up a promotion of a web page or video: a code (link or video id) and an amount of views,
 * with the coin total; the summary dialog resets the form, closes, or opens the coin store.
 */
public class CreatePromo extends AppCompatActivity {

    /** Coins per view. */
    public static final int RATE = 2;

    public CreatePromo context;
    public ActivityCreatePromoBinding binding;
    public TextView totalText;
    public Dialog dialog;
    /**
     * Any value other than "video", including a missing extra (null), gets the web wording, since
     * "video".equals(type) is false for null.
     */
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreatePromoBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title)).setText("video".equals(type) ? R.string.promote_video : R.string.promote_web);
        binding.codeInput.setHint("video".equals(type) ? R.string.video_id : R.string.website_link);
        totalText = findViewById(R.id.totalText);
        // Only afterTextChanged acts, so the total follows every keystroke, including partial
        // input.
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                totalText.setText(String.valueOf(total()));
            }
        });

        // Built once and reused; showSummary only rewrites its msg text before each show.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_promo);
        dialog.findViewById(R.id.reset).setOnClickListener(new AccountActionListener(this, 3));
        dialog.findViewById(R.id.close).setOnClickListener(new ActivityClickListener(this, 4));
        dialog.findViewById(R.id.store).setOnClickListener(new ProfileClickListener(this, 4));
        findViewById(R.id.submit).setOnClickListener(v -> showSummary());
    }

    public int total() {
        String views = binding.amountInput.getText().toString().trim();
        // Empty input counts as zero views. For example, "25" gives 25 * 2 = 50 coins. Text that
        // is not an int makes parseInt throw NumberFormatException.
        return views.isEmpty() ? 0 : Integer.parseInt(views) * RATE;
    }

    /** Shows the total against the balance; the coin store is offered when coins are short. */
    public void showSummary() {
        // Needs a non-blank code and a non-zero total; if either is missing, the error is set on
        // codeInput, even when only the amount is empty.
        if (binding.codeInput.getText().toString().trim().isEmpty() || total() == 0) {
            binding.codeInput.setError(getString(R.string.error_field_required));
            return;
        }
        // PrefsManager.getBalance takes App.user's balance when a user is loaded, else the saved
        // "balance" preference.
        int balance = new PrefsManager(this).getBalance();
        ((TextView) dialog.findViewById(R.id.msg)).setText(getString(
                balance >= total() ? R.string.promo_summary : R.string.promo_short, total(), balance));
        dialog.show();
    }
}
