/*
 * Shows the profile screen. It prints the name and email of App.user when one is set, and wires
 * the help, support, FAQ and logout buttons to listener objects that are given this activity. It
 * also builds a logout dialog whose positive button reads yes, and adds RewardHistoryFragment to
 * historyContainer on first creation.
 */
package com.belroza.kharch.account;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.databinding.AlertDialogBinding;
import com.belroza.kharch.utils.PrefsManager;

/**
 * The user's profile: help, FAQ, support and logout, with the reward history below.
 */
public class Profile extends AppCompatActivity {
    public Profile context;
    public PrefsManager prefs;
    public Dialog logoutDialog;
    public AlertDialogBinding dialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_profile);
        prefs = new PrefsManager(this);
        dialogBinding = AlertDialogBinding.inflate(getLayoutInflater());
        logoutDialog = new Dialog(this);
        logoutDialog.setContentView(dialogBinding.rootView);
        // Only the positive button's label is set here. The negative button and the click actions
        // are left as they are.
        dialogBinding.positive.setText(R.string.yes);
        // Without a logged-in user, the name and email views keep their layout text.
        if (App.user != null) {
            ((TextView) findViewById(R.id.tvName)).setText(App.user.getName());
            ((TextView) findViewById(R.id.tvEmail)).setText(App.user.getEmail());
        }
        // The number passed to each listener is part of how that listener object is set up. The
        // same listener class with a different number can do something different.
        findViewById(R.id.btnHelp).setOnClickListener(new AccountActionListener(this, 0));
        findViewById(R.id.btnSupport).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.btnFaq).setOnClickListener(new ProfileClickListener(this, 0));
        findViewById(R.id.btnLogout).setOnClickListener(new ActivityMenuClickListener(this, 1));
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would put a second history list into the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.historyContainer, new RewardHistoryFragment()).commit();
        }
    }
}
