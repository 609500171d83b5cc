/*
 * Robolectric tests of rewarded ads and the SDK's reporting paths against the local endpoint set
 * up through MediationSdkTest: the reward callback and the server-to-server redeem, closing of
 * each S2S callback response, crash reports, the main-thread watchdog, fetching the advertising id
 * from a bound service, and failures of tasks on the SDK's worker executor. Show callbacks are
 * logged in order into events, and the endpoint's recorded diagnostic posts are searched for what
 * each report must contain. setUp and tearDown both reset the rewarded video's close flag, and
 * tearDown also clears the anr.monitor property, so a test that changes either leaves the next at
 * the defaults.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.unity3d.mediation.MediationSdkTest.await;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.s2s.S2sCallbackLogger;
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

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** The SDK's rewarded ads and their server-to-server callback, crash and ANR reports, advertising id and worker threads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardedAndReportsTest {
    private EventEndpoint endpoint;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        endpoint = MediationSdkTest.startEndpoint();
        // false lets the rewarded video complete so a reward is earned; the second half of the
        // rewarded test sets it to true to close early.
        RewardedVideoAd.closeBeforeCompletion(false);
    }

    @After
    public void tearDown() {
        MediationSdkTest.stopEndpoint(endpoint);
        System.clearProperty("anr.monitor");
        RewardedVideoAd.closeBeforeCompletion(false);
    }

    private void initialize() throws InterruptedException {
        events.add(MediationSdkTest.initializeSdk());
    }

    private boolean diagnosticWith(String... texts) {
        return MediationSdkTest.diagnosticWith(endpoint, texts);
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
                // Records the reward with a main-thread check, so the expected list also proves it
                // was delivered on the main looper.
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
        // The options carry S2S redeem data for "user-7", which must lead to one post to "/"
        // carrying that user id.
        ad.show(rewardedShowListener(), new RewardedAdShowOptions()
                .setS2SRedeemData(new RewardedAdShowOptions.S2SRedeemData("user-7", "bonus")));
        await(() -> events.contains("closed"));
        assertEquals("[initialized, loaded, showed, impression Rewarded_Android-facebook, clicked, reward on main true, "
                + "closed]", events.toString());
        await(() -> endpoint.posts("/").size() == 1 && endpoint.posts("/").get(0).contains("user-7"));

        events.clear();
        // Closing before the video completes must drop "reward on main true" while showed,
        // impression, clicked and closed still arrive; this show passes no options, and events was
        // cleared so only the second show is compared.
        RewardedVideoAd.closeBeforeCompletion(true);
        ad.load(rewardedLoadListener());
        await(() -> events.contains("loaded"));
        ad.show(rewardedShowListener());
        await(() -> events.contains("closed"));
        assertEquals("[loaded, showed, impression Rewarded_Android-facebook, clicked, closed]", events.toString());
    }

    @Test
    public void s2sCallbackClosesEachResponse() {
        AtomicBoolean closed = new AtomicBoolean();
        // Wraps an empty buffer so that any close() on the response body's source is recorded.
        BufferedSource source = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public void close() throws IOException {
                closed.set(true);
                super.close();
            }
        });
        // A 200 response is built in place and handed straight to onResponse with no request sent;
        // the assertion requires onResponse to close its body.
        new S2sCallbackLogger().onResponse(new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, 0, source)).build());
        assertTrue(closed.get());
    }

    @Test
    public void crashReportPostsMessageAndStackTraceAndNeverThrows() throws Exception {
        initialize();
        // The message-less report is expected as one diagnostic post with both THROWABLE_MSG and
        // "N/A"; the first must carry its message and a stack frame naming this test class.
        ServiceContainer.instance.crashReporter.report(new IllegalStateException("boom"));
        ServiceContainer.instance.crashReporter.report(new RuntimeException());
        await(() -> diagnosticWith("boom") && diagnosticWith("RewardedAndReportsTest"));
        await(() -> diagnosticWith("THROWABLE_MSG", "N/A"));
        // With the diagnostics URL broken, the last report cannot be posted, and the test only
        // requires that report() returns without throwing.
        ServiceContainer.instance.endpoints.endpoints.put(ServiceChannels.Channel.DIAGNOSTICS, "not a url");
        ServiceContainer.instance.crashReporter.report(new IllegalStateException("lost"));
    }

    @Test
    public void blockedMainThreadIsReportedAsAnAnrWithAThreadDump() throws Exception {
        // anr.monitor turns the watchdog on, and the lifecycle initializer provider is set up so
        // the process lifecycle that the app's foreground and background depend on is tracked.
        System.setProperty("anr.monitor", "true");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        initialize();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // This test runs on the main thread: it answers no heartbeat until the watchdog has reported it.
        for (int i = 0; i < 600 && !diagnosticWith("ANR_TRACE"); i++) {
            Thread.sleep(50);
        }
        // The report must include a thread list containing at least one thread with the SDK's
        // worker name prefix.
        await(() -> diagnosticWith("ANR_TRACE") && diagnosticWith("threadList")
                && diagnosticWith("unity-mediation-thread-"));
        // The app going to the background stops the monitor.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void advertisingIdComesFromTheBoundIdentifierService() throws Exception {
        AdvertisingIdService service = new AdvertisingIdService();
        // Robolectric's shadow application answers a bind for this action and package with the
        // in-process service given here.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), service);
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher();
        // fetch runs on its own thread while await keeps idling the main looper; the fetched id
        // must equal the one the service holds.
        Thread fetch = new Thread(() -> fetcher.fetch(RuntimeEnvironment.getApplication()), "fetcher");
        fetch.start();
        await(() -> !fetch.isAlive());
        assertEquals(service.advertisingId, fetcher.getAdvertisingId());
    }

    @Test
    public void workerTasksRunOnNamedThreadsAndTheirFailuresAreReported() throws Exception {
        initialize();
        // The task logs its thread name, posts a main-thread check through mainThreadExecutor,
        // then throws; the name is added before the post, so events holds "initialized", the
        // worker name and "main true" in that order.
        ServiceContainer.instance.executor.submit(() -> {
            events.add(Thread.currentThread().getName());
            ServiceContainer.instance.mainThreadExecutor.execute(() -> events.add("main " + Looper.getMainLooper().isCurrentThread()));
            throw new IllegalStateException("task failed");
        });
        await(() -> events.size() == 3);
        assertEquals("main true", events.get(2));
        assertTrue(events.get(1).matches("unity-mediation-thread-\\d+"));
        // The exception thrown inside the task must reach a diagnostic post with its message.
        await(() -> diagnosticWith("task failed"));
    }
}
