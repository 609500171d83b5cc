/*
 * Lets the user enter a friend's referral code. The submit button's listener sends the code, and
 * ReferBonusCallback later uses progressDialog, resultBinding and resultDialog from this activity
 * to report the outcome.
 */
package com.belroza.kharch.account;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.utils.AppUtils;

/**
 * Applies a friend's referral code; the server's answer is shown in resultDialog.
 */
public class ReferBonusActivity extends AppCompatActivity {
    public ReferBonusActivity context;
    public Binding binding;
    /**
     * Typed as Dialog. AppUtils.getLoadingDialog returns an AlertDialog, which fits this field.
     */
    public Dialog progressDialog;
    public Dialog resultDialog;
    public AlertDialogBinding resultBinding;

    public static final class Binding {
        public EditText etReferCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_refer_bonus);
        binding = new Binding();
        binding.etReferCode = findViewById(R.id.etReferCode);
        progressDialog = AppUtils.getLoadingDialog(this);
        resultBinding = AlertDialogBinding.inflate(getLayoutInflater());
        resultDialog = new Dialog(this);
        resultDialog.setContentView(resultBinding.rootView);
        // The negative button is relabelled close. The positive button keeps its layout text and
        // has its own listener.
        resultBinding.negative.setText(R.string.close);
        resultBinding.negative.setOnClickListener(new PromoNavClickListener(this, 1));
        resultBinding.positive.setOnClickListener(new FrontSignupClickListener(this, 1));
        // Submit and back are handled by listener objects that are given this activity.
        findViewById(R.id.btnSubmit).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new ActivityNavClickListener(this, 1));
    }
}
