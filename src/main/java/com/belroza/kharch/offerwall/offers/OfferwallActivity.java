/*
 * Shows the offerwall list. onCreate inflates activity_offer_list and builds the binding by hand.
 * It puts an OfferAdapter over the items list into the RecyclerView, then enqueues getOfferwall()
 * with an OfferwallCallback given this activity. The binding, items and adapter fields are public,
 * so code holding the activity can reach them. showError turns the loader off and shows emptyView
 * instead.
 */
package com.belroza.kharch.offerwall.offers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.OfferItem;
import com.belroza.kharch.account.LeaderboardClickListener;
import com.belroza.kharch.adapters.OfferAdapter;
import com.belroza.kharch.databinding.LottieRecyclerBinding;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * Offerwall: lists the partner walls from getOfferwall() as tiles; a tap opens the wall's URL.
 */
public class OfferwallActivity extends AppCompatActivity implements ItemClickListener {
    public LottieRecyclerBinding binding;
    /**
     * Created with the activity and handed to the adapter in onCreate; onItemClick indexes this
     * same list by the tapped position.
     */
    public List<OfferItem> items = new ArrayList<>();
    public OfferAdapter adapter;

    /** Stops the loader and shows the "no offers" text. */
    public static void showError(OfferwallActivity activity) {
        // Reads binding, so it assumes onCreate has already run; before that binding is null.
        activity.binding.animationView.cancelAnimation();
        activity.binding.animationView.setVisibility(View.GONE);
        activity.findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_offer_list, null);
        // The root of activity_offer_list must be a RelativeLayout, or this cast throws
        // ClassCastException.
        binding = new LottieRecyclerBinding((RelativeLayout) root, root.findViewById(R.id.loader), root.findViewById(R.id.recyclerView));
        setContentView(root);
        adapter = new OfferAdapter(this, items, true);
        // Row taps come back to onItemClick through this listener field.
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new LeaderboardClickListener(this, 3));
        // The request is asynchronous, so items is empty until it answers. ApiClient posts the
        // callback to the main thread, so it may touch views.
        ApiClient.getClient(this).create(ApiService.class).getOfferwall().enqueue(new OfferwallCallback(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must match the adapter's positions in items. If no app can handle the URL,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getUrl())));
    }
}
