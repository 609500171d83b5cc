/*
 * Shows the user's reward history in a RecyclerView with a Lottie loader and an empty-state
 * layout. onCreateView binds the views, and setupRecyclerView creates the list and adapter. It
 * then either enqueues the history request, whose RewardHistoryCallback fills that same rewards
 * list, or shows the empty state at once when offline. count carries the ad-spacing position
 * across the items the callback adds.
 */
package com.belroza.kharch.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.adapters.HistoryAdapter;
import com.belroza.kharch.databinding.FrameLottieRecyclerBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import java.util.ArrayList;

public class RewardHistoryFragment extends Fragment {
    public FrameLottieRecyclerBinding binding;
    public FragmentActivity activity;
    /**
     * The adapter holds this same list instance, so the callback adds rows here and calls
     * notifyDataSetChanged rather than replacing the list.
     */
    public ArrayList<HistoryItem> rewards;
    public int count;
    public HistoryAdapter adapter;

    /**
     * Stops and hides the loader and shows binding.container. It is used for offline, empty and
     * failed loads.
     */
    public static void showEmptyState(RewardHistoryFragment fragment) {
        fragment.binding.animationView.cancelAnimation();
        fragment.binding.animationView.setVisibility(View.GONE);
        fragment.binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_reward_history, null, false);
        // id tracks the view being looked up, so the exception below names the first missing one:
        // layout_no_result, then loader, then recyclerView.
        int id = R.id.layout_no_result;
        RelativeLayout relativeLayout = root.findViewById(R.id.layout_no_result);
        if (relativeLayout != null) {
            id = R.id.loader;
            LottieAnimationView lottieAnimationView = root.findViewById(R.id.loader);
            if (lottieAnimationView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    // The inflated root must be a FrameLayout, or the cast throws
                    // ClassCastException.
                    binding = new FrameLottieRecyclerBinding((FrameLayout) root, relativeLayout, lottieAnimationView, recyclerView);
                    setupRecyclerView();
                    return binding.frameLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private void setupRecyclerView() {
        activity = getActivity();
        // rewards is created before the adapter, which receives this instance.
        rewards = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HistoryAdapter(activity, rewards);
        binding.recyclerView.setAdapter(adapter);
        // With no network no request is sent, and the empty state is shown at once.
        if (AppUtils.isNetworkAvailable(activity))
            ApiClient.getClient(activity)
                    .create(ApiService.class)
                    .getRewardHistory()
                    .enqueue(new RewardHistoryCallback(this));
        else showEmptyState(this);
    }
}
