package com.pollfish;

import java.util.concurrent.CountDownLatch;

/**
 * Runs on the UI thread before a banner line item loads, so
 * the UI work already posted for the banner (a show, a destroy) is done first, then releases the
 * waiting worker. The shown ad stays until the next one is shown (BannerAdView.addView), so a
 * failed refresh keeps it (posted with type 1).
 */
public final class LatchReleaseTask implements Runnable {
    public final CountDownLatch latch;

    public LatchReleaseTask(Object loader, Object adapter, CountDownLatch latch, int type) {
        this.latch = latch;
    }

    @Override
    public final void run() {
        // With a latch of count one, one countDown releases every waiting thread, and later calls
        // do nothing.
        latch.countDown();
    }
}
