package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A shown banner and the SDK's thread plumbing (refresh and failed load: MediationSdkTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdViewTest {
    private static final String[] HOSTS = {"hostname.instantiation", "hostname.tracking", "hostname.diagnostics", "hostname.s2s"};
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
                events.add("clicked on main " + (Looper.myLooper() == Looper.getMainLooper()));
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
    }

    private void waitFor(int count) throws InterruptedException {
        MediationSdkTest.await(() -> events.size() == count);
    }

    @Test
    public void attachedBannerIsShowingAndHearsClicksOnTheMainThread() throws Exception {
        banner.load();
        waitFor(1);
        assertEquals(AdState.SHOWING, banner.adState.getState());
        banner.getChildAt(0).performClick();
        waitFor(2);
        assertEquals("[loaded on main true, clicked on main true]", events.toString());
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
        assertTrue(events.get(0).matches("unity-mediation-thread-\\d+"));
        MediationSdkTest.await(() -> endpoint.posts("/api/v2/diagnostic").stream().anyMatch(p -> p.contains("task failed")));
    }
}
