/*
 * Exercises the app's ad wrapper with the ad SDK views running inside Robolectric. It covers the
 * SpinActivity banner picked by App.settings.adType, the InterstitialAdManager show order, native
 * ad rows in the notification list, and the advertising id read by the offers screen. Tests write
 * App.settings and App.adProvider directly, so each load reads the values the test last set. The
 * Unity cases start a local EventEndpoint and initialize the mediation SDK before loading, and
 * stop the endpoint in a finally block so a failed assertion does not leave it running.
 */
package com.belroza.kharch.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ads.androidsdk.sdk.format.InterstitialAdManager;
import com.belroza.kharch.App;
import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.account.NotificationActivity;
import com.belroza.kharch.activities.SpinActivity;
import com.belroza.kharch.offerwall.offers.CpaOffer;
import com.belroza.kharch.offerwall.offers.OffersFragment;
import com.google.android.gms.ads.AdView;
import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.MediationSdkTest;
import com.unity3d.mediation.server.EventEndpoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad wrapper as the app and the README use it: banner, interstitial waterfall, native rows, advertising id. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends LoggedInTest {

    @Test
    public void spinScreenShowsTheBannerOfTheSettingsNetworkUntilItCloses() {
        // With the default settings, adManager.banner.bannerView holds an AdMob AdView that sits
        // directly inside the BANNER container.
        SpinActivity spin = TestBackend.openFromMain(R.id.spin, SpinActivity.class);
        AdView banner = (AdView) spin.adManager.banner.bannerView;
        assertEquals(spin.binding.BANNER, banner.getParent());
        assertEquals("banner-main", banner.getAdUnitId());
        // The banner's first child shows text carrying the unit id, which shows the id from the
        // settings reached the view.
        assertEquals("Ad: banner-main", ((TextView) banner.getChildAt(0)).getText().toString());

        // A back press detaches the view and sets adManager.banner to null, so nothing holds the
        // banner after the screen closes.
        spin.onBackPressed();
        assertNull(banner.getParent());
        assertNull(spin.adManager.banner);
    }

    @Test
    public void bannerOfEachSettingsNetwork() throws Exception {
        SpinActivity spin = TestBackend.openFromMain(R.id.spin, SpinActivity.class);
        // loadBanner reads adType on each call, so changing it between calls switches networks on
        // the same container.
        App.settings.adType = "facebook";
        spin.adManager.loadBanner(spin.binding.BANNER);
        // For Facebook the same banner-main id becomes the placement id, and the container is made
        // visible at once.
        com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) spin.adManager.banner.bannerView;
        assertEquals("banner-main", facebook.getPlacementId());
        assertEquals(1, facebook.getChildCount());
        assertEquals(View.VISIBLE, spin.binding.BANNER.getVisibility());

        App.settings.adType = "startapp";
        spin.adManager.loadBanner(spin.binding.BANNER);
        // Loading another network first takes the previous network's view out of the container.
        assertNull(facebook.getParent());
        assertTrue(spin.adManager.banner.bannerView instanceof com.startapp.sdk.ads.banner.Banner);

        App.settings.adType = "none";
        spin.adManager.loadBanner(spin.binding.BANNER);
        // With adType none a banner holder still exists, but it has no view.
        assertNull(spin.adManager.banner.bannerView);

        EventEndpoint endpoint = MediationSdkTest.startEndpoint();
        try {
            // The endpoint is started before the SDK is initialized, and the Unity unit id is set
            // before loading.
            MediationSdkTest.initializeSdk();
            App.settings.adType = "unity";
            App.settings.bannerAdUnitId = "Banner_Android";
            spin.adManager.loadBanner(spin.binding.BANNER);
            BannerAdView unity = (BannerAdView) spin.adManager.banner.bannerView;
            // Unity keeps the container GONE until its banner has a child. await polls for that
            // child before the VISIBLE check.
            assertEquals(View.GONE, spin.binding.BANNER.getVisibility()); // until the Unity banner has loaded
            TestBackend.await(() -> unity.getChildCount() == 1);
            assertEquals(View.VISIBLE, spin.binding.BANNER.getVisibility());
        } finally {
            MediationSdkTest.stopEndpoint(endpoint);
        }
    }

    /** The README example: enable networks, set their ids, load, then show one ad per call in the code's order. */
    @Test
    public void readmeExampleShowsOneLoadedAdPerCallInNetworkOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each network has an enabled flag and an id. loadAd loads every enabled network that has
        // an id and then sets adReady.
        InterstitialAdManager ads = new InterstitialAdManager(activity);
        ads.maxEnabled = true;
        ads.maxAdUnitId = "max-interstitial";
        ads.admobEnabled = true;
        ads.admobAdUnitId = "admob-interstitial";
        ads.facebookEnabled = true;
        ads.facebookPlacementId = "fan-interstitial";
        ads.adColonyEnabled = true;
        ads.adColonyZoneId = "adcolony-zone";
        ads.startAppEnabled = true;
        ads.loadAd();
        // adReady covers the whole batch: one showAd clears it, and a second call without setting
        // it again shows nothing.
        assertTrue(ads.adReady);

        // MAX shows first. After that its ad is no longer ready, while the AdMob ad is still held.
        ads.showAd();
        assertFalse(ads.maxAd.isReady());
        assertNotNull(ads.admobAd);
        assertFalse(ads.adReady);
        ads.showAd(); // nothing ready: no second ad from the same load
        assertNotNull(ads.admobAd);

        // Setting adReady again lets each further call show the next loaded network: AdMob, then
        // Facebook, AdColony and finally StartApp.
        ads.adReady = true;
        ads.showAd();
        assertNull(ads.admobAd); // AdMobFullScreenCallback clears it once shown
        assertTrue(ads.facebookAd.isAdLoaded());

        ads.adReady = true;
        ads.showAd();
        assertFalse(ads.facebookAd.isAdLoaded());
        assertEquals(0, ads.adColonyAd.l);

        ads.adReady = true;
        ads.showAd();
        assertEquals(4, ads.adColonyAd.l);
        assertTrue(ads.startAppAd.isReady());

        ads.adReady = true;
        ads.showAd();
        assertFalse(ads.startAppAd.isReady());
    }

    @Test
    public void disabledUnloadedOrIdlessNetworksAreSkipped() throws Exception {
        EventEndpoint endpoint = MediationSdkTest.startEndpoint();
        try {
            MediationSdkTest.initializeSdk();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            InterstitialAdManager ads = new InterstitialAdManager(activity);
            // Enabled without an id, MAX leaves maxAd null. Facebook has an id but is disabled,
            // and AdMob's empty id gets no ad.
            ads.maxEnabled = true; // no id: never loaded nor shown
            ads.facebookEnabled = false;
            ads.facebookPlacementId = "fan-interstitial";
            ads.admobEnabled = true;
            ads.admobAdUnitId = ""; // no fill
            ads.startAppEnabled = true;
            ads.loadAd();
            assertNull(ads.maxAd);
            assertNull(ads.facebookAd);
            assertNull(ads.admobAd);

            // Unity is enabled only after the first load, so loadAd runs a second time and await
            // waits for the Unity load to finish.
            ads.unityEnabled = true;
            ads.unityPlacementId = "Interstitial_Android";
            ads.loadAd();
            TestBackend.await(() -> ads.unityLoaded);
            ads.showAd(); // Unity comes before StartApp
            // Idling the main looper runs the Unity show callbacks before unityLoaded and adReady
            // are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ads.unityLoaded); // cleared by the show listener once the Unity ad showed
            assertFalse(ads.adReady);
            // StartApp is still ready because the one show was used by Unity.
            assertTrue(ads.startAppAd.isReady());

            ads.adReady = true;
            ads.showAd();
            assertFalse(ads.startAppAd.isReady());
        } finally {
            MediationSdkTest.stopEndpoint(endpoint);
        }
    }

    /** Opens the notification list (ads every row per the settings) and gives its first ad row. */
    private static View firstAdRow() {
        // Built directly and then settled, so the list has loaded. Index 1 is the first ad row
        // only while adInterval is 1, as the caller sets it.
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TestBackend.settle();
        return TestBackend.row(notifications.binding.recyclerView, 1);
    }

    @Test
    public void notificationListShowsOneNativeAdInEachAdRow() {
        // adInterval 1 places the ad rows where firstAdRow expects them.
        App.settings.adInterval = 1;
        // Each pass builds a fresh notification list, so the headline comes from that pass's
        // network's native ad view.
        for (String network : new String[]{"admob", "facebook", "startapp"}) {
            App.settings.adType = network;
            View adRow = firstAdRow();
            TextView headline = adRow.findViewById(R.id.native_headline);
            assertTrue(network, headline.getText().toString().startsWith("Ad"));
            assertEquals(View.VISIBLE, adRow.getVisibility());
        }

        App.settings.adType = "admob";
        // A provider with an empty unit id gets no fill, and the ad row is hidden instead of left
        // blank.
        App.adProvider = new App.AdProvider(""); // no ad unit: no fill, the row hides
        assertEquals(View.GONE, firstAdRow().getVisibility());
    }

    @Test
    public void offersScreenReadsTheAdvertisingId() throws InterruptedException {
        // The id is written to secure settings under advertising_id before CpaOffer opens, and the
        // fragment must report that exact string.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "advertising_id",
                "38400000-8cf0-11bd-b23e-10b96e40000d");
        CpaOffer cpa = TestBackend.openFromMain(R.id.cpaOffer, CpaOffer.class);
        OffersFragment offers = null;
        // Takes the OffersFragment among CpaOffer's fragments; offers stays null if none matches.
        for (Fragment fragment : cpa.getSupportFragmentManager().getFragments())
            if (fragment instanceof OffersFragment) offers = (OffersFragment) fragment;
        // Copied to a local that is never reassigned, so the lambda below may capture it.
        OffersFragment fragment = offers;
        // advertisingId is filled asynchronously, so await polls until it is no longer empty.
        TestBackend.await(() -> !fragment.advertisingId.isEmpty());
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", offers.advertisingId);
    }
}
