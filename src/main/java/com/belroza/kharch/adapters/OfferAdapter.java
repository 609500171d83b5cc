/*
 * Renders offer items in one of two layouts, chosen for the whole adapter by the category flag.
 * Category tiles show image and title, and offer rows add an HTML description and a coin badge.
 * onCreateViewHolder picks the holder type from the flag, and onBindViewHolder branches on the
 * holder's class, so the two always agree. Each holder keeps its outer adapter and hands itself to
 * a click listener when built.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.OfferItem;
import com.belroza.kharch.account.PromoNavClickListener;
import com.belroza.kharch.account.ToolbarClickListener;
import com.belroza.kharch.listener.ItemClickListener;

import java.util.List;

/**
 * Offer rows (image, title, HTML description, coin badge) or, with category set, category tiles
 * (image, title). A tap goes to listener with the row's position.
 */
public final class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickListener listener;
    public final LayoutInflater inflater;
    /**
     * The wildcard lets a list of any OfferItem subtype be passed, such as the List of
     * DailyOfferModel from DailyOffer. Items are only read here.
     */
    public final List<? extends OfferItem> items;
    /**
     * Fixed at construction. getItemViewType is not overridden, so every holder of one adapter is
     * the same kind.
     */
    public final boolean category;

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final OfferAdapter adapter = OfferAdapter.this;
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;
        public final TextView coins;

        public OfferViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.tvTitle);
            subtitle = view.findViewById(R.id.subtitle);
            coins = view.findViewById(R.id.coins);
            // Offer rows use a PromoNavClickListener, while category tiles use a
            // ToolbarClickListener.
            view.setOnClickListener(new PromoNavClickListener(this, 5));
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final OfferAdapter adapter = OfferAdapter.this;
        public final ImageView image;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.tvTitle);
            view.setOnClickListener(new ToolbarClickListener(this, 5));
        }
    }

    public OfferAdapter(Context context, List<? extends OfferItem> items, boolean category) {
        // Only the inflater is kept from the context, and Glide takes its context from each row's
        // view instead.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the layout depends only on category.
        return category ? new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false))
                : new OfferViewHolder(inflater.inflate(R.layout.item_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferItem item = items.get(position);
        // Branches on the holder's class rather than on category, which matches the type made in
        // onCreateViewHolder.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder h = (CategoryViewHolder) holder;
            h.title.setText(item.getTitle());
            Glide.with(h.itemView.getContext()).load(item.getImage()).placeholder(R.drawable.placdeholder).into(h.image);
            return;
        }
        OfferViewHolder h = (OfferViewHolder) holder;
        h.title.setText(item.getTitle());
        // A null description becomes an empty string before Html.fromHtml, so the subtitle shows
        // blank.
        h.subtitle.setText(Html.fromHtml(item.getDescription() == null ? "" : item.getDescription()));
        // Built by string concatenation, so coins of 50 show as " +50" with a leading space.
        h.coins.setText(" +" + item.getCoins());
        // override(150, 150) makes Glide size offer images to 150 by 150 pixels, while category
        // tiles load at the view's size.
        Glide.with(h.itemView.getContext()).load(item.getImage()).placeholder(R.drawable.placdeholder).override(150, 150).into(h.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
