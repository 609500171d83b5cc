/*
 * Handles toolbar and item taps on eight targets, chosen by the integer type given with the
 * target. The actions are signing in from FrontSignup, opening the configured website, opening
 * Games, going back from several screens, forwarding a category row click to its adapter listener,
 * and opening FaqActivity with type "cpi". The target is an Object so a view holder fits too, and
 * each branch casts it, so a wrong pairing throws ClassCastException on click. Type 7 and any
 * other value go to the Promote back branch.
 */
package com.belroza.kharch.account;

import android.content.Intent;
import android.view.View;

import com.google.android.play.core.assetpacks.ScreenTransitions;
import com.belroza.kharch.App;
import com.belroza.kharch.activities.AboutusActivity;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.Games;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.RewardCategory;
import com.belroza.kharch.activities.StoreList;
import com.belroza.kharch.adapters.OfferAdapter;
import com.belroza.kharch.offerwall.offers.CpaOffer;
import com.belroza.kharch.promo.Promote;

public final class ToolbarClickListener implements android.view.View.OnClickListener {

    public final int type;
    public final Object target;

    public ToolbarClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((FrontSignup) target).login(view);
                return;
            case 1:
                ((AboutusActivity) target).openLink(App.config.getWebsite());
                return;
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.startActivity(new Intent(mainActivity.context, Games.class));
                return;
            }
            case 3: {
                RewardCategory rewardCategory = (RewardCategory) target;
                rewardCategory.onBackPressed();
                return;
            }
            case 4: {
                StoreList storeList = (StoreList) target;
                storeList.onBackPressed();
                return;
            }
            case 5: {
                OfferAdapter.CategoryViewHolder holder = (OfferAdapter.CategoryViewHolder) target;
                // Position is read at click time and is -1 (NO_POSITION) while the row is being
                // removed.
                holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
                return;
            }
            case 6: {
                CpaOffer cpaOffer = (CpaOffer) target;
                cpaOffer.startActivity(new Intent(cpaOffer.context, FaqActivity.class).putExtra("type", "cpi"));
                ScreenTransitions.slide(cpaOffer.context);
                return;
            }
            default: {
                Promote promote = (Promote) target;
                promote.onBackPressed();
            }
        }
    }
}
