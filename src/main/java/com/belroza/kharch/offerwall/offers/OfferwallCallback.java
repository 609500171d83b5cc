/*
 * Loads the offer wall for OfferwallActivity. When the reply succeeds and holds at least one
 * offer, all offers are appended to the activity's items list, the loading animation is hidden,
 * the recycler is shown and the adapter is redrawn. Otherwise, and on network failure,
 * OfferwallActivity.showError is called.
 */
package com.belroza.kharch.offerwall.offers;

import android.view.View;

import com.belroza.kharch.Responsemodel.OffersPayload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfferwallCallback implements Callback<OffersPayload> {
    public final OfferwallActivity activity;

    public OfferwallCallback(OfferwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OffersPayload> call, Response<OffersPayload> response) {
        if (response.isSuccessful() && response.body().getOffers().size() != 0) {
            activity.items.addAll(response.body().getOffers());
            activity.binding.animationView.cancelAnimation();
            activity.binding.animationView.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
        }
        else OfferwallActivity.showError(activity);
    }

    @Override
    public void onFailure(Call<OffersPayload> call, Throwable t) {
        OfferwallActivity.showError(this.activity);
    }
}
