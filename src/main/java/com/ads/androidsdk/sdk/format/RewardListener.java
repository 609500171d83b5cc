/*
 * One class serves three unrelated callback interfaces, and what target must be depends on which
 * callback runs. The reward callback casts it to InterstitialAdManager, onSuccess to
 * FirebaseMessaging, and j to the scheduling class n. Calling a callback with any other target
 * type throws ClassCastException.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.l0;

public final class RewardListener implements OnUserEarnedRewardListener,
        com.google.android.datatransport.runtime.synchronization.b.a, OnSuccessListener {

    public final Object target;

    public RewardListener(Object target) {
        this.target = target;
    }

    @Override
    public final Object j() {
        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.n) target).i.a();
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        l0 subscriber = (l0) result;
        // Only when messaging.g.b() is true and subscriber.h.a() is non-null does it go on. It
        // then reads subscriber.g under the subscriber's own lock and calls g(0L) only when that
        // was false.
        if (messaging.g.b() && subscriber.h.a() != null) {
            boolean syncing;
            synchronized (subscriber) {
                syncing = subscriber.g;
            }
            if (!syncing) {
                subscriber.g(0L);
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Handle the reward.
        ((InterstitialAdManager) target).adReady = false;
        Log.d("AdNetwork_Interstital", "The user earned the reward.");
    }

}
