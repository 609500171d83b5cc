/*
 * Shows the logged-in user's referral code, formatted into the acc_refer_code string, and hands
 * the share, FAQ and back buttons to listener objects that are given this activity.
 */
package com.belroza.kharch.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;

/**
 * Shows the user's referral code and shares it.
 */
public class InviteActivity extends AppCompatActivity {
    public InviteActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // App.user must already be set when this screen opens. The next line reads its refer code
        // with no null check.
        setContentView(R.layout.activity_invite);
        ((TextView) findViewById(R.id.tvReferCode)).setText(getString(R.string.acc_refer_code, App.user.getReferCode()));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.btnFaq).setOnClickListener(new MultiActionClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new NavigationClickListener(this, 0));
    }
}
