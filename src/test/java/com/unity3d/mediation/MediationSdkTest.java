/*
 * Robolectric tests of the mediation SDK's initialization, interstitial load and show, load
 * limiting and tracking retries, plus static helpers that the banner and rewarded tests reuse.
 * startEndpoint points four host system properties at a new local EventEndpoint and clears
 * ServiceContainer.instance, and stopEndpoint stops the endpoint and undoes both; every test class
 * here pairs them in @Before and @After. Callback results go into copy-on-write lists that the
 * test thread polls with await, which also idles the main looper so callbacks posted there run.
 * Traffic to the servers is checked by counting or searching the endpoint's recorded posts by
 * path.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.ad.LoadedAd;
import com.unity3d.mediation.mediationadapter.ad.ShownAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.server.EventEndpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Initialize, the interstitial waterfall and a failing show, load limits, tracking retries; the setup the other SDK tests share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationSdkTest {
    /**
     * Names of the system properties that startEndpoint sets to the endpoint URL and stopEndpoint
     * clears again.
     */
    private static final String[] HOSTS = {"hostname.instantiation", "hostname.tracking", "hostname.diagnostics", "hostname.s2s"};
    private EventEndpoint endpoint;
    private final List<String> events = new CopyOnWriteArrayList<>();

    /** Points the SDK's servers at a new local endpoint (shared with the other SDK tests). */
    public static EventEndpoint startEndpoint() throws IOException {
        EventEndpoint endpoint = new EventEndpoint(0);
        for (String host : HOSTS) {
            System.setProperty(host, endpoint.url());
        }
        // The instance holds its own endpoints map, as the crash test shows, so one left from an
        // earlier test would keep that test's endpoints; clearing it comes after the properties
        // are set.
        ServiceContainer.instance = null;
        return endpoint;
    }

    public static void stopEndpoint(EventEndpoint endpoint) {
        endpoint.stop();
        for (String host : HOSTS) {
            System.clearProperty(host);
        }
        ServiceContainer.instance = null;
    }

    /** Initializes the SDK and gives what its listener heard. */
    public static String initializeSdk() throws InterruptedException {
        List<String> heard = new CopyOnWriteArrayList<>();
        MediationSdk.initialize(RuntimeEnvironment.getApplication(), "game-1", new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                heard.add("initialized");
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                heard.add("init failed " + error);
            }
        });
        await(() -> !heard.isEmpty());
        return heard.get(0);
    }

    @Before
    public void setUp() throws Exception {
        endpoint = startEndpoint();
        // null leaves the adapter's initialization succeeding; tearDown resets it too, because one
        // test sets a failure message.
        AudienceNetworkAds.failInitialization(null);
    }

    @After
    public void tearDown() {
        stopEndpoint(endpoint);
        // Only the retry test sets http.max.retries; clearing it keeps the other tests on the
        // default, which the first test expects to give maxRetries 2.
        System.clearProperty("http.max.retries");
        AudienceNetworkAds.failInitialization(null);
    }

    /**
     * Polls up to 1500 times, each time idling the main looper and sleeping 20 ms, so about 30
     * seconds plus idle time pass before the final assertion fails with "timed out". The idling
     * matters because the test thread is the main thread here, so callbacks posted to the main
     * looper run only when it is idled.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void initialize() throws InterruptedException {
        events.add(initializeSdk());
    }

    private IInterstitialAdLoadListener loadListener() {
        return new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                // Records whether the callback ran on the main looper, so the expected strings
                // check thread delivery as well as order.
                events.add("loaded on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
                events.add("load failed " + error);
            }
        };
    }

    private IInterstitialAdShowListener showListener() {
        return new IInterstitialAdShowListener() {
            @Override
            public void onInterstitialShowed(InterstitialAd interstitialAd) {
                events.add("showed");
            }

            @Override
            public void onInterstitialClicked(InterstitialAd interstitialAd) {
                events.add("clicked");
            }

            @Override
            public void onInterstitialClosed(InterstitialAd interstitialAd) {
                events.add("closed");
            }

            @Override
            public void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError error, String message) {
                events.add("show failed " + error);
            }
        };
    }

    private boolean diagnosticWith(String text) {
        return diagnosticWith(endpoint, text);
    }

    /** Whether one diagnostic post holds all the texts. */
    static boolean diagnosticWith(EventEndpoint endpoint, String... texts) {
        for (EventEndpoint.Post post : endpoint.posts("/api/v2/diagnostic")) {
            if (java.util.Arrays.stream(texts).allMatch(post::contains)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initializeStartsTheFacebookAdapterOnce() throws Exception {
        // Both calls must report "initialized", and the adapter is looked up under "FACEBOOK" in
        // the bidding token fetcher's map to read its own state.
        initialize();
        initialize();
        assertEquals("[initialized, initialized]", events.toString());
        assertEquals(InitializationState.INITIALIZED,
                ServiceContainer.instance.initializationManager.initializationState.get());
        AdNetworkConfig facebook = ServiceContainer.instance.biddingTokenFetcher.adapters.get("FACEBOOK");
        assertEquals(InitializationState.INITIALIZED, facebook.getInitializationState());
        assertEquals(2, ServiceContainer.instance.retryManager.maxRetries);
        // The first initialize posts two initialization events; the 200 ms sleep gives a duplicate
        // from the second call time to arrive before the count is checked again.
        await(() -> endpoint.posts("/api/v1/initializationevent").size() == 2 && diagnosticWith("ADAPTER_INITIALIZED"));
        Thread.sleep(200);
        assertEquals("the second initialize redoes nothing", 2, endpoint.posts("/api/v1/initializationevent").size());
    }

    @Test
    public void failingAdapterInitIsReportedAndInitializationStillCompletes() throws Exception {
        // A non-null message makes the adapter's initialization fail; SDK initialization must
        // still return, the adapter must end FAILED, and the message must reach a diagnostic post.
        AudienceNetworkAds.failInitialization("no network SDK");
        initialize();
        assertEquals(InitializationState.FAILED,
                ServiceContainer.instance.biddingTokenFetcher.adapters.get("FACEBOOK").getInitializationState());
        await(() -> diagnosticWith("ADAPTER_INITIALIZATION_FAILED") && diagnosticWith("no network SDK"));
    }

    @Test
    public void interstitialLoadsThroughTheWaterfallAndShows() throws Exception {
        initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> impressions = new ArrayList<>();
        // Each impression is recorded as ad unit, line item, revenue and whether an impression id
        // was set, giving "Interstitial_Android Interstitial_Android-facebook 1.5 true" for the
        // single one expected.
        IImpressionListener impressionListener = (adUnitId, data) -> impressions.add(adUnitId + " " + data.lineItemId
                + " " + data.publisherRevenuePerImpression + " " + (data.impressionId != null));
        // subscribe is a static call, so the finally block unsubscribes even when an assertion
        // fails, keeping this listener out of later tests.
        ImpressionEventPublisher.subscribe(impressionListener);
        try {
            InterstitialAd ad = new InterstitialAd(activity, "Interstitial_Android");
            ad.load(loadListener());
            await(() -> events.contains("loaded on main true"));
            assertEquals(AdState.LOADED, ad.getAdState());
            assertEquals("HEADER_BIDDER", ad.usageType.get().name());

            // One idle of the main looper after show is enough for showed, clicked and closed to
            // be recorded in that order, after which the ad is UNLOADED.
            ad.show(showListener());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[initialized, loaded on main true, showed, clicked, closed]", events.toString());
            assertEquals("[Interstitial_Android Interstitial_Android-facebook 1.5 true]", impressions.toString());
            assertEquals(AdState.UNLOADED, ad.getAdState());
            // The tracking posts are awaited with lower bounds, since further posts may still
            // follow.
            await(() -> endpoint.posts("/api/v1/adunitevent").size() >= 4
                    && endpoint.posts("/api/v1/waterfallevent").size() >= 1
                    && endpoint.posts("/api/v1/lineitemevent").size() >= 6);
        } finally {
            ImpressionEventPublisher.unsubscribe(impressionListener);
        }
    }

    @Test
    public void aShowThatThrowsIsReportedAsFailedAndUnloadsTheAd() throws Exception {
        initialize();
        InterstitialAd ad = new InterstitialAd(Robolectric.buildActivity(Activity.class).setup().get(), "Interstitial_Android");
        ad.load(loadListener());
        await(() -> events.contains("loaded on main true"));
        // Replaces the loaded network ad with one whose show throws; events is checked with no
        // wait afterwards, so show must turn the exception into "show failed UNKNOWN" within the
        // same call.
        ad.mediatedAd.set(new MediationInterstitialAd() {
            @Override
            public String getAdSourceInstance() {
                return "crashing network";
            }

            @Override
            public void load(LoadedAd callback) {
            }

            @Override
            public void show(Context context, ShownAd callback) {
                throw new IllegalStateException("network SDK crashed");
            }
        });
        ad.show(showListener());
        assertEquals("[initialized, loaded on main true, show failed UNKNOWN]", events.toString());
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void concurrentLoadsAreCountedAndLimitedExactly() throws Exception {
        // Runs on a LoadRateLimiter alone, without initializing the SDK. Four threads each count
        // 20000 loads and 20000 unloaded loads, so both counts must end at exactly 80000; any lost
        // update would leave them lower.
        LoadRateLimiter limiter = new LoadRateLimiter();
        limiter.maxLoads.set(2000);
        AtomicInteger admitted = new AtomicInteger();
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Thread thread = new Thread(() -> {
                for (int i = 0; i < 20000; i++) {
                    limiter.countLoad("unit");
                    limiter.countUnloadedLoad("unit");
                }
                // Each thread then makes 1000 checks, 4000 in all, against a limit of 2000:
                // exactly 2000 must be admitted, the rest refused with LoadLimitException, and any
                // other runtime exception is collected so the final assertion shows it.
                for (int i = 0; i < 1000; i++) {
                    try {
                        limiter.checkLoadAllowed("unit");
                        admitted.incrementAndGet();
                    } catch (LoadRateLimiter.LoadLimitException refused) {
                    } catch (RuntimeException e) {
                        errors.add(e);
                    }
                }
            });
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(80000, limiter.getLoadCount("unit"));
        assertEquals(80000, limiter.getUnloadedLoadCount("unit"));
        assertEquals(2000, admitted.get());
        assertEquals("[]", errors.toString());
    }

    @Test
    public void noFillFailsTheLoadAndTheLoadLimitStopsFurtherLoads() throws Exception {
        initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = new InterstitialAd(activity, "Interstitial_NoFill");
        // Each load of the no-fill unit waits for its own failure before the next starts, so after
        // load i the list holds 1 + i entries, counting "initialized".
        for (int i = 1; i <= 3; i++) {
            ad.load(loadListener());
            final int count = i;
            await(() -> events.size() == 1 + count);
        }
        // After three failed loads, the fourth is refused with TOO_MANY_LOAD_REQUESTS, and the ad
        // stays UNLOADED.
        ad.load(loadListener());
        await(() -> events.size() == 5);
        assertEquals("[initialized, load failed NO_FILL, load failed NO_FILL, load failed NO_FILL, "
                + "load failed TOO_MANY_LOAD_REQUESTS]", events.toString());
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void failedTrackingSendIsRetriedThenGivenUpAndReported() throws Exception {
        // One retry and a 500 answer to every request make each tracking send fail, be retried
        // once and then be given up, which must be reported as a diagnostic naming the path.
        System.setProperty("http.max.retries", "1");
        endpoint.respondWith(500);
        initialize();
        // Two initialization events (called, success), each sent once and retried once.
        await(() -> endpoint.posts("/api/v1/initializationevent").size() == 4);
        await(() -> diagnosticWith("TRACKING_REQUEST_FAILED") && diagnosticWith("/api/v1/initializationevent"));
        // The 2.5 s wait gives any further retry time to arrive before the count is checked again;
        // the SDK instance must still exist after giving up.
        Thread.sleep(2500);
        assertEquals("no retry after the configured count", 4, endpoint.posts("/api/v1/initializationevent").size());
        assertNotNull(ServiceContainer.instance);
    }
}
