/*
 * Fills RewardHistoryFragment's list from the reward history response and inserts an ad
 * placeholder row after every App.config.getAdInterval() rewards. It then swaps the loader for the
 * list and notifies the adapter. An HTTP error, an empty list or a transport failure ends in the
 * fragment's empty state instead.
 */
package com.belroza.kharch.account;

import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.utils.AppConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RewardHistoryCallback implements Callback<List<HistoryItem>> {

    public final RewardHistoryFragment fragment;

    public RewardHistoryCallback(RewardHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<List<HistoryItem>> call,
                                 Response<List<HistoryItem>> response) {
        if (!response.isSuccessful() || response.body().size() == 0) {
            RewardHistoryFragment.showEmptyState(fragment);
            return;
        }
        for (int i = 0; i < response.body().size(); i++) {
            fragment.rewards.add(response.body().get(i));
            // after every configured number of rewards an ad row is inserted
            if (++fragment.count == App.config.getAdInterval()) {
                fragment.count = 0;
                // The ad type picks the placeholder's viewType: 3, 4 or 5 for the primary,
                // secondary or tertiary network. Any other type resets count without adding a row.
                if (App.config.getAdType().equals(AppConstants.PRIMARY_AD_NETWORK)) {
                    HistoryItem item = new HistoryItem();
                    item.viewType = 3;
                    fragment.rewards.add(item);
                } else if (App.config.getAdType().equals(AppConstants.SECONDARY_AD_NETWORK)) {
                    HistoryItem item = new HistoryItem();
                    item.viewType = 4;
                    fragment.rewards.add(item);
                } else if (App.config.getAdType().equals(AppConstants.TERTIARY_AD_NETWORK)) {
                    HistoryItem item = new HistoryItem();
                    item.viewType = 5;
                    fragment.rewards.add(item);
                }
            }
        }
        fragment.binding.animationView.cancelAnimation();
        fragment.binding.animationView.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(Call<List<HistoryItem>> call, Throwable t) {
        RewardHistoryFragment.showEmptyState(fragment);
    }
}
