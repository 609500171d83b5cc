package com.pollfish;

import java.util.concurrent.CountDownLatch;

/**
 * Bundled lambda (shrunk name). Type 1: runs on the UI thread before a banner line item loads, so
 * the UI work already posted for the banner (a show, a destroy) is done first, then releases the
 * waiting worker. The shown ad stays until the next one is shown (BannerAdView.addView), so a
 * failed refresh keeps it.
 */
public final class a implements Runnable {
    public final CountDownLatch c;

    public a(Object loader, Object adapter, CountDownLatch latch, int type) {
        this.c = latch;
    }

    @Override
    public final void run() {
        c.countDown();
    }
}
