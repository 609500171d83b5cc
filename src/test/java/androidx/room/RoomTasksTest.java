/*
 * Runs several tasks under Robolectric: a constraint-tracking worker that delegates to a worker
 * class named in its input, an ANR monitor's heartbeat check, and banner steps posted by b0 and b.
 * The worker helper sets the work manager's charging flag and an optional work spec before each
 * run, then reads the text field of the finished result. Main-looper work runs only when a test
 * idles the shadow looper, which is why each assertion sits before or after an idle call. The
 * banner test swaps the global ServiceContainer instance and restores it in finally.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.c0;
import androidx.work.impl.model.s;
import androidx.work.impl.utils.futures.c;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.unity3d.mediation.ActivityStateTracker;
import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.BannerAdViewSize;
import com.unity3d.mediation.ResumableTimer;
import com.unity3d.mediation.ServiceContainer;
import com.unity3d.mediation.anrmonitor.AnrDetector;
import com.unity3d.mediation.anrmonitor.AnrMonitor;
import com.unity3d.mediation.anrmonitor.AnrStackCollector;
import com.unity3d.mediation.anrmonitor.AnrWatchdog;
import com.unity3d.mediation.reporting.ReportSink;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The room tasks, each reached the way its caller posts it. */
@RunWith(RobolectricTestRunner.class)
public class RoomTasksTest {
    /**
     * Delegate completes its future at once with a message that includes the "user" input, so the
     * returned text proves the input data reached the delegate.
     */
    public static final class Delegate extends androidx.work.j {
        public Delegate(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public com.google.common.util.concurrent.a<a> startWork() {
            c<a> done = new c<>();
            done.j(new a("success from " + getInputData().b("user")));
            return done;
        }
    }

    /**
     * Throwing fails inside startWork itself, so a test can see how the wrapper handles a delegate
     * that throws.
     */
    public static final class Throwing extends androidx.work.j {
        public Throwing(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public com.google.common.util.concurrent.a<a> startWork() {
            throw new IllegalStateException("broken delegate");
        }
    }

    /** Runs a ConstraintTrackingWorker for the delegate; requiresCharging null stores no work spec. */
    private static String delegate(String className, Boolean requiresCharging, boolean charging) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UUID id = UUID.randomUUID();
        c0 workManager = c0.e(context);
        // The charging flag is set before the worker starts so its constraint check sees it.
        workManager.j_3.a = charging;
        if (requiresCharging != null) {
            // requiresCharging true with charging false gives the retry case; null stores no spec
            // at all.
            workManager.c.w().a.put(id.toString(), new s(id.toString(), requiresCharging));
        }
        Map<String, Object> input = new java.util.HashMap<>(Collections.singletonMap("user", "u1"));
        if (className != null) {
            // The class-name argument is left out when className is null, which gives the
            // missing-name case.
            input.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        }
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context,
                new WorkerParameters(id, new Data(input), Runnable::run, new WorkerFactory()));
        // Returns the text field c of the finished result, such as "success from u1", "failure" or
        // "retry".
        return worker.startWork().get().c;
    }

    @Test
    public void delegatingWorkerRunsTheNamedDelegateWhenConstraintsAreMet() throws Exception {
        assertEquals("success from u1", delegate(Delegate.class.getName(), true, true));
    }

    @Test
    public void delegatingWorkerFailsOrRetries() throws Exception {
        // A missing name, an unknown class and a missing spec each give failure, and a charging
        // requirement that is not met gives retry.
        assertEquals("failure", delegate(null, false, true));
        assertEquals("failure", delegate("no.such.Worker", false, true));
        assertEquals("failure", delegate(Delegate.class.getName(), null, true));
        assertEquals("retry", delegate(Delegate.class.getName(), true, false));
        // Constraints are met here, so the delegate runs, and its exception is expected to turn
        // into failure rather than escape.
        assertEquals("failure", delegate(Throwing.class.getName(), false, false));
    }

    @Test
    public void anrHeartbeatIsAnsweredOnTheMainThread() {
        List<EventType> reports = new ArrayList<>();
        ReportSink sink = new ReportSink() {
            @Override
            public String buildAnrTrace() {
                return "trace";
            }

            @Override
            public void sendAnrEvent(EventType eventType, Map<String, String> tags) {
                reports.add(eventType);
            }
        };
        AnrMonitor monitor = new AnrMonitor(new AnrWatchdog(), new AnrStackCollector.Default(), new AnrDetector(), sink);
        monitor.check();
        // The heartbeat is still pending after check because nothing has run on the main looper
        // yet.
        assertTrue(monitor.heartbeatPending.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(monitor.heartbeatPending.get());
        assertEquals(1L, monitor.answeredHeartbeat.get());
        // A second check after an answered heartbeat is expected to send no ANR report.
        monitor.check();
        assertTrue(reports.isEmpty());
    }

    @Test
    public void bannerStepsCancelTheRefreshStopLifecycleTrackingAndEmptyTheView() {
        ServiceContainer previous = ServiceContainer.instance;
        ServiceContainer.instance = new ServiceContainer(RuntimeEnvironment.getApplication());
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            BannerAdView banner = new BannerAdView(controller.get(), "Banner_Android", BannerAdViewSize.BANNER);
            // The tracker is forced to RESUMED so the timer counts as running.
            banner.activityStateTracker.state.set(ActivityStateTracker.ActivityState.RESUMED);
            int[] refreshes = {0};
            banner.refreshTimer = new ResumableTimer(banner.activityStateTracker, () -> refreshes[0]++);
            banner.refreshTimer.schedule(1000L);
            // After b0 with 1 runs, the refresh never fires, even after 2 s, well past its 1000 ms
            // delay.
            new b0(banner, 1).run();
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            assertEquals(0, refreshes[0]);

            new b(banner, 2).run();
            controller.pause();
            // After b with 2 runs, pausing the activity no longer changes the tracker's state, so
            // lifecycle tracking has stopped.
            assertEquals(ActivityStateTracker.ActivityState.RESUMED, banner.activityStateTracker.state.get());

            banner.addView(new View(controller.get()));
            banner.destroy();
            // Idling runs whatever destroy posted, after which the banner holds no children.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, banner.getChildCount());
        } finally {
            // Restoring the previous container keeps the swapped instance from leaking into other
            // tests.
            ServiceContainer.instance = previous;
        }
    }
}
