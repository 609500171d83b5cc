/*
 * Displays offers from the offers-list endpoint, with no action on tap. onCreateView creates the
 * binding, the offers list and an adapter over that same list, then enqueues the request with
 * OffersListCallback. That callback writes into the public binding, offers and adapter fields, so
 * all three must be set before the request is sent.
 */
package com.belroza.kharch.offerwall.offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belroza.kharch.R;
import com.belroza.kharch.adapters.AppListAdapter;
import com.belroza.kharch.databinding.FrameLottieRecyclerBinding;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import java.util.ArrayList;

public class OffersListFragment extends Fragment implements ItemClickListener {

    public FrameLottieRecyclerBinding binding;

    public FragmentActivity activity;
    /**
     * Raw list shared with the adapter and filled in place by OffersListCallback.
     */
    public ArrayList offers;
    public AppListAdapter adapter;

    /**
     * Used by OffersListCallback on empty or failed replies, and here when offline; only the
     * container is revealed, and the recycler is left as laid out.
     */
    public static void showEmptyState(OffersListFragment fragment) {
        fragment.binding.animationView.cancelAnimation();
        fragment.binding.animationView.setVisibility(View.GONE);
        fragment.binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameLottieRecyclerBinding.bind(inflater.inflate(R.layout.fragment_offers, container, false));

        activity = requireActivity();

        offers = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AppListAdapter(activity, offers);
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);

        // Without network nothing is requested, and the empty state is shown at once.
        if (AppUtils.isNetworkAvailable(activity)) {
            ApiClient.getClient(activity).create(ApiService.class).getOffersList().enqueue(new OffersListCallback(this));
        } else {
            showEmptyState(this);
        }

        return binding.frameLayout;
    }

    /**
     * The adapter reports taps here, but nothing is done with them.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
