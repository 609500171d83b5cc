/*
 * Lists leaderboard entries with a name, a rank number, a formatted coin total and a profile
 * picture loaded by Glide. Ranks are the row position plus 4, and the picture's URL is built
 * according to the user's login type. The context given to the constructor is used both for
 * inflating rows and for nothing else here.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.LeaderboardResponse;
import com.belroza.kharch.restApi.ApiConfig;
import com.belroza.kharch.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, since this adapter keeps no inflater of its own.
     */
    public Context context;
    public List<LeaderboardResponse.LeaderboardItem> items;

    public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView rank;

        public TextView coins;
        public CircleImageView profileImage;

        public LeaderboardViewHolder(View view) {
            super(view);

            this.name = view.findViewById(R.id.tvName);
            this.coins = view.findViewById(R.id.coins);
            this.profileImage =  view.findViewById(R.id.profile_image);
            RelativeLayout layout = view.findViewById(R.id.layout);
            this.rank = view.findViewById(R.id.rank);
        }
    }

    public LeaderboardAdapter(List<LeaderboardResponse.LeaderboardItem> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_leaderboard, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
        LeaderboardResponse.LeaderboardItem leaderboardItem = this.items.get(position);
        leaderboardViewHolder.name.setText(leaderboardItem.name());
        StringBuilder newStringBuilder = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder("");
        // The rank is position + 4, so the first row (position 0) shows 4 and the tenth row shows
        // 13.
        newStringBuilder.append(position+4);
        leaderboardViewHolder.rank.setText(newStringBuilder.toString());
        // The coin text comes from AppUtils.formatCoins rather than the raw value.
        leaderboardViewHolder.coins.setText(AppUtils.formatCoins(leaderboardItem.coins()));
        String image;
        // A "google" login uses profileImage unchanged as the URL. Any other login type puts
        // ApiConfig.profileImageBaseUrl in front, so "u1.jpg" becomes the base followed by
        // "u1.jpg". A null loginType throws.
        if (leaderboardItem.loginType().equals("google")) {
            image = leaderboardItem.profileImage();
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ApiConfig.profileImageBaseUrl);
            stringBuilder.append(leaderboardItem.profileImage());
            image = stringBuilder.toString();
        }
        // The userpro placeholder shows until the picture loads at 150×150.
        Glide.with(leaderboardViewHolder.itemView.getContext()).load(image).placeholder(R.drawable.userpro).override(150, 150).into(leaderboardViewHolder.profileImage);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
