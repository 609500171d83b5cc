/*
 * Starts PaymentActivity for the coin pack in the tapped row. It passes the pack's coin, amount,
 * amount_inr, id, productID and title as string extras. The pack is read at click time from the
 * holder's adapter at the holder's current position, so a rebound holder sends the pack it
 * currently shows.
 */
package com.belroza.kharch.adapters;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.activities.PaymentActivity;

import java.util.Objects;

public final class PaymentClickListener implements View.OnClickListener {
    public final CoinStoreAdapter.CoinStoreViewHolder coinStoreViewHolder;
    /**
     * The row view, whose context starts the payment activity in place of the clicked button's.
     */
    public final View view;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(coinStoreViewHolder);
        Intent intent = new Intent(this.view.getContext(), PaymentActivity.class);
        // Each extra re-reads the current position. If the holder has no position (-1), the list's
        // get call throws.
        String coin = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).coin();
        intent.putExtra("coin", coin);
        String amount = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).amount();
        intent.putExtra("amount", amount);
        String amountInr = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).amountInr();
        intent.putExtra("amount_inr", amountInr);
        String id = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).id();
        intent.putExtra("id", id);
        String productId = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).productId();
        intent.putExtra("productID", productId);
        String title = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).title();
        intent.putExtra("title", title);
        this.view.getContext().startActivity(intent);
    }

    public PaymentClickListener(CoinStoreAdapter.CoinStoreViewHolder coinStoreViewHolder, View view) {
        this.coinStoreViewHolder = coinStoreViewHolder;
        this.view = view;
    }
}
