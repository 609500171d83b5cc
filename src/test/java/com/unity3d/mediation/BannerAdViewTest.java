package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.server.EventEndpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Banners, the SDK's worker pool and its main-thread executor, after the SDK has initialized. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdViewTest {
    private static final String[] HOSTS = {"hostname.instantiation", "hostname.tracking", "hostname.diagnostics", "hostname.s2s"};
    private static final String PLACEMENT = "adunit.Banner_Android.placement";
    private EventEndpoint endpoint;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ActivityController<Activity> controller;
    private BannerAdView banner;

    @Before
    public void setUp() throws Exception {
        endpoint = new EventEndpoint(0);
        for (String host : HOSTS) {
            System.setProperty(host, endpoint.url());
        }
        ServiceContainer.instance = null;
        MediationSdk.initialize(RuntimeEnvironment.getApplication(), "game-1", new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                events.add("initialized");
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                events.add("init failed");
            }
        });
        MediationSdkTest.await(() -> events.contains("initialized"));
        events.clear();
        controller = Robolectric.buildActivity(Activity.class).setup();
        banner = new BannerAdView(controller.get(), "Banner_Android", BannerAdViewSize.BANNER);
        controller.get().setContentView(banner);
        banner.setListener(new IBannerAdViewListener() {
            @Override
            public void onBannerAdViewLoaded(BannerAdView view) {
                events.add("loaded on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onBannerAdViewFailedLoad(BannerAdView view, LoadError error, String message) {
                events.add("failed " + error);
            }

            @Override
            public void onBannerAdViewClicked(BannerAdView view) {
                events.add("clicked");
            }

            @Override
            public void onBannerAdViewRefreshed(BannerAdView view, LoadError error, String message) {
                events.add("refreshed " + error);
            }
        });
    }

    @After
    public void tearDown() {
        endpoint.stop();
        for (String host : HOSTS) {
            System.clearProperty(host);
        }
        System.clearProperty(PLACEMENT);
    }

    private void waitFor(int count) throws InterruptedException {
        MediationSdkTest.await(() -> events.size() == count);
    }

    @Test
    public void bannerShowsTheNetworkViewAndRefreshesOnlyWhileResumed() throws Exception {
        banner.load();
        waitFor(1);
        assertEquals(AdState.SHOWING, banner.adState.getState());
        banner.getChildAt(0).performClick();
        waitFor(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(3);
        assertEquals("the refreshed view replaces the old one", 1, banner.getChildCount());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no refresh in the background", 3, events.size());
        System.setProperty(PLACEMENT, "");
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(4);
        assertEquals("[loaded on main true, clicked, refreshed null, refreshed NO_FILL]", events.toString());
        assertEquals("a failed refresh keeps the shown ad", 1, banner.getChildCount());
    }

    @Test
    public void bannerWithoutAFillingLineItemFailsItsLoad() throws Exception {
        System.setProperty(PLACEMENT, "");
        banner.load();
        waitFor(1);
        assertEquals("[failed NO_FILL]", events.toString());
        assertEquals(AdState.UNLOADED, banner.adState.getState());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void workerTasksRunOnNamedThreadsAndTheirFailuresAreReported() throws Exception {
        ServiceContainer.instance.executor.submit(() -> {
            events.add(Thread.currentThread().getName());
            ServiceContainer.instance.mainThreadExecutor.execute(() -> events.add("main " + Looper.getMainLooper().isCurrentThread()));
            throw new IllegalStateException("task failed");
        });
        waitFor(2);
        assertEquals("main true", events.get(1));
        assertEquals(true, events.get(0).matches("unity-mediation-thread-\\d+"));
        MediationSdkTest.await(() -> endpoint.posts("/api/v2/diagnostic").stream().anyMatch(p -> p.contains("task failed")));
    }
}
