package androidx.room;

import com.unity3d.mediation.BannerAdView;
import com.belroza.kharch.Responsemodel.AppListItem;
import com.belroza.kharch.offerwall.offers.CpiOfferCallback;
import com.belroza.kharch.offerwall.offers.OffersFragment;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

public final class b0 implements Runnable {
    /** Selects which of the bundled tasks {@link #run()} performs. */
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        // target must match the cast of the selected case; case 0 repeats the c0 task found in a0.
        switch (type) {
            case 0: {
                c0 helper = (c0) target;
                com.fyber.offerwall.m.g(helper, "this$0");
                helper.callback.a();
                return;
            }
            case 1:
                BannerAdView.cancelRefresh((BannerAdView) target);
                return;
            default: {
                OffersFragment offersFragment = (OffersFragment) target;
                // position must index the offer to request; that element is cast to
                // AppListItem, and the reply goes to a CpiOfferCallback for this fragment.
                ApiClient.getClient(offersFragment.activity).create(ApiService.class)
                        .requestOffer(AppUtils.encode(((AppListItem) offersFragment.offers.get(offersFragment.position)).getOfferId(), 8, 8))
                        .enqueue(new CpiOfferCallback(offersFragment));
                return;
            }
        }
    }

    public b0(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
