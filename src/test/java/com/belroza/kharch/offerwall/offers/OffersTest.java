package com.belroza.kharch.offerwall.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.AppListItem;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.activities.SubmitDailyoffer;
import com.belroza.kharch.restApi.ApiClient;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Offer jobs from the main screen against the backend stand-in: CPI offers, offer list, offerwall, daily offers, feed. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    private BackendServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.login();
        api = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
        App.setSettings(api.getSettings().execute().body());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(int button, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        TestBackend.settle();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            TestBackend.settle();
            Thread.sleep(10);
        }
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static <F extends Fragment> F tab(CpaOffer cpa, Class<F> type) {
        for (Fragment fragment : cpa.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row, checks the sheet and starts the offer; returns when CpiOfferCallback has answered. */
    private static Dialog startOffer(OffersFragment fragment, int row) throws InterruptedException {
        int answers = ShadowLog.getLogsForTag("CPI OFFER :").size();
        tapRow(fragment.binding.recyclerView, row);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(((AppListItem) fragment.offers.get(row)).getTitle(), ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        sheet.findViewById(R.id.startoffer).performClick();
        assertFalse(sheet.isShowing());
        await(() -> ShadowLog.getLogsForTag("CPI OFFER :").size() > answers);
        return sheet;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void cpiOfferIsDoneOncePerUserAndTheListReloadsUnderFive() throws Exception {
        CpaOffer cpa = open(R.id.cpaOffer, CpaOffer.class);
        OffersFragment offers = tab(cpa, OffersFragment.class);
        assertEquals(7, offers.offers.size());
        assertEquals(View.VISIBLE, offers.binding.recyclerView.getVisibility());

        // close only closes the sheet
        tapRow(offers.binding.recyclerView, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Install", ((TextView) sheet.findViewById(R.id.get)).getText().toString());
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(7, offers.offers.size());

        AppListItem first = (AppListItem) offers.offers.get(0);
        startOffer(offers, 0);
        assertEquals(6, offers.offers.size());
        assertFalse(offers.offers.contains(first));
        assertEquals(620, api.getUser().execute().body().getUser().getBalance());

        // started twice (a stale row): the stand-in refuses and the list stays
        offers.offers.add(0, first);
        startOffer(offers, 0);
        assertEquals(7, offers.offers.size());
        assertEquals(620, api.getUser().execute().body().getUser().getBalance());
        offers.offers.remove(0);

        // under five left: the list is fetched again, so an offer done elsewhere goes too
        startOffer(offers, 0);
        assertEquals(5, offers.offers.size());
        String doneElsewhere = ((AppListItem) offers.offers.get(4)).getOfferId();
        assertEquals("201", api.requestOffer(AppUtils.encode(doneElsewhere, 8, 8)).execute().body().getStatus());
        startOffer(offers, 0);
        assertEquals(3, offers.offers.size());
        for (Object item : offers.offers) assertFalse(doneElsewhere.equals(((AppListItem) item).getOfferId()));

        // the read-only tab lists the whole catalog
        OffersListFragment list = tab(cpa, OffersListFragment.class);
        assertEquals(7, list.offers.size());

        cpa.findViewById(R.id.faq).performClick();
        assertEquals("cpi", shadowOf(cpa).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void emptyOrFailedOfferListsShowTheEmptyState() throws Exception {
        for (int i = 1; i <= 7; i++) api.requestOffer(AppUtils.encode("o" + i, 8, 8)).execute();
        OffersFragment offers = tab(open(R.id.cpaOffer, CpaOffer.class), OffersFragment.class);
        assertEquals(0, offers.offers.size());
        assertEquals(View.VISIBLE, offers.binding.container.getVisibility());
        assertEquals(View.GONE, offers.binding.animationView.getVisibility());

        server.stop();
        OffersListFragment list = tab(open(R.id.cpaOffer, CpaOffer.class), OffersListFragment.class);
        assertEquals(View.VISIBLE, list.binding.container.getVisibility());
        OfferwallActivity wall = open(R.id.offerwall, OfferwallActivity.class);
        assertEquals(View.VISIBLE, visibility(wall, R.id.emptyView));
        assertEquals(View.GONE, visibility(wall, R.id.loader));
        DailyOffer daily = open(R.id.dailyOffer, DailyOffer.class);
        assertEquals(View.VISIBLE, visibility(daily, R.id.emptyView));
    }

    @Test
    public void offerwallListsTheOffersAndOpensOne() {
        OfferwallActivity wall = open(R.id.offerwall, OfferwallActivity.class);
        assertEquals(2, wall.items.size());
        assertEquals(View.VISIBLE, wall.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, visibility(wall, R.id.emptyView));
        tapRow(wall.binding.recyclerView, 1);
        assertEquals(server.baseUrl() + "offers_list", shadowOf(wall).getNextStartedActivity().getDataString());
        wall.findViewById(R.id.back).performClick();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void dailyOfferOpensItsLinkAndTakesOneProof() {
        DailyOffer daily = open(R.id.dailyOffer, DailyOffer.class);
        assertEquals(2, daily.offerList.size());
        RecyclerView list = daily.findViewById(R.id.recyclerView);
        tapRow(list, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.openLink).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(server.baseUrl() + "about", shadowOf(daily).getNextStartedActivity().getDataString());

        // a broken URL only shows the toast
        daily.offerList.get(1).url = null;
        tapRow(list, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.openLink).performClick();
        assertEquals("Url Broken", ShadowToast.getTextOfLatestToast());

        tapRow(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent next = shadowOf(daily).getNextStartedActivity();
        assertEquals("d1", next.getStringExtra("id"));

        for (String expected : new String[]{"Proof submitted", "Proof already sent"}) {
            SubmitDailyoffer submit = Robolectric.buildActivity(SubmitDailyoffer.class, next).setup().get();
            submit.proof.setText("my_username");
            submit.findViewById(R.id.submit).performClick();
            TestBackend.settle();
            assertEquals(expected, ((TextView) submit.dialog.findViewById(R.id.msg)).getText().toString());
            submit.dialog.findViewById(R.id.positive).performClick();
            assertFalse(submit.dialog.isShowing());
            assertTrue(submit.isFinishing());
        }
        daily.findViewById(R.id.back).performClick();
        assertTrue(daily.isFinishing());
    }

    @Test
    public void offerFeedPutsTheUserIntoEachLinkAndOpensIt() {
        ApiOffers feed = open(R.id.apiOffers, ApiOffers.class);
        assertEquals(2, feed.offers.size());
        assertEquals("Cashback Wallet", feed.offers.get(0).title);
        assertEquals("300", feed.offers.get(0).coins);
        String link = server.baseUrl() + "feed/click/f1?sub=" + App.user.getId();
        assertEquals(link, feed.offers.get(0).link);
        assertEquals(View.GONE, feed.binding.emptyView.getVisibility());
        tapRow(feed.binding.recyclerView, 0);
        assertEquals(link, shadowOf(feed).getNextStartedActivity().getDataString());
    }

    private static Response<ResponseBody> json(String body) {
        return Response.success(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void nestedFeedTakesEachImageFromItsCreativesFlatFeedTheConfiguredOne() throws Exception {
        ApiOffers feed = open(R.id.apiOffers, ApiOffers.class);
        feed.offers.clear();
        feed.imageUrl = "logo.png";
        String item = "{'id':'%s','name':'n','description':'d','payout':'1','link':'x?sub=','creatives':[{'url':'%s.png'}]}";
        new OffersResponseCallback(feed).onResponse(null, json("{'offers':[" + String.format(item, "a", "a") + "]}"));
        assertEquals("logo.png", feed.offers.get(0).image);
        assertEquals("x?sub=" + App.user.getId(), feed.offers.get(0).link);

        feed.nested = true;
        feed.arrayKey = "creatives";
        feed.index = 0;
        feed.valueKey = "url";
        new OffersResponseCallback(feed).onResponse(null, json("{'offers':[" + String.format(item, "b", "b") + "," + String.format(item, "c", "c") + "]}"));
        assertEquals("b.png", feed.offers.get(1).image);
        assertEquals("c.png", feed.offers.get(2).image);

        // an empty feed leaves the empty view
        server.stop();
        ApiOffers empty = Robolectric.buildActivity(ApiOffers.class).setup().get();
        new OffersResponseCallback(empty).onResponse(null, json("{'offers':[]}"));
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());
    }
}
