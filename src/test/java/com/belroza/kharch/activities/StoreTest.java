/*
 * Drives the coin store, the UPI payment screen and the promotion screens through Robolectric,
 * starting each from the MainActivity that setUp fetches before every test. The purchase test
 * follows one buy end to end. The Intent recorded for the buy click is used to build
 * PaymentActivity, which then goes through the transfer dialog, the no-UPI-app case, a cancelled
 * chooser and a reported success. The empty-store test first moves the API base URL and then stops
 * the server, so its steps only work in that order. The promotion test checks CreatePromo's total,
 * reset and short-balance dialog, and the back buttons of the promo screens.
 */
package com.belroza.kharch.activities;

import static com.belroza.kharch.TestBackend.open;
import static com.belroza.kharch.TestBackend.row;
import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.promo.CreatePromo;
import com.belroza.kharch.promo.PromoVideo;
import com.belroza.kharch.promo.PromoWeb;
import com.belroza.kharch.promo.Promote;
import com.belroza.kharch.restApi.ApiConfig;
import com.belroza.kharch.support.SupportActivity;
import com.belroza.kharch.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

/** Coin store, UPI payment and promotion, each reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends LoggedInTest {
    /**
     * Reassigned from TestBackend.main() before each test, so every test starts its navigation
     * from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = TestBackend.main();
    }

    @Test
    public void buyCoinsReportsAPendingUpiPayment() throws IOException {
        StoreList store = open(main, R.id.coinStore, StoreList.class);
        // Three store items load, and row 0's buy button is the one whose amount, 79 rupees, is
        // checked below.
        assertEquals(3, store.adapter.getItemCount());
        // upiId feeds both the transfer dialog text and the pa parameter of the UPI link, so both
        // later checks rely on this value.
        assertEquals("kharch@upi", AppConstants.upiId);
        row(store.binding.recyclerView, 0).findViewById(R.id.buy).performClick();
        // Robolectric records the started Intent instead of launching it, so the Intent is taken
        // here and the payment activity is built from it by hand.
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals("79", intent.getStringExtra("amount_inr"));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

        // Transfer path: the dialog must name the UPI id, and its positive button both closes the
        // dialog and opens SupportActivity.
        pay.findViewById(R.id.transfer).performClick();
        assertTrue(pay.dialogBinding.messageTextView.getText().toString().contains("kharch@upi"));
        pay.dialogBinding.positive.performClick();
        assertFalse(pay.dialog.isShowing());
        assertEquals(SupportActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // With nothing registered for the chooser yet, pay shows the no-app message instead of
        // starting anything; negative only dismisses it.
        pay.findViewById(R.id.pay).performClick();
        assertEquals("No UPI app found, please install one to continue", pay.dialogBinding.messageTextView.getText().toString());
        pay.dialogBinding.negative.performClick();
        assertFalse(pay.dialog.isShowing());

        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.Pay");
        // Registers an activity that answers ACTION_CHOOSER in the default category, so the next
        // pay click resolves and starts the chooser for a result.
        shadowOf(pay.getPackageManager()).addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pay.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        pay.findViewById(R.id.pay).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        // Request code 2 is the one the pay click uses; receiveResult below answers that same
        // intent, so the result reaches the payment screen.
        assertEquals(2, chooser.requestCode);
        String link = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        // The @ of the UPI id shows up percent-encoded as %40 in the link, tr carries
        // pay.transactionId, and the 79 amount is written with two decimals as am=79.00.
        assertTrue(link, link.startsWith("upi://pay?pa=kharch%40upi&pn=Kharch&tr=" + pay.transactionId));
        assertTrue(link, link.endsWith("&am=79.00&cu=INR"));
        // A cancelled result shows payment_not_completed rather than any success text.
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(pay.getString(R.string.payment_not_completed), pay.dialogBinding.messageTextView.getText().toString());

        pay.findViewById(R.id.pay).performClick();
        chooser = shadowOf(pay).getNextStartedActivityForResult();
        // The response string's txnRef matches pay.transactionId. settle lets the reporting call
        // answer before the dialog text is read.
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=U1&responseCode=00&Status=SUCCESS&txnRef=" + pay.transactionId));
        settle();
        assertEquals("Payment reported; coins are added once it is verified", pay.dialogBinding.messageTextView.getText().toString());
        // The balance is still 500 after the report, in line with the message that coins come only
        // after verification.
        assertEquals(500, TestBackend.balance());

        // The FAQ button passes type coinstore to the screen it opens.
        pay.findViewById(R.id.faq).performClick();
        assertEquals("coinstore", shadowOf(pay).getNextStartedActivity().getStringExtra("type"));
        // The store's imageView acts as its back button and finishes the store.
        store.binding.imageView.performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void storeWithoutItemsOrServerShowsTheEmptyView() {
        // With the base URL moved under closed/, the store shows its empty container and hides the
        // loading animation.
        ApiConfig.setBaseUrl(server.baseUrl() + "closed/");
        StoreList empty = open(main, R.id.coinStore, StoreList.class);
        assertEquals(View.VISIBLE, empty.binding.containerView.getVisibility());
        assertEquals(View.GONE, empty.binding.animationView.getVisibility());

        // Stopping the server makes the load fail outright. The same empty container shows, and
        // the adapter keeps no items.
        server.stop();
        StoreList failed = open(main, R.id.coinStore, StoreList.class);
        assertEquals(View.VISIBLE, failed.binding.containerView.getVisibility());
        assertEquals(0, failed.adapter.getItemCount());
    }

    /**
     * Types a link code and a views count and submits. Callers then read promo.dialog and
     * totalText to see the outcome.
     */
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
        // Reached from the video screen, CreatePromo gets type video; from PromoWeb it gets web,
        // as checked further down.
        assertEquals("video", promo.type);
        // 100 views give a total of 200, and 1000 views later give 2000, so the total here is
        // twice the views.
        fill(promo, "https://video.example/abc", "100");
        assertEquals("200", promo.totalText.getText().toString());
        assertTrue(promo.dialog.isShowing());
        // Reset clears the code input, sets the total back to 0 and closes the dialog.
        promo.dialog.findViewById(R.id.reset).performClick();
        assertEquals("", promo.binding.codeInput.getText().toString());
        assertEquals("0", promo.totalText.getText().toString());
        assertFalse(promo.dialog.isShowing());
        // An empty code with a valid views count shows no dialog.
        fill(promo, "", "100");
        assertFalse(promo.dialog.isShowing());
        // With 1000 views the dialog text becomes promo_short formatted with 2000 and 500, and its
        // store button leads to StoreList.
        fill(promo, "abc", "1000");
        assertEquals(promo.getString(R.string.promo_short, 2000, 500),
                ((android.widget.TextView) promo.dialog.findViewById(R.id.msg)).getText().toString());
        promo.dialog.findViewById(R.id.store).performClick();
        assertEquals(StoreList.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());

        // PromoWeb is opened straight from main. Its back button finishes it, and Promote's back
        // button finishes Promote.
        PromoWeb web = open(main, R.id.promoWeb, PromoWeb.class);
        assertEquals("web", open(web, R.id.create, CreatePromo.class).type);
        open(web, R.id.store, StoreList.class);
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
        promote.findViewById(R.id.back).performClick();
        assertTrue(promote.isFinishing());
    }
}
