/*
 * Fills OffersListFragment's list from the offers-list request. A successful, non-empty reply is
 * appended to the fragment's shared offers list, the loading animation is swapped for the
 * recycler, and the adapter is told to redraw. An empty reply, an HTTP error or a network failure
 * all show the fragment's empty state instead.
 */
package com.belroza.kharch.offerwall.offers;

import android.view.View;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.belroza.kharch.Responsemodel.AppListItem;

public final class OffersListCallback implements Callback<List<AppListItem>> {
    public final OffersListFragment fragment;

    public OffersListCallback(OffersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<AppListItem>> call, Response<List<AppListItem>> response) {
        if (response.isSuccessful() && response.body().size() != 0) {
            for (int i = 0; i < response.body().size(); i++) {
                fragment.offers.add(response.body().get(i));
            }
            fragment.binding.animationView.cancelAnimation();
            fragment.binding.animationView.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.adapter.notifyDataSetChanged();
        } else {
            OffersListFragment.showEmptyState(fragment);
        }
    }

    @Override
    public void onFailure(Call<List<AppListItem>> call, Throwable t) {
        OffersListFragment.showEmptyState(fragment);
    }
}
