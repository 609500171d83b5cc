/*
 * Shows game tiles with a title and a Glide-loaded image, and reports taps to the host through the
 * public itemClickListener along with the tapped row's position. Each image URL is
 * ApiConfig.gameImageBaseUrl joined directly with the item's image value.
 */
package com.belroza.kharch.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jackandphantom.circularimageview.RoundedImage;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.GameResponse;
import com.belroza.kharch.listener.ItemClickListener;
import com.belroza.kharch.restApi.ApiConfig;

import java.util.List;

public final class GameAdapter extends RecyclerView.Adapter {
    /**
     * The host must set this before any tap, because a null listener throws when a row is clicked.
     */
    public ItemClickListener itemClickListener;
    public LayoutInflater inflater;
    public List<GameResponse.GameItem> items;

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        public RoundedImage image;
        public TextView title;

        public GameViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.title);
            // The row click goes to the host's itemClickListener with the position current at click time.
            view.setOnClickListener(v -> itemClickListener.onItemClick(v, getAdapterPosition()));
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public GameAdapter(Context context, List<GameResponse.GameItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GameViewHolder(this.inflater.inflate(R.layout.item_game, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameViewHolder = (GameViewHolder) holder;
        gameViewHolder.title.setText(this.items.get(position).title());
        // The URL is plain concatenation with no separator added, so an image value "x.png" loads
        // gameImageBaseUrl followed directly by "x.png". Glide requests it at 200×200 and shows
        // placdeholder in the meantime.
        Glide.with(gameViewHolder.itemView.getContext()).load(ApiConfig.gameImageBaseUrl + this.items.get(position).image()).placeholder(R.drawable.placdeholder).override(200, 200).into(gameViewHolder.image);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
