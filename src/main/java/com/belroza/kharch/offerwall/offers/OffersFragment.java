/*
 * Shows a list of offers fetched from the server, and opens a bottom sheet with details when one
 * is tapped. onCreateView builds the binding, the list and its adapter, then calls loadOffers,
 * whose callback appends results to the shared offers list and swaps the loading animation for the
 * recycler. On failure that callback shows the empty container instead. onItemClick records the
 * tapped index in position, which CpiOfferCallback later reads to remove that offer.
 */
package com.belroza.kharch.offerwall.offers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.androidsdk.sdk.format.TaskRunner;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jackandphantom.circularimageview.RoundedImage;
import com.belroza.kharch.R;
import com.belroza.kharch.account.DialogClickListener;
import com.belroza.kharch.Responsemodel.AppListItem;
import com.belroza.kharch.adapters.AppListAdapter;
import com.belroza.kharch.databinding.FrameLottieRecyclerBinding;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersFragment extends Fragment implements ItemClickListener {
    public FrameLottieRecyclerBinding binding;
    public int position;
    public FragmentActivity activity;
    /**
     * Raw list shared by reference with the adapter, with items cast to AppListItem on read; it is
     * changed in place so the adapter always sees the same object.
     */
    public ArrayList offers;
    public String advertisingId = "";
    public AppListAdapter adapter;

    /**
     * Stops and hides the loading animation and reveals the container view; the recycler's
     * visibility is left as it was.
     */
    public static void showEmptyState(OffersFragment fragment) {
        fragment.binding.animationView.cancelAnimation();
        fragment.binding.animationView.setVisibility(View.GONE);
        fragment.binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameLottieRecyclerBinding.bind(inflater.inflate(R.layout.fragment_offers, container, false));
        activity = requireActivity();

        // The adapter holds this same list object, so changing the list and then calling
        // notifyDataSetChanged is enough to refresh the rows.
        offers = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AppListAdapter(activity, offers);
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);

        // Without network no request is sent, and the empty state is shown at once.
        if (AppUtils.isNetworkAvailable(activity)) loadOffers();
        else showEmptyState(this);
        AsyncTask.execute(new TaskRunner(OffersFragment.this, 2));
        return binding.frameLayout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before the dialog is filled, so that a later reply handled by CpiOfferCallback
        // removes this same row.
        this.position = position;
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.activity_complete_offer);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        TextView title = dialog.findViewById(R.id.tvTitle);
        TextView get = dialog.findViewById(R.id.get);
        TextView desc = dialog.findViewById(R.id.desc);
        RoundedImage imageView = dialog.findViewById(R.id.images);

        // Every field comes from the offer at the stored index; the description is HTML and is
        // rendered through Html.fromHtml.
        title.setText(((AppListItem) offers.get(this.position)).getTitle());
        get.setText(((AppListItem) offers.get(this.position)).getButtonText());
        desc.setText(Html.fromHtml(((AppListItem) offers.get(this.position)).getDescription()));
        Glide.with(activity).load(((AppListItem) offers.get(this.position)).getImageUrl()).into(imageView);
        dialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(dialog, 5));
        dialog.findViewById(R.id.startoffer).setOnClickListener(new StartOfferListener(OffersFragment.this, dialog));
    }

    /**
     * Appends every offer in the response to offers without clearing it first. CpiOfferCallback
     * clears the list before calling this, so a reload there does not duplicate rows.
     */
    public final void loadOffers() {
        ApiClient.getClient(activity).create(ApiService.class).getOffers().enqueue(new Callback<List<AppListItem>>() {
            @Override
            public void onResponse(Call<List<AppListItem>> call, Response<List<AppListItem>> response) {
                // An empty list counts as no offers and shows the empty state, just like an HTTP
                // error or a network failure.
                if (response.isSuccessful() && response.body().size() != 0) {
                    for (int i = 0; i < response.body().size(); i++) {
                        offers.add(response.body().get(i));
                    }
                    binding.animationView.cancelAnimation();
                    binding.animationView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmptyState(OffersFragment.this);
                }
            }

            @Override
            public void onFailure(Call<List<AppListItem>> call, Throwable t) {
                showEmptyState(OffersFragment.this);
            }
        });
    }
}
