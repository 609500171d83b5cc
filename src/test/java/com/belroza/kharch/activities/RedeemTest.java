package com.belroza.kharch.activities;

import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.account.Profile;
import com.belroza.kharch.account.RewardHistoryFragment;
import com.belroza.kharch.promo.CreatePromo;
import com.belroza.kharch.promo.PromoVideo;
import com.belroza.kharch.promo.PromoWeb;
import com.belroza.kharch.promo.Promote;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiConfig;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.support.SupportActivity;
import com.belroza.kharch.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.BackendServer;

/** Redeem, coin store, UPI payment and promotion, each reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.login();
        App.setSettings(api().getSettings().execute().body());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConstants.token = null;
    }

    private static ApiService api() {
        return ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    private <T extends AppCompatActivity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Rewards rewards() {
        RewardCategory category = open(main, R.id.rewards, RewardCategory.class);
        Rewards rewards = open(category, R.id.rewards, Rewards.class);
        category.findViewById(R.id.back).performClick();
        assertTrue(category.isFinishing());
        return rewards;
    }

    /** Opens the redeem dialog of a row, enters the detail and submits it. */
    private static void redeem(Rewards rewards, int position, String detail) {
        row(rewards.binding.recyclerView, position).performClick();
        rewards.redeemDialog.<android.widget.EditText>findViewById(R.id.input).setText(detail);
        rewards.redeemDialog.findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void redeemAGiftCardShowsAndCopiesTheCode() {
        Rewards rewards = rewards();
        assertEquals(View.GONE, rewards.binding.shimmer.getVisibility());
        assertEquals(4, rewards.adapter.getItemCount());
        assertEquals("500", rewards.binding.coinsText.getText().toString());

        redeem(rewards, 3, "me@example.com");
        assertTrue(rewards.dialog.isShowing());
        assertEquals("AMZ-55JH-K2", rewards.dialogBinding.giftcodeTextView.getText().toString());
        assertEquals("100", rewards.binding.coinsText.getText().toString());
        assertEquals(100, rewards.session.getBalance());
        rewards.dialogBinding.tapToCopyTextView.performClick();
        ClipboardManager clipboard = (ClipboardManager) rewards.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AMZ-55JH-K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rewards.dialogBinding.positive.performClick();
        assertFalse(rewards.dialog.isShowing());

        Profile profile = open(main, R.id.menu, Profile.class);
        RewardHistoryFragment history = (RewardHistoryFragment) profile.getSupportFragmentManager().findFragmentById(R.id.historyContainer);
        HistoryItem item = history.rewards.get(0);
        assertEquals("me@example.com", item.rewardDetail());
        assertEquals("Pending", item.status());
        row(history.binding.recyclerView, 0).findViewById(R.id.tapToCopy).performClick();
        assertEquals("code", clipboard.getPrimaryClipDescription().getLabel().toString());
        assertEquals("AMZ-55JH-K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rewards.binding.faq.performClick();
        assertEquals("redeem", shadowOf(rewards).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void redeemRefusesEmptyBadEmailAndTooFewCoins() throws IOException {
        Rewards rewards = rewards();
        redeem(rewards, 3, "");
        assertEquals("Please Enter Detail", ShadowToast.getTextOfLatestToast());
        redeem(rewards, 3, "not-an-email");
        assertEquals(rewards.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        redeem(rewards, 0, "9876543210");
        assertTrue(rewards.dialog.isShowing());
        assertEquals(rewards.getString(R.string.not_enough_coin), rewards.dialogBinding.messageTextView.getText().toString());
        assertEquals(View.GONE, rewards.dialogBinding.lytGiftcode.getVisibility());
        assertEquals(500, api().getUser().execute().body().getUser().getBalance());
    }

    @Test
    public void rewardsThatFailToLoadShowTheEmptyView() {
        server.stop();
        Rewards rewards = rewards();
        assertEquals(View.GONE, rewards.binding.shimmer.getVisibility());
        assertEquals(View.VISIBLE, rewards.binding.emptyView.getVisibility());
    }

    @Test
    public void buyCoinsReportsAPendingUpiPayment() throws IOException {
        StoreList store = open(main, R.id.coinStore, StoreList.class);
        assertEquals(3, store.adapter.getItemCount());
        assertEquals("kharch@upi", AppConstants.utr);
        row(store.binding.recyclerView, 0).findViewById(R.id.buy).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals("79", intent.getStringExtra("amount_inr"));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

        pay.findViewById(R.id.transfer).performClick();
        assertTrue(pay.dialogBinding.messageTextView.getText().toString().contains("kharch@upi"));
        pay.dialogBinding.positive.performClick();
        assertFalse(pay.dialog.isShowing());
        assertEquals(SupportActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        pay.findViewById(R.id.pay).performClick();
        assertEquals("No UPI app found, please install one to continue", pay.dialogBinding.messageTextView.getText().toString());
        pay.dialogBinding.negative.performClick();
        assertFalse(pay.dialog.isShowing());

        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.Pay");
        shadowOf(pay.getPackageManager()).addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pay.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        pay.findViewById(R.id.pay).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(2, chooser.requestCode);
        String link = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        assertTrue(link, link.startsWith("upi://pay?pa=kharch%40upi&pn=Kharch&tr=" + pay.transactionId));
        assertTrue(link, link.endsWith("&am=79.00&cu=INR"));
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(pay.getString(R.string.payment_not_completed), pay.dialogBinding.messageTextView.getText().toString());

        pay.findViewById(R.id.pay).performClick();
        chooser = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=U1&responseCode=00&Status=SUCCESS&txnRef=" + pay.transactionId));
        settle();
        assertEquals("Payment reported; coins are added once it is verified", pay.dialogBinding.messageTextView.getText().toString());
        assertEquals(500, api().getUser().execute().body().getUser().getBalance());

        pay.findViewById(R.id.faq).performClick();
        assertEquals("coinstore", shadowOf(pay).getNextStartedActivity().getStringExtra("type"));
        store.binding.imageView.performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void storeWithoutItemsOrServerShowsTheEmptyView() {
        ApiConfig.setBaseUrl(server.baseUrl() + "closed/");
        StoreList empty = open(main, R.id.coinStore, StoreList.class);
        assertEquals(View.VISIBLE, empty.binding.containerView.getVisibility());
        assertEquals(View.GONE, empty.binding.animationView.getVisibility());

        server.stop();
        StoreList failed = open(main, R.id.coinStore, StoreList.class);
        assertEquals(View.VISIBLE, failed.binding.containerView.getVisibility());
        assertEquals(0, failed.adapter.getItemCount());
    }

    private static void fill(CreatePromo promo, String code, String views) {
        promo.binding.codeInput.setText(code);
        promo.binding.amountInput.setText(views);
        promo.findViewById(R.id.submit).performClick();
    }

    @Test
    public void promotionTotalsResetsAndSendsToTheStore() {
        Promote promote = open(main, R.id.promote, Promote.class);
        PromoVideo video = open(promote, R.id.video, PromoVideo.class);
        CreatePromo promo = open(video, R.id.create, CreatePromo.class);
        assertEquals("video", promo.type);
        fill(promo, "https://video.example/abc", "100");
        assertEquals("200", promo.totalText.getText().toString());
        assertTrue(promo.dialog.isShowing());
        promo.dialog.findViewById(R.id.reset).performClick();
        assertEquals("", promo.binding.codeInput.getText().toString());
        assertEquals("0", promo.totalText.getText().toString());
        assertFalse(promo.dialog.isShowing());
        fill(promo, "", "100");
        assertFalse(promo.dialog.isShowing());
        fill(promo, "abc", "1000");
        assertEquals(promo.getString(R.string.promo_short, 2000, 500),
                ((android.widget.TextView) promo.dialog.findViewById(R.id.msg)).getText().toString());
        promo.dialog.findViewById(R.id.store).performClick();
        assertEquals(StoreList.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());

        PromoWeb web = open(main, R.id.promoWeb, PromoWeb.class);
        assertEquals("web", open(web, R.id.create, CreatePromo.class).type);
        open(web, R.id.store, StoreList.class);
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
        promote.findViewById(R.id.back).performClick();
        assertTrue(promote.isFinishing());
    }
}
