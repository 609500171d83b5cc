package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.server.AdvertisingIdService;
import com.unity3d.mediation.server.EventEndpoint;
import com.unity3d.mediation.utilities.AdvertisingIdFetcher;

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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationSdkTest {
    private static final String[] HOSTS = {"hostname.instantiation", "hostname.tracking", "hostname.diagnostics", "hostname.s2s"};
    private EventEndpoint endpoint;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        endpoint = new EventEndpoint(0);
        for (String host : HOSTS) {
            System.setProperty(host, endpoint.url());
        }
        ServiceContainer.instance = null;
        AudienceNetworkAds.failInitialization(null);
        RewardedVideoAd.closeBeforeCompletion(false);
    }

    @After
    public void tearDown() {
        endpoint.stop();
        for (String host : HOSTS) {
            System.clearProperty(host);
        }
        System.clearProperty("http.max.retries");
        System.clearProperty("anr.monitor");
        ServiceContainer.instance = null;
        AudienceNetworkAds.failInitialization(null);
        RewardedVideoAd.closeBeforeCompletion(false);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private IInitializationListener initListener() {
        return new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                events.add("initialized");
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                events.add("init failed " + error);
            }
        };
    }

    private void initialize() throws InterruptedException {
        MediationSdk.initialize(RuntimeEnvironment.getApplication(), "game-1", initListener());
        await(() -> events.contains("initialized"));
    }

    private IInterstitialAdLoadListener loadListener() {
        return new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                events.add("loaded on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
                events.add("load failed " + error);
            }
        };
    }

    private boolean diagnosticWith(String text) {
        for (EventEndpoint.Post post : endpoint.posts("/api/v2/diagnostic")) {
            if (post.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initializeStartsTheFacebookAdapterOnce() throws Exception {
        initialize();
        MediationSdk.initialize(RuntimeEnvironment.getApplication(), "game-1", initListener());
        await(() -> events.size() == 2);
        assertEquals(InitializationState.INITIALIZED,
                ServiceContainer.instance.initializationManager.initializationState.get());
        AdNetworkConfig facebook = ServiceContainer.instance.biddingTokenFetcher.adapters.get("FACEBOOK");
        assertEquals(InitializationState.INITIALIZED, facebook.getAdapter());
        assertEquals(2, ServiceContainer.instance.retryManager.maxRetries);
        await(() -> endpoint.posts("/api/v1/initializationevent").size() == 2 && diagnosticWith("ADAPTER_INITIALIZED"));
        Thread.sleep(200);
        assertEquals("the second initialize redoes nothing", 2, endpoint.posts("/api/v1/initializationevent").size());
    }

    @Test
    public void failingAdapterInitIsReportedAndInitializationStillCompletes() throws Exception {
        AudienceNetworkAds.failInitialization("no network SDK");
        initialize();
        assertEquals(InitializationState.FAILED,
                ServiceContainer.instance.biddingTokenFetcher.adapters.get("FACEBOOK").getAdapter());
        await(() -> diagnosticWith("ADAPTER_INITIALIZATION_FAILED") && diagnosticWith("no network SDK"));
    }

    @Test
    public void interstitialLoadsThroughTheWaterfallAndShows() throws Exception {
        initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> impressions = new ArrayList<>();
        IImpressionListener impressionListener = (adUnitId, data) -> impressions.add(adUnitId + " " + data.lineItemId
                + " " + data.publisherRevenuePerImpression + " " + (data.impressionId != null));
        ImpressionEventPublisher.subscribe(impressionListener);
        try {
            InterstitialAd ad = new InterstitialAd(activity, "Interstitial_Android");
            ad.load(loadListener());
            await(() -> events.contains("loaded on main true"));
            assertEquals(AdState.LOADED, ad.getAdState());
            assertEquals("HEADER_BIDDER", ad.usageType.get().name());

            ad.show(new IInterstitialAdShowListener() {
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
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[initialized, loaded on main true, showed, clicked, closed]", events.toString());
            assertEquals("[Interstitial_Android Interstitial_Android-facebook 1.5 true]", impressions.toString());
            assertEquals(AdState.UNLOADED, ad.getAdState());
            await(() -> endpoint.posts("/api/v1/adunitevent").size() >= 4
                    && endpoint.posts("/api/v1/waterfallevent").size() >= 1
                    && endpoint.posts("/api/v1/lineitemevent").size() >= 6);
        } finally {
            ImpressionEventPublisher.unsubscribe(impressionListener);
        }
    }

    @Test
    public void noFillFailsTheLoadAndTheLoadLimitStopsFurtherLoads() throws Exception {
        initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = new InterstitialAd(activity, "Interstitial_NoFill");
        for (int i = 1; i <= 3; i++) {
            ad.load(loadListener());
            final int count = i;
            await(() -> events.size() == 1 + count);
        }
        ad.load(loadListener());
        await(() -> events.size() == 5);
        assertEquals("[initialized, load failed NO_FILL, load failed NO_FILL, load failed NO_FILL, "
                + "load failed TOO_MANY_LOAD_REQUESTS]", events.toString());
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void failedTrackingSendIsRetriedThenGivenUpAndReported() throws Exception {
        System.setProperty("http.max.retries", "1");
        endpoint.respondWith(500);
        initialize();
        // Two initialization events (called, success), each sent once and retried once.
        await(() -> endpoint.posts("/api/v1/initializationevent").size() == 4);
        await(() -> diagnosticWith("TRACKING_REQUEST_FAILED") && diagnosticWith("/api/v1/initializationevent"));
        Thread.sleep(2500);
        assertEquals("no retry after the configured count", 4, endpoint.posts("/api/v1/initializationevent").size());
        assertNotNull(ServiceContainer.instance);
    }

    private IRewardedAdLoadListener rewardedLoadListener() {
        return new IRewardedAdLoadListener() {
            @Override
            public void onRewardedLoaded(RewardedAd ad) {
                events.add("loaded");
            }

            @Override
            public void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message) {
                events.add("load failed " + error);
            }
        };
    }

    private IRewardedAdShowListener rewardedShowListener() {
        return new IRewardedAdShowListener() {
            @Override
            public void onShowed() {
                events.add("showed");
            }

            @Override
            public void onClicked() {
                events.add("clicked");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }

            @Override
            public void onFailedShow(ShowError error, String message) {
                events.add("show failed " + error);
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
                events.add("impression " + impressionData.lineItemId);
            }

            @Override
            public void onUserEarnedReward(IReward reward) {
                events.add("reward on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
    }

    @Test
    public void rewardedAdRewardsOnlyACompletedVideoAndRedeemsServerToServer() throws Exception {
        initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAd ad = new RewardedAd(activity, "Rewarded_Android");
        ad.load(rewardedLoadListener());
        await(() -> events.contains("loaded"));
        ad.show(rewardedShowListener(), new RewardedAdShowOptions()
                .setS2SRedeemData(new RewardedAdShowOptions.S2SRedeemData("user-7", "bonus")));
        await(() -> events.contains("closed"));
        assertEquals("[initialized, loaded, showed, impression Rewarded_Android-facebook, clicked, reward on main true, "
                + "closed]", events.toString());
        await(() -> endpoint.posts("/").size() == 1 && endpoint.posts("/").get(0).contains("user-7"));

        events.clear();
        RewardedVideoAd.closeBeforeCompletion(true);
        ad.load(rewardedLoadListener());
        await(() -> events.contains("loaded"));
        ad.show(rewardedShowListener());
        await(() -> events.contains("closed"));
        assertEquals("[loaded, showed, impression Rewarded_Android-facebook, clicked, closed]", events.toString());
    }

    @Test
    public void crashReportPostsMessageAndStackTraceAndNeverThrows() throws Exception {
        initialize();
        ServiceContainer.instance.reportingEnabler.report(new IllegalStateException("boom"));
        ServiceContainer.instance.reportingEnabler.report(new RuntimeException());
        await(() -> diagnosticWith("boom") && diagnosticWith("MediationSdkTest"));
        await(() -> {
            for (EventEndpoint.Post post : endpoint.posts("/api/v2/diagnostic")) {
                if (post.contains("THROWABLE_MSG") && post.contains("N/A")) {
                    return true;
                }
            }
            return false;
        });
        ServiceContainer.instance.endpoints.endpoints.put(ServiceChannels.Channel.DIAGNOSTICS, "not a url");
        ServiceContainer.instance.reportingEnabler.report(new IllegalStateException("lost"));
    }

    @Test
    public void blockedMainThreadIsReportedAsAnAnrWithAThreadDump() throws Exception {
        System.setProperty("anr.monitor", "true");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        initialize();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The main thread answers no heartbeat while the test thread sleeps for two watchdog periods.
        Thread.sleep(11000);
        await(() -> diagnosticWith("ANR_TRACE") && diagnosticWith("threadList")
                && diagnosticWith("unity-mediation-thread-"));
        // The app going to the background stops the monitor.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void advertisingIdComesFromTheBoundIdentifierService() throws Exception {
        AdvertisingIdService service = new AdvertisingIdService();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), service);
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher();
        Thread fetch = new Thread(() -> fetcher.fetch(RuntimeEnvironment.getApplication()), "fetcher");
        fetch.start();
        await(() -> !fetch.isAlive());
        assertEquals(service.advertisingId, fetcher.getAdvertisingId());
    }

    private IBannerAdViewListener bannerListener() {
        return new IBannerAdViewListener() {
            @Override
            public void onBannerAdViewLoaded(BannerAdView bannerAdView) {
                events.add("banner loaded");
            }

            @Override
            public void onBannerAdViewFailedLoad(BannerAdView bannerAdView, LoadError error, String message) {
                events.add("banner failed " + error);
            }

            @Override
            public void onBannerAdViewClicked(BannerAdView bannerAdView) {
                events.add("banner clicked");
            }

            @Override
            public void onBannerAdViewRefreshed(BannerAdView bannerAdView, LoadError error, String message) {
                events.add("banner refreshed " + error);
            }
        };
    }

    @Test
    public void bannerRefreshesWhileResumedPausesInBackgroundAndReportsAFailedLoad() throws Exception {
        initialize();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        BannerAdView banner = new BannerAdView(controller.get(), "Banner_Android", BannerAdViewSize.BANNER);
        banner.setListener(bannerListener());
        banner.load();
        await(() -> events.contains("banner loaded"));
        assertEquals(1, banner.getChildCount());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(events.contains("banner refreshed null"));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> events.contains("banner refreshed null"));
        assertEquals(1, banner.getChildCount());

        BannerAdView empty = new BannerAdView(controller.get(), "Banner_NoFill", BannerAdViewSize.BANNER);
        empty.setListener(bannerListener());
        empty.load();
        await(() -> events.contains("banner failed NO_FILL"));
        assertEquals(AdState.UNLOADED, empty.adState.getState());
    }
}
