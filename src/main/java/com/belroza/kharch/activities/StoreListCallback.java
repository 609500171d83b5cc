/*
 * Loads the store list for StoreList. On an accepted reply it shows the recycler view, hides the
 * loading animation, appends the stores, refreshes the adapter and saves the reply's getUtr value
 * into AppConstants.upiId. A rejected reply and a network failure both hide the animation and show
 * containerView instead.
 */
package com.belroza.kharch.activities;

import android.util.Log;
import android.view.View;

import com.belroza.kharch.Responsemodel.StoreResponse;
import com.belroza.kharch.utils.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches store list.
 */
public final class StoreListCallback implements Callback<StoreResponse> {

    public final StoreList list;

    //Constructor
    public StoreListCallback(StoreList list) {
        this.list = list;
    }

    @Override
    public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
        if (response.isSuccessful() && response.body().getStatus().equals("201")) {
            list.binding.recyclerView.setVisibility(View.VISIBLE);
            list.binding.animationView.setVisibility(View.GONE);
            // Stores are appended to the existing list, not swapped in.
            list.stores.addAll(response.body().getData());
            list.adapter.notifyDataSetChanged();
            // AppConstants.upiId is global, so the value outlives this screen.
            AppConstants.upiId = response.body().getUtr();
        } else {
            // Rejected replies leave the recycler view hidden and show containerView in its place.
            list.binding.animationView.setVisibility(View.GONE);
            list.binding.containerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<StoreResponse> call, Throwable t) {
        // Failures are logged under the "intData_" tag before the same fallback views are shown.
        Log.e("intData_", "onFailure: " + t.getMessage());
        list.binding.animationView.setVisibility(View.GONE);
        list.binding.containerView.setVisibility(View.VISIBLE);
    }
}
