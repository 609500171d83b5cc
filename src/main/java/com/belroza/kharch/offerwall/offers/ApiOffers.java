package com.belroza.kharch.offerwall.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.AppItem;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;


/**
 * A third-party offer feed: the settings name its URL and keys (feedConfig), then
 * OffersResponseCallback turns the feed into rows.
 */
public class ApiOffers extends AppCompatActivity {
    /**
     * A hand-made holder for the two views this screen uses.
     */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final View emptyView;

        public Binding(RecyclerView recyclerView, View emptyView) {
            this.recyclerView = recyclerView;
            this.emptyView = emptyView;
        }
    }

    public Binding binding;
    public Context host;
    public JSONObject config;
    public boolean nested;
    public String arrayKey;
    public int index;
    public String valueKey;
    public String imageUrl;
    /**
     * The list starts empty and is never null.
     */
    public List<AppItem> offers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        host = this;
        binding = new Binding(findViewById(R.id.recyclerView), findViewById(R.id.emptyView));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The feed shows its rows as they arrive; until then the empty view stands.
        findViewById(R.id.loader).setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The feed's URL (relative to the server's) and its key names come with the settings.
        config = new JSONObject(App.settings.getFeedConfig());
        // The opt getters return false, "" or 0 for an absent key, so a missing key does not
        // throw.
        nested = config.optBoolean("nested");
        arrayKey = config.optString("array_key");
        // With no "index" key this is 0.
        index = config.optInt("index");
        valueKey = config.optString("value_key");
        imageUrl = config.optString("image_url");
        // Every config field is set before the call is enqueued, so the callback given this
        // activity sees them filled in.
        ApiClient.getClient(this).create(ApiService.class).getApiOffers(App.settings.getFeedUrl()).enqueue(new OffersResponseCallback(this));
    }
}
