/*
 * Fills the notification list from the server reply and then marks the notifications read. An
 * unsuccessful or empty reply hides the shimmer and shows the empty view. Otherwise each item is
 * appended to activity.notificationList with ad placeholders mixed in, and the adapter is told the
 * whole set changed. Only a non-empty list sends the read request, whose reply goes to
 * ReadNotificationCallback, and a failed list request is ignored.
 */
package com.belroza.kharch.account;

import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.Responsemodel.NotificationModel;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationListCallback implements Callback<List<NotificationModel>> {
    public final NotificationActivity activity;

    @Override
    public final void onResponse(Call<List<NotificationModel>> call, Response<List<NotificationModel>> response) {
        if (!response.isSuccessful() || response.body().size() == 0) {
            activity.binding.shimmerLayout.stopShimmer();
            activity.binding.shimmerLayout.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < response.body().size(); i++) {
            activity.notificationList.add(response.body().get(i));
            // adCounter lives on the activity, so it carries over between calls and counts only
            // real notifications. With an interval of 3 the list becomes n1, n2, n3, ad, n4, n5,
            // n6, ad.
            activity.adCounter++;
            // After every adInterval notifications, insert an ad placeholder for the configured network.
            if (activity.adCounter == App.settings.getAdInterval()) {
                // The counter resets even when the ad type matches none of the three networks, so
                // no placeholder is added in that case and counting starts again.
                activity.adCounter = 0;
                if (App.settings.getAdType().equals(AppConstants.FIRST_AD_NETWORK)) {
                    NotificationModel adItem = new NotificationModel();
                    // viewType 3, 4 and 5 tag placeholders for the first, second and third
                    // network, and a placeholder carries no other set data.
                    adItem.viewType = 3;
                    activity.notificationList.add(adItem);
                } else if (App.settings.getAdType().equals(AppConstants.SECOND_AD_NETWORK)) {
                    NotificationModel adItem = new NotificationModel();
                    adItem.viewType = 4;
                    activity.notificationList.add(adItem);
                } else if (App.settings.getAdType().equals(AppConstants.THIRD_AD_NETWORK)) {
                    NotificationModel adItem = new NotificationModel();
                    adItem.viewType = 5;
                    activity.notificationList.add(adItem);
                }
            }
        }
        activity.binding.shimmerLayout.stopShimmer();
        activity.binding.shimmerLayout.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        try {
            ApiClient.getClient(activity.context).create(ApiService.class).readNotification(AppUtils.buildRequest("", 11, 0)).enqueue(new ReadNotificationCallback(activity));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(Call<List<NotificationModel>> call, Throwable t) {
    }

    public NotificationListCallback(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }
}
