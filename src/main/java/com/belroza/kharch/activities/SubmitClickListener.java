/*
 * Checks the detail typed for a reward before redeeming it. Empty input only shows a toast. The
 * "email" type must match rewards.emailPattern after trimming, while "text" and "number" skip any
 * format check. Each path requires the session balance to be at least coins; otherwise an error
 * dialog appears. Only then is rewards.redeemReward called.
 */
package com.belroza.kharch.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belroza.kharch.R;

/**
 * Performs submit click action.
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final Rewards rewards;
    public final EditText input;
    public final String type;
    /**
     * The reward's cost, compared with the session balance; an equal balance is enough, so 100
     * against 100 passes.
     */
    public final int coins;
    public final String rewardId;

    @Override
    public void onClick(View view) {
        // Emptiness is checked on the untrimmed text, so input of only spaces passes and is sent
        // as an empty string for the "text" and "number" types.
        if (input.getText().toString().isEmpty())
            Toast.makeText(rewards.activityContext, "Please Enter Detail", Toast.LENGTH_SHORT).show();
        else {
            if (type.equals("email")) {
                if (input.getText().toString().trim().matches(rewards.emailPattern)) {
                    if (rewards.session.getBalance() >= coins)
                        rewards.redeemReward(input.getText().toString().trim(), rewardId);
                    else rewards.showDialog(rewards.getString(R.string.not_enough_coin), "error");
                } else
                    Toast.makeText(rewards.activityContext, rewards.getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
            } else if (type.equals("text") || type.equals("number")) {
                // For these types, the id comes from rewardList at selectedPosition rather than
                // the rewardId field; any type not listed here does nothing.
                if (rewards.session.getBalance() >= coins)
                    rewards.redeemReward(input.getText().toString().trim(), rewards.rewardList.get(rewards.selectedPosition).getId());
                else rewards.showDialog(rewards.getString(R.string.not_enough_coin), "error");
            }
        }
    }

    //Constructor
    public SubmitClickListener(Rewards rewards, EditText input, String type, int coins, String rewardId) {
        this.rewards = rewards;
        this.input = input;
        this.type = type;
        this.coins = coins;
        this.rewardId = rewardId;
    }
}
