/*
 * Loads the daily offers into an OfferAdapter in row mode and answers taps as the adapter's
 * ItemClickListener. onCreate wires the list and then queues the request, whose callback hides the
 * loader and shows either the list or the empty view. onItemClick records the tapped position,
 * then opens a bottom sheet for that offer with separate listeners for the link and submit
 * buttons. offerList is shared by the adapter and onItemClick, so a row position indexes the same
 * list in both.
 */
package com.belroza.kharch.offerwall.offers;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.DailyOfferModel;
import com.belroza.kharch.account.HomeExitClickListener;
import com.belroza.kharch.account.MultiActionClickListener;
import com.belroza.kharch.adapters.OfferAdapter;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily offers: a tap opens a sheet to open the offer's link or to submit proof of it.
 */
public class DailyOffer extends AppCompatActivity implements ItemClickListener {
    public Context context;
    /**
     * Index into offerList of the last tapped row, set in onItemClick before the sheet is shown.
     */
    public int position;
    /**
     * The same list object is given to the adapter, so addAll followed by notifyDataSetChanged
     * updates the rows.
     */
    public List<DailyOfferModel> offerList = new ArrayList<>();
    public OfferAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        context = this;
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // false picks offer rows with a description and coin badge rather than category tiles.
        adapter = new OfferAdapter(this, offerList, false);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new MultiActionClickListener(this, 3));
        ApiClient.getClient(this).create(ApiService.class).getDailyOffers().enqueue(new Callback<List<DailyOfferModel>>() {
            @Override
            public void onResponse(Call<List<DailyOfferModel>> call, Response<List<DailyOfferModel>> response) {
                // The loader is hidden on every outcome: rows, empty reply, error code or failure.
                findViewById(R.id.loader).setVisibility(View.GONE);
                // A 2xx with an empty list is handled like an error. The empty view shows, and the
                // list is not made visible.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // Appends to the list, which is still empty here because the request is made
                    // once per onCreate.
                    offerList.addAll(response.body());
                    recyclerView.setVisibility(View.VISIBLE);
                    // Rebinds every row, since the rows were added in bulk.
                    adapter.notifyDataSetChanged();
                } else {
                    findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<DailyOfferModel>> call, Throwable t) {
                findViewById(R.id.loader).setVisibility(View.GONE);
                findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        this.position = position;
        DailyOfferModel offer = offerList.get(position);
        // A new sheet is made for each tap and not stored. The link listener is given it directly.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        // The content has to be set before the sheet's findViewById calls, or those lookups return
        // null.
        sheet.setContentView(R.layout.sheet_daily_offer);
        ((TextView) sheet.findViewById(R.id.tvTitle)).setText(offer.getTitle());
        ((TextView) sheet.findViewById(R.id.desc)).setText(Html.fromHtml(offer.getDescription()));
        // Unlike the list rows, this image load sets no placeholder.
        Glide.with(this).load(offer.getImage()).into((ImageView) sheet.findViewById(R.id.images));
        sheet.findViewById(R.id.openLink).setOnClickListener(new OpenOfferLinkListener(this, sheet));
        sheet.findViewById(R.id.submit).setOnClickListener(new HomeExitClickListener(this, 3));
        sheet.show();
    }
}
