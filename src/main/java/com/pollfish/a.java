package com.pollfish;

import com.unity3d.mediation.BannerAdView;

import java.util.concurrent.CountDownLatch;

/**
 * Bundled lambda (shrunk name). Type 1: runs on the UI thread before a banner line item loads,
 * taking the previous network view and its attach tracker out of the banner, then releases the
 * waiting worker.
 */
public final class a implements Runnable {
    public final Object a;
    public final Object b;
    public final CountDownLatch c;
    public final int d;

    public a(Object loader, Object adapter, CountDownLatch latch, int type) {
        this.a = loader;
        this.b = adapter;
        this.c = latch;
        this.d = type;
    }

    @Override
    public final void run() {
        BannerAdView.BannerLoadListener loader = (BannerAdView.BannerLoadListener) a;
        loader.this$0.removeAllViews();
        loader.this$0.visibilityTracker.set(null);
        c.countDown();
    }
}
