/*
 * Binds AppItem rows into the same item_apps layout, with a title, an HTML subtitle, a coins label
 * and a Glide image, and opens each row's link when the row is tapped. The tap builds a
 * LinkClickListener from this adapter and the link of the row at the holder's current position.
 * That listener then starts the view intent through this adapter's context.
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
import com.belroza.kharch.Responsemodel.AppItem;

import java.util.List;

public final class AppsAdapter extends RecyclerView.Adapter {
    /**
     * Kept because LinkClickListener starts the link's activity through it.
     */
    public Context context;
    public LayoutInflater inflater;
    public List<AppItem> items;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView coins;
        public TextView title;
        public TextView subtitle;

        public AppViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.image = view.findViewById(R.id.image);
            this.coins = view.findViewById(R.id.coins);
            this.subtitle = view.findViewById(R.id.subtitle);
            CardView cardView = view.findViewById(R.id.cv);
            // The row click opens the link of the row current at click time.
            view.setOnClickListener(v -> new LinkClickListener(AppsAdapter.this, items.get(getAdapterPosition()).link).onClick(v));
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public AppsAdapter(Context context, List<AppItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppViewHolder(this.inflater.inflate(R.layout.item_apps, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        appViewHolder.title.setText(this.items.get(position).title);
        try {
            // If HTML parsing or setText throws, the exception is dropped and the subtitle is left
            // unchanged.
            appViewHolder.subtitle.setText(Html.fromHtml(this.items.get(position).subtitle));
        } catch (Exception unused) {
        }
        // The coin count is appended after the " +" seed, so 50 coins give a label ending in "50".
        StringBuilder newStringBuilder = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder(" +");
        newStringBuilder.append(this.items.get(position).coins);
        appViewHolder.coins.setText(newStringBuilder.toString());
        // The placeholder here is the loading drawable rather than placdeholder; images are
        // requested at 150×150.
        Glide.with(appViewHolder.itemView.getContext()).load(this.items.get(position).image).placeholder(R.drawable.loading).override(150, 150).into(appViewHolder.image);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
