/*
 * Fills the rewards screen from the server. On an accepted reply it appends every item to
 * rewardList, replaces the shimmer placeholder with the recycler view and refreshes the adapter.
 * Any other reply, or a network failure, goes to Rewards.onLoadFailed.
 */
package com.belroza.kharch.activities;

import android.view.View;

import com.belroza.kharch.Responsemodel.RewardsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads all the available rewards.
 */
public final class RewardsLoadCallback implements Callback<RewardsResponse> {

    public final Rewards rewards;

    //Constructor
    public RewardsLoadCallback(Rewards rewards) {
        this.rewards = rewards;
    }

    @Override
    public void onResponse(Call<RewardsResponse> call, Response<RewardsResponse> response) {
        // A load counts as accepted only with a 2xx HTTP code and a body status equal to the
        // string "201".
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            // Items are appended to whatever rewardList already holds, so the list is not cleared
            // first.
            for (int i = 0; i<response.body().getData().size(); i++)
                rewards.rewardList.add(response.body().getData().get(i));
            rewards.binding.shimmer.stopShimmer();
            rewards.binding.shimmer.setVisibility(View.GONE);
            rewards.binding.recyclerView.setVisibility(View.VISIBLE);
            rewards.adapter.notifyDataSetChanged();
        } else Rewards.onLoadFailed(rewards);
    }

    @Override
    public void onFailure(Call<RewardsResponse> call, Throwable t) {
        Rewards.onLoadFailed(rewards);
    }
}
