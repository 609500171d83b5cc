package com.belroza.kharch.adapters;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.activities.PaymentActivity;

import java.util.Objects;

/**
 * Opens PaymentActivity for the coin-store row under the tapped Buy button and passes that row's
 * fields as string extras.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final CoinStoreAdapter.CoinStoreViewHolder coinStoreHolder;
    public final View view;

    @Override
    public final void onClick(View view) {
        CoinStoreAdapter.CoinStoreViewHolder coinStoreViewHolder = this.coinStoreHolder;
        View view2 = this.view;
        Objects.requireNonNull(coinStoreViewHolder);
        Intent intent = new Intent(view2.getContext(), PaymentActivity.class);
        String str = "coin";
        // The row is looked up by adapter position when tapped, not when bound. A holder without a
        // position (-1) makes get() throw.
        String coin = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).coin();
        // The extra keys "coin", "amount", "amount_inr", "id", "productID" and "title" must match
        // what PaymentActivity reads.
        intent.putExtra(str, coin);
        String str2 = "amount";
        String amount = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).amount();
        intent.putExtra(str2, amount);
        String str3 = "amount_inr";
        String amountInr = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).amountInr();
        intent.putExtra(str3, amountInr);
        String str4 = "id";
        String id = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).id();
        intent.putExtra(str4, id);
        String str5 = "productID";
        String productId = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).productId();
        intent.putExtra(str5, productId);
        String str6 = "title";
        String title = coinStoreViewHolder.adapter.items.get(coinStoreViewHolder.getAdapterPosition()).title();
        intent.putExtra(str6, title);
        // Starts the activity from the row view's context.
        view2.getContext().startActivity(intent);
    }

    public PaymentClickListener(CoinStoreAdapter.CoinStoreViewHolder coinStoreViewHolder, View view) {
        this.coinStoreHolder = coinStoreViewHolder;
        this.view = view;
    }
}
