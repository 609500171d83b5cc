/*
 * Runs the account screens against the test backend, starting from a logged-in main screen that is
 * rebuilt before each test. Each screen is opened with TestBackend.open. Where a request is
 * involved, the test calls settle so the reply has landed before views, dialogs, started intents
 * and saved login state are checked. The app-wide settings are reset to defaults in setUp, and
 * adsEvery swaps them in later. Settings must be in place before the screen that reads them is
 * opened, so a test that wants ad rows calls adsEvery first and opens the list afterwards.
 */
package com.belroza.kharch.account;

import static com.belroza.kharch.TestBackend.open;
import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.AppSettings;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.activities.FaqActivity;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.support.SupportActivity;
import com.belroza.kharch.utils.AppConstants;
import com.belroza.kharch.utils.PrefsManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The logged-in account screens reached from the main screen: profile, FAQ, history, invite, referral, notifications. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends LoggedInTest {
    /**
     * Fresh main screen for each test; every account screen here is opened from one of its
     * buttons.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // App.setSettings is static, so the defaults are put back before main is built; otherwise
        // one test's ad interval would carry into the next.
        App.setSettings(new AppSettings());
        main = TestBackend.main();
    }

    /**
     * Replaces the static settings so lists built afterwards mix in ad rows of the given network.
     * With interval 1 the single history row gets one ad after it; with interval 2 the four
     * notification rows read 0,0,4,0.
     */
    private void adsEvery(int interval, String network) {
        AppSettings settings = new AppSettings();
        settings.adInterval = interval;
        settings.adType = network;
        App.setSettings(settings);
    }

    @Test
    public void profileMenuAndLogout() {
        // The profile's help and FAQ buttons both open FaqActivity and differ only in the "type"
        // extra ("account" or "faq"), which selects the questions shown. The support button opens
        // SupportActivity.
        Profile profile = open(main, R.id.menu, Profile.class);
        assertEquals("account", open(profile, R.id.btnHelp, FaqActivity.class).getIntent().getStringExtra("type"));
        open(profile, R.id.btnSupport, SupportActivity.class);
        assertEquals("faq", open(profile, R.id.btnFaq, FaqActivity.class).getIntent().getStringExtra("type"));

        // The first logout is cancelled with the negative button, so the dialog closes and the
        // saved logged-in flag is still set.
        profile.findViewById(R.id.btnLogout).performClick();
        assertTrue(profile.logoutDialog.isShowing());
        profile.dialogBinding.negative.performClick();
        assertFalse(profile.logoutDialog.isShowing());
        assertTrue(new PrefsManager(profile).isLoggedIn());

        // Confirming clears the saved flag and the static App.user, starts LoginMainActivity and
        // finishes the profile.
        profile.findViewById(R.id.btnLogout).performClick();
        profile.dialogBinding.positive.performClick();
        assertFalse(new PrefsManager(profile).isLoggedIn());
        assertNull(App.user);
        assertEquals(LoginMainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    /**
     * The history list is a fragment placed in the profile layout's historyContainer, so it is
     * looked up by that container id.
     */
    private RewardHistoryFragment history(Profile profile) {
        return (RewardHistoryFragment) profile.getSupportFragmentManager().findFragmentById(R.id.historyContainer);
    }

    @Test
    public void historyListsRowsWithAdsOrTheEmptyState() {
        // A new account has no reward history, so the empty-state container is visible and the
        // animation view is gone.
        RewardHistoryFragment empty = history(open(main, R.id.menu, Profile.class));
        assertEquals(View.VISIBLE, empty.binding.container.getVisibility());
        assertEquals(View.GONE, empty.binding.animationView.getVisibility());

        // A referral bonus is the easiest way to get one history entry. settle lets the submit
        // request finish before the profile is reopened and reloads the history.
        ReferBonusActivity refer = open(main, R.id.referBonus, ReferBonusActivity.class);
        refer.binding.etReferCode.setText("ASHA02");
        refer.findViewById(R.id.btnSubmit).performClick();
        settle();
        // With interval 1 the single "Refer Bonus" entry is followed by one ad row of viewType 3,
        // giving 2 entries both in the list and in the adapter count.
        adsEvery(1, AppConstants.PRIMARY_AD_NETWORK);
        RewardHistoryFragment filled = history(open(main, R.id.menu, Profile.class));
        assertEquals(View.VISIBLE, filled.binding.recyclerView.getVisibility());
        assertEquals(2, filled.rewards.size());
        assertEquals("Refer Bonus", filled.rewards.get(0).title());
        assertEquals(3, filled.rewards.get(1).viewType);
        assertEquals(2, filled.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void inviteSharesTheReferralCode() {
        // The share button wraps an ACTION_SEND intent inside a chooser, so the test unwraps
        // EXTRA_INTENT before checking that the text carries the user's own code DEMO01.
        InviteActivity invite = open(main, R.id.invite, InviteActivity.class);
        invite.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("DEMO01"));

        assertEquals("invite", open(invite, R.id.btnFaq, FaqActivity.class).getIntent().getStringExtra("type"));
        invite.findViewById(R.id.back).performClick();
        assertTrue(invite.isFinishing());
    }

    /**
     * Types the code, submits it and waits for the reply. It then reads the result message and
     * closes the dialog with its positive button. The title stays on refer.resultBinding, so
     * callers can still check it afterwards.
     */
    private String submitCode(ReferBonusActivity refer, String code) {
        refer.binding.etReferCode.setText(code);
        refer.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertTrue(refer.resultDialog.isShowing());
        String message = refer.resultBinding.messageTextView.getText().toString();
        refer.resultBinding.positive.performClick();
        assertFalse(refer.resultDialog.isShowing());
        return message;
    }

    @Test
    public void referralCodeIsCreditedOnce() {
        ReferBonusActivity refer = open(main, R.id.referBonus, ReferBonusActivity.class);
        // The first valid code adds 100 coins under the acc_success title. A second, different
        // code is refused, because only one code may be applied to an account.
        assertEquals("Refer bonus of 100 coins added", submitCode(refer, "RAVI03"));
        assertEquals(refer.getString(R.string.acc_success), refer.resultBinding.titleTextView.getText().toString());
        assertEquals("A refer code was already applied", submitCode(refer, "ASHA02"));
    }

    @Test
    public void unknownOrOwnReferralCodeIsRefused() {
        ReferBonusActivity refer = open(main, R.id.referBonus, ReferBonusActivity.class);
        // An unknown code is refused under the acc_failed title, and so is DEMO01, which is the
        // logged-in user's own code.
        assertEquals("Invalid refer code", submitCode(refer, "NOPE99"));
        assertEquals(refer.getString(R.string.acc_failed), refer.resultBinding.titleTextView.getText().toString());
        assertEquals("You can't use your own refer code", submitCode(refer, "DEMO01"));
        refer.findViewById(R.id.back).performClick();
        assertTrue(refer.isFinishing());
    }

    @Test
    public void notificationsWithAdRowsAreMarkedRead() {
        // The counter stored under "noti" starts above zero. Opening the list with an ad every 2
        // rows yields notice, notice, ad (type 4), notice, and sets the counter to 0.
        adsEvery(2, AppConstants.SECOND_AD_NETWORK);
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getInt("noti") > 0);
        NotificationActivity notifications = open(main, R.id.notification, NotificationActivity.class);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < notifications.notificationList.size(); i++) types.add(notifications.notificationList.get(i).viewType);
        assertEquals(List.of(0, 0, 4, 0), types);
        assertEquals(View.VISIBLE, notifications.binding.recyclerView.getVisibility());
        assertEquals(0, prefs.getInt("noti"));
    }

    @Test
    public void failedNotificationListShowsTheEmptyView() throws Exception {
        // While this server is running, requests fail. It is stopped in finally so the next test
        // gets a working backend even if an assertion here fails.
        HttpServer broken = TestBackend.brokenServer();
        try {
            // When the notification load fails, the list shows the empty view and hides the
            // shimmer placeholder.
            NotificationActivity notifications = open(main, R.id.notification, NotificationActivity.class);
            assertEquals(View.VISIBLE, notifications.binding.emptyView.getVisibility());
            assertEquals(View.GONE, notifications.binding.shimmerLayout.getVisibility());
        } finally {
            broken.stop(0);
        }
    }
}
