/*
 * Shows a mixed history list of plain coin transactions, reward redemptions and native ad slots,
 * with the kind chosen per item by getItemViewType. onCreateViewHolder maps each type to a layout
 * and holder. onBindViewHolder fills only the two history kinds and leaves the ad holders to fill
 * themselves. Reward rows wire two copy listeners and a details listener, which reach back into
 * this adapter's context and items through the holder's adapter field. Each bound history holder
 * is marked not recyclable.
 */
package com.belroza.kharch.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.holder.AdmobNativeAdHolder;
import com.ads.androidsdk.sdk.holder.FacebookNativeAdHolder;
import com.ads.androidsdk.sdk.holder.StartAppNativeAdHolder;
import com.pollfish.internal.x0;
import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.utils.AppUtils;

import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Holds the most recently created holder.
     */
    public RecyclerView.ViewHolder holder;
    /**
     * Supplies resources and strings, and is passed to the ad holders. The copy listeners cast it
     * to Activity, so it needs to be one.
     */
    public Context context;
    public LayoutInflater inflater;
    public List<HistoryItem> items;

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the bind code the owning adapter's items and context.
         */
        public final HistoryAdapter adapter = HistoryAdapter.this;
        public TextView amount;
        public TextView date;
        public TextView remark;

        public HistoryViewHolder(View view) {
            super(view);
            this.amount = view.findViewById(R.id.amount);
            this.date = view.findViewById(R.id.date);
            this.remark = view.findViewById(R.id.remark);
        }
    }

    public final class RewardHistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * The copy listeners reach the adapter's context through this field.
         */
        public final HistoryAdapter adapter = HistoryAdapter.this;
        public TextView title;
        public TextView coinUsed;
        public TextView date;
        public TextView remark;
        public TextView status;

        public TextView giftCode;
        /**
         * Shown only for the Success and Reject statuses; its click handler is replaced on every
         * bind.
         */
        public LinearLayout moreDetail;
        public LinearLayout remarkLayout;
        public LinearLayout giftCodeLayout;
        public TextView tapToCopy;

        public RewardHistoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.coinUsed = view.findViewById(R.id.coinUsed);
            this.date = view.findViewById(R.id.date);
            this.remark = view.findViewById(R.id.remark);
            this.status = view.findViewById(R.id.status);
            this.moreDetail = view.findViewById(R.id.more_detail);
            this.remarkLayout = view.findViewById(R.id.lyt_remark);
            this.giftCodeLayout = view.findViewById(R.id.lytGiftcode);
            this.giftCode = view.findViewById(R.id.giftcode);
            this.tapToCopy = view.findViewById(R.id.tapToCopy);
        }
    }

    public HistoryAdapter(Context context, List<HistoryItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * An item's own nonzero viewType takes priority, which is how ad slots with types 3, 4 and 5
     * enter the list. Otherwise an item with a rewardDetail is a reward row (1) and anything else
     * is a plain transaction (0). For example, viewType 0 with rewardDetail set gives 1.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position).viewType != 0) {
            return this.items.get(position).viewType;
        }

        if (this.items.get(position).rewardDetail() != null) {
            return 1;
        }

        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Cleared on each call, so the field ends up holding the holder made by the latest call.
        holder = null;
        // Type mapping: 0 is HistoryViewHolder, 1 is RewardHistoryViewHolder, 3 is
        // FacebookNativeAdHolder, 4 is AdmobNativeAdHolder and 5 is StartAppNativeAdHolder.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType == 5) {
                            View view = inflater.inflate(R.layout.startapp_native_ad_layout, viewGroup, false);
                            // Each ad holder gets the accent colour as a six-digit hex string.
                            // Masking with 0x00FFFFFF drops the alpha byte, so an accent of
                            // 0xFF2ABF88 formats as "#2ABF88".
                            holder = new StartAppNativeAdHolder(view, context,
                                    String
                                            .format("#%06X",
                                                    context
                                                            .getResources()
                                                            .getColor(R.color.colorAccent)
                                                            & 0x00FFFFFF));
                        }
                    } else {
                        View view = inflater.inflate(R.layout.item_admob_native_ads, viewGroup, false);

                        FrameLayout adplaceholder =  view.findViewById(R.id.fl_adplaceholder);

                        // This holder also gets App.adProvider's placement id and the
                        // fl_adplaceholder frame to fill.
                        holder = new AdmobNativeAdHolder(view, context, App.adProvider.placementId(),
                                String
                                        .format("#%06X",
                                                context
                                                        .getResources()
                                                        .getColor(R.color.colorAccent)
                                                        & 0x00FFFFFF),
                                adplaceholder);
                    }
                } else {
                    View view = inflater.inflate(R.layout.item_facebook_ads, viewGroup, false);
                    // This holder gets the same placement id and colour string, plus the
                    // native_ad_container view.
                    holder = new FacebookNativeAdHolder(view, context, App.adProvider.placementId(),
                            String
                                    .format("#%06X",
                                            context
                                                    .getResources()
                                                    .getColor(R.color.colorAccent)
                                                    & 0x00FFFFFF),
                            view.findViewById(R.id.native_ad_container));
                }
            } else {
                holder = new RewardHistoryViewHolder(inflater.inflate(R.layout.item_reward_history, viewGroup, false));
            }
        } else {
            holder = new HistoryViewHolder(inflater.inflate(R.layout.item_history, viewGroup, false));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder; ad types match
        // neither branch below and bind nothing.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                RewardHistoryViewHolder rewardHistoryViewHolder = (RewardHistoryViewHolder) holder;
                // Marking the holder not recyclable keeps RecyclerView from reusing it for another
                // row, so visibility and colours left over from one item are not carried into
                // another.
                rewardHistoryViewHolder.setIsRecyclable(false);
                HistoryItem item = rewardHistoryViewHolder.adapter.items.get(position);
                rewardHistoryViewHolder.title.setText(item.title());
                // Coins used are always shown in red. The label is the coin_used string, a space,
                // then the amount, so an amount of 100 ends in " 100".
                int parseColor = Color.parseColor("#ff0000");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(rewardHistoryViewHolder.adapter.context.getString(R.string.coin_used));
                stringBuilder.append(" ");
                stringBuilder.append(item.amount());
                rewardHistoryViewHolder.coinUsed.setText(stringBuilder.toString());
                rewardHistoryViewHolder.coinUsed.setTextColor(parseColor);
                // Reward rows format the item's date field; plain rows below format timestamp
                // instead.
                rewardHistoryViewHolder.date.setText(AppUtils.formatDate(item.date()));
                rewardHistoryViewHolder.remark.setText(item.remark());

                // Only "Success" and "Reject" reveal the details. Other statuses show pending in
                // the date's colour with the details hidden, and a null status throws.
                if (item.status().equals("Success")) {
                    rewardHistoryViewHolder.moreDetail.setVisibility(View.VISIBLE);
                    rewardHistoryViewHolder.status.setText(rewardHistoryViewHolder.adapter.context.getString(R.string.completed));
                    rewardHistoryViewHolder.status.setTextColor(rewardHistoryViewHolder.adapter.context.getResources().getColor(R.color.green));
                } else if (item.status().equals("Reject")) {
                    rewardHistoryViewHolder.moreDetail.setVisibility(View.VISIBLE);
                    rewardHistoryViewHolder.status.setText(rewardHistoryViewHolder.adapter.context.getString(R.string.reject));
                    rewardHistoryViewHolder.status.setTextColor(rewardHistoryViewHolder.adapter.context.getResources().getColor(R.color.red));
                } else {
                    rewardHistoryViewHolder.moreDetail.setVisibility(View.GONE);
                    rewardHistoryViewHolder.status.setText(rewardHistoryViewHolder.adapter.context.getString(R.string.pending));
                    rewardHistoryViewHolder.status.setTextColor(rewardHistoryViewHolder.date.getTextColors());
                }

                // The gift code layout is shown only for an item with a code, so a reused view
                // never shows another item's code.
                if (item.giftCode() != null) {
                    rewardHistoryViewHolder.giftCodeLayout.setVisibility(View.VISIBLE);
                    rewardHistoryViewHolder.giftCode.setText(item.giftCode());
                } else {
                    rewardHistoryViewHolder.giftCodeLayout.setVisibility(View.GONE);
                }

                // Both copy listeners are created new on each bind and capture this item, so they
                // copy the code of the row being shown.
                rewardHistoryViewHolder.giftCode.setOnClickListener(new CopyGiftCodeClickListener(rewardHistoryViewHolder, item));

                rewardHistoryViewHolder.tapToCopy.setOnClickListener(new CopyCodeClickListener(rewardHistoryViewHolder, item));

                // The details handler is replaced on each bind with one built from this holder.
                rewardHistoryViewHolder.moreDetail.setOnClickListener(new x0(rewardHistoryViewHolder, 5));
                return;
            }
            // Ad rows with types 3, 4 and 5 need nothing bound here.
            return;
        }
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.setIsRecyclable(false);
        // Plain transaction rows read the item through the holder's adapter reference.
        HistoryItem item = historyViewHolder.adapter.items.get(position);
        historyViewHolder.remark.setText(item.remark());
        StringBuilder newStringBuilder = new StringBuilder();
        // The date line joins the title and the formatted timestamp, so the title "Daily Bonus"
        // gives "Daily Bonus | " followed by the formatted time.
        newStringBuilder.append(item.title());
        newStringBuilder.append(" | ");
        newStringBuilder.append(AppUtils.formatDate(item.timestamp()));
        historyViewHolder.date.setText(newStringBuilder.toString());
        int creditColor = Color.parseColor("#2ABF88");
        int debitColor = Color.parseColor("#ff0000");
        String type = item.type();
        // Only "credit" (green, "+" prefix) and "debit" (red, "-" prefix) set the amount. Any
        // other type leaves the amount view as inflated, and a null type throws.
        if (type.equals("credit")) {
            historyViewHolder.amount.setTextColor(creditColor);
            StringBuilder amountText = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder("+");
            amountText.append(item.amount());
            historyViewHolder.amount.setText(amountText.toString());
        } else if (type.equals("debit")) {
            historyViewHolder.amount.setTextColor(debitColor);
            StringBuilder amountText = ai.calnovex.sdk.data.model.BannerPosition.newStringBuilder("-");
            amountText.append(item.amount());
            historyViewHolder.amount.setText(amountText.toString());
        }
    }

    @Override
    public final int getItemCount() {
        // The count includes ad slot items, since they are entries in the same list.
        return this.items.size();
    }
}
