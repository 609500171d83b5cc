/*
 * Hub screen whose rewards button opens the Rewards list. Its back button is handed to a listener
 * along with this activity.
 */
package com.belroza.kharch.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belroza.kharch.R;
import com.belroza.kharch.account.ToolbarClickListener;

/**
 * The redeem hub: leads to the rewards list.
 */
public class RewardCategory extends AppCompatActivity {

    public RewardCategory context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_category);
        context = this;
        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(this, 3));
        // Starts Rewards above this screen with no extras, so Rewards loads its own list.
        findViewById(R.id.rewards).setOnClickListener(v -> startActivity(new Intent(context, Rewards.class)));
    }
}
