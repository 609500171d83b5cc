/*
 * Shows the coin store as a vertical list. onCreate inflates the layout, binds it, and wires an
 * adapter over the stores list before the layout manager and adapter go onto the RecyclerView. The
 * store request is queued as the last step, and its reply goes to a StoreListCallback that is
 * given this activity.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.StoreResponse;
import com.belroza.kharch.account.ToolbarClickListener;
import com.belroza.kharch.adapters.CoinStoreAdapter;
import com.belroza.kharch.databinding.BannerRecyclerBinding;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin store: coin packs from the server; Buy opens PaymentActivity.
 */
public class StoreList extends AppCompatActivity {

    public StoreList context;
    public BannerRecyclerBinding binding;
    /**
     * Final, so the list handed to the adapter in onCreate is never swapped for another object.
     */
    public final List<StoreResponse.CoinStoreItem> stores = new ArrayList<>();
    public CoinStoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root. The cast needs that root to be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_store_list, null, false);
        setContentView(root);
        binding = BannerRecyclerBinding.bind(root);
        context = this;
        adapter = new CoinStoreAdapter(this, stores);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.imageView.setOnClickListener(new ToolbarClickListener(this, 4));
        // Queued only after binding, context and adapter are assigned, so the callback, which
        // receives this activity, finds them set.
        ApiClient.getClient(this).create(ApiService.class).getStore().enqueue(new StoreListCallback(this));
    }
}
