/*
 * Shows FAQ entries as question-and-answer rows from item_faq, with no click handling. Each bind
 * sets the question text and the answer text prefixed with a pointing-hand emoji.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.FaqItem;

import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<FaqItem> items;

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView faq;
        public TextView answer;

        public FaqViewHolder(View view) {
            super(view);
            this.faq = view.findViewById(R.id.faq);
            this.answer = view.findViewById(R.id.answer);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public FaqAdapter(Context context, List<FaqItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FaqViewHolder(this.inflater.inflate(R.layout.item_faq, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
        faqViewHolder.faq.setText(this.items.get(position).question());
        // The answer is appended to a StringBuilder, so a null answer shows as the text "null"
        // after the emoji.
        StringBuilder newStringBuilder = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder("👉🏻 ");
        newStringBuilder.append(this.items.get(position).answer());
        faqViewHolder.answer.setText(newStringBuilder.toString());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
