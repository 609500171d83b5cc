/*
 * Handles the reply to a request about one offer in OffersFragment. A body status of "201" removes
 * the selected offer, refreshes the list, and reloads from the server once fewer than five offers
 * remain. Any other reply is only logged.
 */
package com.belroza.kharch.offerwall.offers;

import android.util.Log;

import com.belroza.kharch.Responsemodel.CoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CpiOfferCallback implements Callback<CoinResponse> {
    public final OffersFragment fragment;

    public CpiOfferCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CoinResponse> call, Response<CoinResponse> response) {
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            // position is the index that OffersFragment.onItemClick last stored, so this removes
            // the offer whose bottom sheet was opened.
            fragment.offers.remove(fragment.position);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.offers.size() < 5) {
                fragment.offers.clear();
                fragment.loadOffers();
            }
            Log.e("CPI OFFER :", "onResponse: " + response.body().getMessage());
        } else
            Log.e("CPI OFFER :", "onResponse: " + (response.body() != null ? response.body().getMessage() : response.message()));
    }

    @Override
    public void onFailure(Call<CoinResponse> call, Throwable t) {
        Log.e("CPI OFFER :", "onFailure: " + t.getMessage());
    }
}
