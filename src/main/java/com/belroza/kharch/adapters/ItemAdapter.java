/*
 * Binds reward items to rows of item_reward. onCreateViewHolder inflates a row and wraps it in a
 * holder. onBindViewHolder fills the title, coin count and image for a position, and getItemCount
 * reads the list size. Each holder keeps its outer adapter in a field and hands itself to an
 * ActionClickListener when built.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.RewardsResponse;
import com.belroza.kharch.account.ActionClickListener;
import com.belroza.kharch.listener.ItemClickListener;

import java.util.List;

/**
 * Lists the rewards that can be redeemed: image, title and coin cost. A row tap goes to listener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    public final Context context;
    /**
     * Assigned straight from the constructor argument. After the caller changes that list, this
     * adapter must be notified for rows to update.
     */
    public final List<RewardsResponse.RewardItem> items;
    /**
     * Not set by the constructor, so it stays null until the owner assigns it.
     */
    public ItemClickListener listener;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter adapter = ItemAdapter.this;
        public final ImageView image;
        public final TextView title;
        public final TextView coins;

        public ItemViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.title);
            this.coins = view.findViewById(R.id.coins);
            // Set once when the holder is made, and recycled holders keep the same listener across
            // rebinds.
            view.setOnClickListener(new ActionClickListener(this, 5));
        }
    }

    public ItemAdapter(Context context, List<RewardsResponse.RewardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        RewardsResponse.RewardItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // String.valueOf turns the count into text, so setText never reads a number as a string
        // resource id.
        holder.coins.setText(String.valueOf(item.getCoins()));
        // The placeholder drawable shows in the image view while Glide loads the item's image.
        Glide.with(context).load(item.getImage()).placeholder(R.drawable.placdeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
