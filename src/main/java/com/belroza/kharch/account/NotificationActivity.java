/*
 * Lists the user's notifications in a RecyclerView. onCreate starts a shimmer placeholder and
 * requests the notifications, and NotificationListCallback receives the reply. The inner adapter
 * reads rows straight from notificationList. Its viewType picks the layout: 0 gives a notification
 * row, while 3, 4 and 5 give Facebook, AdMob and StartApp native ad holders.
 */
package com.belroza.kharch.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.holder.AdmobNativeAdHolder;
import com.ads.androidsdk.sdk.holder.FacebookNativeAdHolder;
import com.ads.androidsdk.sdk.holder.StartAppNativeAdHolder;
import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.NotificationModel;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;
import com.belroza.kharch.utils.PrefsManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

/**
 * The user's notifications, with native ad rows mixed in; opening the list marks them read.
 */
public class NotificationActivity extends AppCompatActivity {
    public NotificationActivity context;
    public PrefsManager prefs;
    public Binding binding;
    /**
     * Holds notification rows and ad rows together. Whatever fills this list must notify adapter,
     * which reads from it directly.
     */
    public ArrayList<NotificationModel> notificationList = new ArrayList<>();
    public int adCounter;
    public RecyclerView.Adapter adapter;

    public static final class Binding {
        public ShimmerFrameLayout shimmerLayout;
        public View emptyView;
        public RecyclerView recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_notification);
        prefs = new PrefsManager(this);
        binding = new Binding();
        binding.shimmerLayout = findViewById(R.id.shimmerLayout);
        binding.emptyView = findViewById(R.id.emptyView);
        binding.recyclerView = findViewById(R.id.recyclerView);
        // The adapter is attached while the list is still empty. Rows appear only after the list
        // is filled and the adapter is notified.
        adapter = new NotificationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The shimmer starts before the request is sent. Nothing in this class stops it, so that
        // is left to the code that handles the reply.
        binding.shimmerLayout.startShimmer();
        ApiClient.getClient(context).create(ApiService.class).getNotifications()
                .enqueue(new NotificationListCallback(this));
    }

    /** Rows of notificationList: a notification (viewType 0) or a native ad (3, 4, 5). */
    final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Rows built from server data keep the int default of 0. Only rows given viewType 3, 4
            // or 5 become ads.
            return notificationList.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The mask drops the alpha byte, and %06X writes the remaining RGB as six hex digits.
            // For example, 0xFFFF4081 becomes "#FF4081".
            String accent = String.format("#%06X", getResources().getColor(R.color.colorAccent) & 0x00FFFFFF);
            // The two SDK holders take App.adProvider's placementId and the view each layout
            // provides as its ad container. The StartApp holder needs neither.
            if (viewType == 3) {
                View view = inflater.inflate(R.layout.item_facebook_ads, parent, false);
                return new FacebookNativeAdHolder(view, context, App.adProvider.placementId(), accent,
                        view.findViewById(R.id.native_ad_container));
            } else if (viewType == 4) {
                View view = inflater.inflate(R.layout.item_admob_native_ads, parent, false);
                return new AdmobNativeAdHolder(view, context, App.adProvider.placementId(), accent,
                        view.findViewById(R.id.fl_adplaceholder));
            } else if (viewType == 5) {
                return new StartAppNativeAdHolder(inflater.inflate(R.layout.startapp_native_ad_layout, parent, false), context, accent);
            }
            // Any viewType other than 3, 4 or 5 gets the plain notification layout, held by an
            // anonymous ViewHolder.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_notification, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only viewType 0 rows are filled here. Ad holders receive no bind work from this
            // adapter.
            if (getItemViewType(position) != 0) {
                return;
            }
            NotificationModel item = notificationList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.msg)).setText(item.getMessage());
            ((TextView) holder.itemView.findViewById(R.id.date)).setText(AppUtils.formatDate(item.getDate()));
        }

        @Override
        public int getItemCount() {
            // Counts ad rows as well as notifications.
            return notificationList.size();
        }
    }
}
