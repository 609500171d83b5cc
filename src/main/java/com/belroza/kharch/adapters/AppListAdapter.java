/*
 * Shows a list of AppListItem rows in item_apps cards, each with a title, an HTML-rendered
 * subtitle, a coins label and an image loaded by Glide. A tap on a row goes to the host through
 * the public listener field, along with the row's position. The list passed to the constructor is
 * kept by reference, so the host must notify the adapter after it changes that list.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.AppListItem;
import com.belroza.kharch.listener.ItemClickListener;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Set by the host after construction; a tap on a row while this is still null throws a
     * NullPointerException.
     */
    public ItemClickListener listener;
    public LayoutInflater inflater;
    public List<AppListItem> items;

    public final class AppListViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView coins;
        public TextView title;
        public TextView subtitle;

        public AppListViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.image = view.findViewById(R.id.image);
            this.coins = view.findViewById(R.id.coins);
            this.subtitle = view.findViewById(R.id.subtitle);
            CardView cv = view.findViewById(R.id.cv);
            // The row click goes to the adapter's listener with the position current at click time.
            view.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public AppListAdapter(Context context, List<AppListItem> list) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppListViewHolder(this.inflater.inflate(R.layout.item_apps, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppListViewHolder appViewHolder = (AppListViewHolder) holder;
        appViewHolder.title.setText(this.items.get(position).title());
        try {
            // The subtitle is parsed as HTML. If parsing or setText throws, the exception is
            // dropped and the view keeps the text it already had, and the 13sp size is not applied
            // either.
            appViewHolder.subtitle.setText(Html.fromHtml(this.items.get(position).subtitle()));
            appViewHolder.subtitle.setTextSize(13.0f);
        } catch (Exception unused) {
        }
        // The coin count is appended after the builder seeded with " +", so an item with 50 coins
        // gives a label ending in "50".
        StringBuilder newStringBuilder = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder(" +");
        newStringBuilder.append(this.items.get(position).coins());
        appViewHolder.coins.setText(newStringBuilder.toString());
        // Glide requests the item's image at 150×150 pixels and shows placdeholder until it
        // arrives.
        Glide.with(appViewHolder.itemView.getContext()).load(this.items.get(position).image()).placeholder(R.drawable.placdeholder).override(150, 150).into(appViewHolder.image);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
