/*
 * Shows games in a three-column grid that is loaded once from the server when the screen is
 * created, and opens a game's link when its cell is tapped. onCreate points the adapter at the
 * games list and makes this activity its click listener, then enqueues the request. The callback
 * appends to that same list and notifies the adapter, so a position given to onItemClick indexes
 * games directly. The empty view shows after a failed call or when a reply leaves the list empty.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.GameResponse;
import com.belroza.kharch.account.HomeExitClickListener;
import com.belroza.kharch.adapters.GameAdapter;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The games list; a tapped game opens its link. */
public class Games extends AppCompatActivity implements ItemClickListener {
    public Games context;
    /**
     * Passed to the adapter and filled only by the response callback, so it stays empty until a
     * good reply arrives.
     */
    public final List<GameResponse.GameItem> games = new ArrayList<>();
    public GameAdapter adapter;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        context = this;
        emptyView = findViewById(R.id.emptyView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GameAdapter(this, games);
        // Registers this activity so that taps in the grid reach onItemClick.
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new HomeExitClickListener(this, 1));

        ApiClient.getClient(context).create(ApiService.class).getGames().enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(@NonNull Call<GameResponse> call, @NonNull Response<GameResponse> response) {
                // Items are added only for a successful HTTP reply whose status field equals
                // "201". Any other reply leaves the list as it was.
                if (response.isSuccessful() && "201".equals(response.body().getStatus())) {
                    games.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
                // Runs for every reply, so a rejected reply with nothing loaded still shows the
                // empty view.
                emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<GameResponse> call, @NonNull Throwable t) {
                // String concatenation turns a null message into the text null instead of passing
                // null to makeText.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes games directly. link() gives the address
        // that AppUtils.openLink opens.
        AppUtils.openLink(context, games.get(position).link());
    }
}
