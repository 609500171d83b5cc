/*
 * Lists coin packs from the store response, showing each pack's title, coin count and a price
 * whose currency depends on the user's country. Each holder's buy button gets a
 * PaymentClickListener built with that holder. At click time the listener reads the pack at the
 * holder's current position from this adapter's items and starts the payment screen with it.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.R;

import java.util.List;

public final class CoinStoreAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<com.belroza.kharch.Responsemodel.StoreResponse.CoinStoreItem> items;

    public final class CoinStoreViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets PaymentClickListener reach this adapter's items through a holder.
         */
        public final CoinStoreAdapter adapter = CoinStoreAdapter.this;
        public Button buyButton;
        public TextView title;
        public TextView coin;
        public TextView amount;

        public CoinStoreViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.buyButton = view.findViewById(R.id.buy);
            this.coin = view.findViewById(R.id.coin);
            this.amount = view.findViewById(R.id.amount);
            // One listener is created per holder, not per bind. It looks the pack up by position
            // at click time, so it still matches after the holder is rebound to another row.
            this.buyButton.setOnClickListener(new PaymentClickListener(this, view));
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public CoinStoreAdapter(Context context, List<com.belroza.kharch.Responsemodel.StoreResponse.CoinStoreItem> list) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CoinStoreViewHolder(this.inflater.inflate(R.layout.item_coinstore, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CoinStoreViewHolder coinStoreViewHolder = (CoinStoreViewHolder) viewHolder;
        com.belroza.kharch.Responsemodel.StoreResponse.CoinStoreItem coinStoreItem = this.items.get(position);
        coinStoreViewHolder.title.setText(coinStoreItem.title());
        // The coin text is the coin value appended after a single-space seed.
        StringBuilder newStringBuilder = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder(" ");
        newStringBuilder.append(coinStoreItem.coin());
        coinStoreViewHolder.coin.setText(newStringBuilder.toString());
        // The check ignores case, so "IN" or "in" picks the rupee price from amountInr and any
        // other code picks the dollar price from amount. A null country code throws here.
        if (App.countryProvider.countryCode().equalsIgnoreCase("IN")) {
            StringBuilder rupeePrice = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder("₹");
            rupeePrice.append(this.items.get(position).amountInr());
            coinStoreViewHolder.amount.setText(rupeePrice.toString());
            // Returning here keeps the dollar text below from overwriting the rupee label.
            return;
        }
        StringBuilder dollarPrice = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder("$");
        dollarPrice.append(this.items.get(position).amount());
        coinStoreViewHolder.amount.setText(dollarPrice.toString());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
