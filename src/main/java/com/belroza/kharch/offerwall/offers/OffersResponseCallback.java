/*
 * Turns a raw JSON reply from a configurable offer API into AppItem rows on ApiOffers's list. The
 * JSON keys for the array, link, campaign id, title, description and amount are all read from
 * apiOffers.config. Image URLs come from a nested array when nested is set; otherwise
 * apiOffers.imageUrl is used as it stands. Each parsed offer is added to apiOffers.offers, and the
 * recycler gets a fresh AppsAdapter over that list.
 */
package com.belroza.kharch.offerwall.offers;

import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.Responsemodel.AppItem;
import com.belroza.kharch.adapters.AppsAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OffersResponseCallback implements Callback<ResponseBody> {
    public final ApiOffers apiOffers;

    public OffersResponseCallback(ApiOffers apiOffers) {
        this.apiOffers = apiOffers;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        System.out.println("responseOFAPI=>" + response.body());
        // An HTTP error brings no body, and nothing is added.
        if (!response.isSuccessful()) {
            return;
        }
        try {
            // The top-level array's name is read from config key "json_array".
            JSONArray jsonArray = new JSONObject(response.body().string()).getJSONArray(apiOffers.config.getString("json_array"));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject offer = jsonArray.getJSONObject(i);
                // With nested set, each offer's image is read from element index of its arrayKey
                // array, then written to the shared apiOffers.imageUrl before it is copied into
                // the item.
                if (apiOffers.nested) {
                    JSONArray creatives = offer.getJSONArray(apiOffers.arrayKey);
                    apiOffers.imageUrl = creatives
                            .getJSONObject(apiOffers.index).getString(apiOffers.valueKey);
                }
                String offerLink = offer.getString(apiOffers.config.getString("key_offer_link"));

                // Put the current user's id into the offer link
                try {
                    // The userid config value is split at its first '=', so for "uid=USER" keys[0]
                    // is "uid". If the link contains the whole config value, it is replaced by
                    // "uid=" plus the session user id. Otherwise the id is inserted after every
                    // "uid=" in the link. Any exception here leaves the link unchanged.
                    String key = apiOffers.config.getString("userid");
                    String[] keys = key.split("=", 2);

                    if (offerLink.contains(apiOffers.config.getString("userid"))) {
                        offerLink = offerLink.replace(apiOffers.config.getString("userid"), keys[0] + "=" + App.session.getUserId());
                    } else {
                        offerLink = offerLink.replace(keys[0] + "=", keys[0] + "=" + App.session.getUserId());
                    }
                } catch (Exception ignore) {
                }

                String campId = offer.getString(apiOffers.config.getString("key_campid"));
                String offerName = offer.getString(apiOffers.config.getString("key_title"));
                String offerDesc = offer.getString(apiOffers.config.getString("key_description"));
                String offerImage = apiOffers.imageUrl;
                String offerAmount = offer.getString(apiOffers.config.getString("key_amount"));
                AppItem item = new AppItem(offerName, offerDesc, offerImage, offerAmount, offerLink);

                apiOffers.offers.add(item);
                apiOffers.binding.recyclerView.setVisibility(View.VISIBLE);
                apiOffers.binding.emptyView.setVisibility(View.GONE);


                AppsAdapter adapter = new AppsAdapter(apiOffers.host, apiOffers.offers);
                apiOffers.binding.recyclerView.setAdapter(adapter);
            }
        } catch (JSONException | IOException jsonError) {
            jsonError.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        System.out.println("responseOFAPI=>" + t.getMessage());
    }
}
