package com.unity3d.mediation.anrmonitor;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.unity3d.mediation.reporting.ReportSink;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Watches the main thread while the app is in the foreground: each watchdog check posts a
 * heartbeat, and a heartbeat still unanswered at the next check is an ANR, reported with a thread
 * dump.
 */
public final class AnrMonitor implements LifecycleObserver {
    public final AnrWatchdog watchdog;
    public final AnrStackCollector collector;
    public final AnrDetector detector;
    public final ReportSink reporter;
    /**
     * Bound to the main looper, so whatever is posted runs on the main thread, the thread being
     * watched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A heartbeat is posted and not answered yet. */
    public final AtomicBoolean heartbeatPending = new AtomicBoolean(false);
    /** Heartbeats posted so far. */
    public final AtomicLong heartbeatCount = new AtomicLong();
    /** The last heartbeat the main thread answered. */
    public final AtomicLong answeredHeartbeat = new AtomicLong();

    public AnrMonitor(AnrWatchdog watchdog, AnrStackCollector collector, AnrDetector detector, ReportSink reporter) {
        this.watchdog = watchdog;
        this.collector = collector;
        this.detector = detector;
        this.reporter = reporter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        // Checks run every threshold, so a heartbeat is judged one interval after it was posted;
        // at the default 5000 ms a stall is reported 5 to 10 seconds after it begins.
        watchdog.start(this::check, detector.thresholdMillis);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        // Stopping when the app leaves the foreground keeps a paused app from being checked.
        watchdog.stop();
    }

    public final void check() {
        // While a heartbeat is pending no new one is posted; the detector decides whether this
        // stall was already reported.
        if (heartbeatPending.get()) {
            if (detector.isNewAnr(true, heartbeatCount.get())) {
                try {
                    reporter.sendAnrEvent(EventType.EVENT_TYPE_ANR_DETECTED,
                            Collections.singletonMap("ANR_TRACE", collector.collect(reporter)));
                } catch (Exception e) {
                    com.google.android.gms.common.internal.service.MediationLog.error("Exception while reporting ANR: ", e);
                }
            }
            return;
        }
        // The count is raised before pending is set, so a check that sees pending reads this
        // heartbeat's number.
        heartbeatCount.incrementAndGet();
        heartbeatPending.set(true);
        mainHandler.post(new androidx.room.a0(this, 2));
    }
}
