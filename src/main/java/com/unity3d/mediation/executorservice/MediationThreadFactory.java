/*
 * Creates threads named from a fixed prefix and a counter owned by this factory instance.
 */
package com.unity3d.mediation.executorservice;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediationThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet returns 1 on the first call, so names start at unity-mediation-thread-1,
        // and the atomic counter gives concurrent callers distinct numbers.
        String format = String.format(Locale.ENGLISH, "%s-%d", "unity-mediation-thread", threadCount.incrementAndGet());
        return new Thread(runnable, format);
    }
}
