/*
 * Fetches the ranked user list once and splits it. The first three entries are written as text
 * into three fixed views, and each later entry goes into others, which the list adapter shows.
 * Rank numbers come from list position, so the order the server sends is the ranking. A failed
 * call or an unsuccessful reply leaves the screen as it was laid out.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.LeaderboardResponse;
import com.belroza.kharch.account.LeaderboardClickListener;
import com.belroza.kharch.adapters.LeaderboardAdapter;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Users ranked by coins: the top three on top, rank 4 on in the list.
 */
public class Leaderboard extends AppCompatActivity {
    /**
     * Holds the entries from index 3 on. The adapter was built over this list, so rows appear by
     * adding here and then notifying.
     */
    public final List<LeaderboardResponse.LeaderboardItem> others = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        findViewById(R.id.back).setOnClickListener(new LeaderboardClickListener(this, 1));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LeaderboardAdapter adapter = new LeaderboardAdapter(others, this);
        recyclerView.setAdapter(adapter);
        // View ids for ranks 1, 2 and 3, indexed by list positions 0 to 2.
        int[] top = {R.id.first, R.id.second, R.id.third};
        ApiClient.getClient(this).create(ApiService.class).getLeaderboard().enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                List<LeaderboardResponse.LeaderboardItem> ranked = response.body().getData();
                // With fewer than three users, only the first views are filled, the rest keep
                // their layout text, and others stays empty.
                for (int i = 0; i < ranked.size(); i++) {
                    // Example: at index 0, a user becomes "1. " plus the name, two spaces and the
                    // formatted coins. Entries at index 3 and above are appended to others.
                    if (i < 3) {
                        ((TextView) findViewById(top[i])).setText((i + 1) + ". " + ranked.get(i).name() + "  " + AppUtils.formatCoins(ranked.get(i).coins()));
                    } else {
                        others.add(ranked.get(i));
                    }
                }
                // One notify after the loop covers every row that was added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
            }
        });
    }
}
