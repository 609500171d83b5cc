/*
 * Loads the FAQ entries for the "type" intent extra and shows them in a RecyclerView. The response
 * fills the list the adapter holds, and an empty view is shown when nothing arrives.
 */
package com.belroza.kharch.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.FaqItem;
import com.belroza.kharch.account.DialogClickListener;
import com.belroza.kharch.adapters.FaqAdapter;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The questions and answers for the "type" extra (account, spin, scratch, invite, ...).
 */
public class FaqActivity extends AppCompatActivity {
    public FaqActivity context;
    /**
     * Final and shared with FaqAdapter, so adding to this list and then notifying the adapter
     * updates the screen.
     */
    public final List<FaqItem> faqList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_faq);
        findViewById(R.id.back).setOnClickListener(new DialogClickListener(this, 1));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FaqAdapter adapter = new FaqAdapter(this, faqList);
        recyclerView.setAdapter(adapter);
        // The extra is passed on as read. If the intent carries no "type", the request is sent
        // with null.
        ApiClient.getClient(context).create(ApiService.class).getFaq(getIntent().getStringExtra("type"))
                .enqueue(new Callback<List<FaqItem>>() {
                    @Override
                    public void onResponse(Call<List<FaqItem>> call, Response<List<FaqItem>> response) {
                        // Replies that are not 2xx add nothing. The empty view below then shows
                        // because the list is still empty.
                        if (response.isSuccessful()) {
                            faqList.addAll(response.body());
                            adapter.notifyDataSetChanged();
                        }
                        // The empty view is checked after every response, whether the request
                        // succeeded or not.
                        findViewById(R.id.emptyView).setVisibility(faqList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<FaqItem>> call, Throwable t) {
                        // A network or parsing failure leaves the list as it is and shows the
                        // empty view.
                        findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                    }
                });
    }
}
