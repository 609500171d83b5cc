/*
 * Robolectric tests of BannerAdView against a local event endpoint, with the SDK initialized
 * before each test. One listener per banner writes each callback into events, tagged with whether
 * it ran on the main thread, and the tests wait on that list through MediationSdkTest.await, which
 * idles the main looper between polls. The refresh test drives pause and resume through the
 * activity controller and advances the main looper's clock; the others check that a no-fill first
 * load or a network view that cannot be attached leaves the banner UNLOADED, and that a
 * ResumableTimer scheduled during a pause waits for the resume.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.server.EventEndpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** BannerAdView: shown on screen, clicks, refresh only while the activity is resumed, a failed first load or view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdViewTest {
    private EventEndpoint endpoint;
    /**
     * Copy-on-write so the polling test thread can read the list while callbacks append to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ActivityController<Activity> controller;

    @Before
    public void setUp() throws Exception {
        endpoint = MediationSdkTest.startEndpoint();
        MediationSdkTest.initializeSdk();
        controller = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        // Clears the host properties and ServiceContainer.instance, so nothing of this test's SDK
        // setup carries into the next.
        MediationSdkTest.stopEndpoint(endpoint);
    }

    private BannerAdView load(String adUnitId) {
        BannerAdView banner = banner(adUnitId);
        banner.load();
        return banner;
    }

    /**
     * Sets the banner as the activity's whole content before anything loads, then installs the
     * listener; load() is left to the caller so the show-runnable test can skip it.
     */
    private BannerAdView banner(String adUnitId) {
        BannerAdView banner = new BannerAdView(controller.get(), adUnitId, BannerAdViewSize.BANNER);
        controller.get().setContentView(banner);
        banner.setListener(new IBannerAdViewListener() {
            @Override
            public void onBannerAdViewLoaded(BannerAdView view) {
                events.add("loaded on main " + Looper.getMainLooper().isCurrentThread());
            }

            @Override
            public void onBannerAdViewFailedLoad(BannerAdView view, LoadError error, String message) {
                events.add("failed " + error);
            }

            @Override
            public void onBannerAdViewClicked(BannerAdView view) {
                events.add("clicked on main " + Looper.getMainLooper().isCurrentThread());
            }

            @Override
            public void onBannerAdViewRefreshed(BannerAdView view, LoadError error, String message) {
                events.add("refreshed " + error);
            }
        });
        return banner;
    }

    @Test
    public void shownBannerHearsClicksAndRefreshesOnlyWhileResumed() throws Exception {
        BannerAdView banner = load("Banner_Android");
        // loadCount is set once the refresh timer is scheduled, so the pause below cannot race it.
        MediationSdkTest.await(() -> events.size() == 1 && banner.loadCount.get() == 1);
        // A successful load shows the banner at once, so its state is SHOWING rather than LOADED.
        assertEquals(AdState.SHOWING, banner.adState.getState());
        View first = banner.getChildAt(0);
        // The network's view is the banner's only child, and clicking it must reach the listener
        // as the second event.
        first.performClick();
        MediationSdkTest.await(() -> events.size() == 2);

        controller.pause();
        // Ninety seconds of looper time while paused is far beyond the 31 that later suffice after
        // the resume; the loop then idles and sleeps 20 times so any late result from another
        // thread can post back before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse("no refresh while paused", events.contains("refreshed null"));
        controller.resume();
        // After the resume, 31 seconds bring one refresh with no error, and the new view replaces
        // the old child instead of being added beside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        MediationSdkTest.await(() -> events.size() == 3);
        assertEquals("[loaded on main true, clicked on main true, refreshed null]", events.toString());
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));
    }

    @Test
    public void failedFirstLoadIsReportedAndUnloadsTheBanner() throws Exception {
        BannerAdView banner = load("Banner_NoFill");
        MediationSdkTest.await(() -> events.contains("failed NO_FILL"));
        assertEquals(AdState.UNLOADED, banner.adState.getState());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void aNetworkViewThatCannotBeAddedFailsTheLoadAndIsNotReportedLoaded() throws Exception {
        // banner() without load(): the show runnable is run directly with a view that already has
        // a FrameLayout parent, and Android refuses to add a view that already has a parent.
        BannerAdView banner = banner("Banner_Android");
        View taken = new View(controller.get());
        new FrameLayout(controller.get()).addView(taken);
        new BannerShowRunnable(new BannerAdRequest(banner, null, null, null, null, 0L, 1, "auction-1"), taken,
                null, null, null, null, 0L, 1).run();
        MediationSdkTest.await(() -> events.contains("failed UNKNOWN"));
        // The whole list is compared, so the failure must be the only callback: no "loaded" report
        // may accompany it.
        assertEquals("[failed UNKNOWN]", events.toString());
        assertEquals(AdState.UNLOADED, banner.adState.getState());
    }

    @Test
    public void aTimerAddedWhileTheActivityPausesRunsAfterTheResume() {
        ActivityStateTracker tracker = banner("Banner_Android").activityStateTracker;
        int[] runs = {0};
        ResumableTimer[] timer = {null};
        // The timer is created inside the tracker's listener, that is while the pause itself is
        // being dispatched, which is the case under test; the one-element arrays let the lambdas
        // set the timer and count runs.
        tracker.listeners.add(state -> {
            if (timer[0] == null) {
                timer[0] = new ResumableTimer(tracker, () -> runs[0]++);
            }
        });
        controller.pause();
        timer[0].schedule(1000L);
        // Two seconds of looper time pass the 1000 ms delay, yet the paused timer must not run;
        // after the resume the same two seconds must run it exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, runs[0]);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, runs[0]);
    }
}
