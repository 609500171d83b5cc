package com.belroza.kharch.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.adapters.HistoryAdapter;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import java.util.ArrayList;

/**
 * Shows the user's reward history, with a loader until the request finishes.
 */
public class RewardHistoryFragment extends androidx.fragment.app.m {
    public androidx.work.impl.constraints.trackers.o binding;
    public androidx.fragment.app.n activity;
    public ArrayList<HistoryItem> rewards;
    /**
     * Rewards seen since the last ad row; the callback increments and resets it.
     */
    public int count;
    public HistoryAdapter adapter;

    /**
     * Stops and hides the loader, then shows the no-result layout.
     */
    public static void showEmptyState(RewardHistoryFragment fragment) {
        ((LottieAnimationView) fragment.binding.c).c();
        ((LottieAnimationView) fragment.binding.c).setVisibility(8);
        ((RelativeLayout) fragment.binding.b).setVisibility(0);
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = n().inflate(R.layout.fragment_reward_history, null, false);
        // The id is updated before each lookup so the exception names the first view that is
        // missing.
        int i = R.id.layout_no_result;
        RelativeLayout relativeLayout = (RelativeLayout) androidx.appcompat.d.e(inflate, R.id.layout_no_result);
        if (relativeLayout != null) {
            i = R.id.loader;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.appcompat.d.e(inflate, R.id.loader);
            if (lottieAnimationView != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) androidx.appcompat.d.e(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    binding = new androidx.work.impl.constraints.trackers.o((FrameLayout) inflate, relativeLayout, lottieAnimationView, recyclerView);
                    setupRecyclerView();
                    return (FrameLayout) binding.a;
                }
            }
        }
        // Reached only if one of the three required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private void setupRecyclerView() {
        activity = h();
        // The adapter holds this same list, so later adds through the callback become visible on
        // notify.
        rewards = new ArrayList<>();
        ((RecyclerView) binding.d).setHasFixedSize(true);
        h();
        ((RecyclerView) binding.d).setLayoutManager(new LinearLayoutManager(1));
        adapter = new HistoryAdapter(h(), rewards);
        ((RecyclerView) binding.d).setAdapter(adapter);
        // With no network no request is sent, and the loader is never stopped here.
        if (AppUtils.isNetworkAvailable(activity))
            ApiClient.getClient(h())
                    .create(ApiService.class)
                    .getRewardHistory()
                    .enqueue(new RewardHistoryCallback(this));
    }

    @Override
    public final void G() {
        F = true;
    }

    @Override
    public final void L() {
        F = true;
    }
}
