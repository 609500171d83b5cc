/*
 * Runs the CPI tabs of CpaOffer against the test server, and uses TestBackend's ApiService to read
 * the balance and to mark offers done outside the app. startOffer ties a row click to its sheet
 * and waits until a new "CPI OFFER :" log line shows that CpiOfferCallback answered, so later
 * assertions see the list after that answer. The first test takes the list from seven offers down
 * through a repeated start and the reload under five. The second checks the empty and failed
 * states of each list screen.
 */
package com.belroza.kharch.offerwall.offers;

import static com.belroza.kharch.TestBackend.openFromMain;
import static com.belroza.kharch.TestBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.AppListItem;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.restApi.ApiService;
import com.belroza.kharch.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** CPI offers and the offer list from the main screen against the backend stand-in; empty and failed lists. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest extends LoggedInTest {
    /**
     * Reassigned before each test; its calls reach the same server the app uses.
     */
    private ApiService api;

    @Before
    public void setUp() {
        api = TestBackend.api();
    }

    /**
     * Returns the first fragment of the given class in CpaOffer's fragment manager. A missing tab
     * throws AssertionError naming the class, which fails the test.
     */
    private static <F extends Fragment> F tab(CpaOffer cpa, Class<F> type) {
        for (Fragment fragment : cpa.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row, checks the sheet and starts the offer; returns when CpiOfferCallback has answered. */
    private static Dialog startOffer(OffersFragment fragment, int row) throws InterruptedException {
        // Counts the log lines before the click. The answer arrives asynchronously, and a new line
        // under this tag is the only sign of it used here.
        int answers = ShadowLog.getLogsForTag("CPI OFFER :").size();
        row(fragment.binding.recyclerView, row).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet title must equal the title of the item at that row, so the sheet belongs to
        // the clicked offer.
        assertEquals(((AppListItem) fragment.offers.get(row)).getTitle(), ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        sheet.findViewById(R.id.startoffer).performClick();
        assertFalse(sheet.isShowing());
        TestBackend.await(() -> ShadowLog.getLogsForTag("CPI OFFER :").size() > answers);
        return sheet;
    }

    /**
     * Reads a view's visibility by id, for screens whose binding is not used here.
     */
    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void cpiOfferIsDoneOncePerUserAndTheListReloadsUnderFive() throws Exception {
        CpaOffer cpa = openFromMain(R.id.cpaOffer, CpaOffer.class);
        OffersFragment offers = tab(cpa, OffersFragment.class);
        assertEquals(7, offers.offers.size());
        assertEquals(View.VISIBLE, offers.binding.recyclerView.getVisibility());

        // close only closes the sheet
        row(offers.binding.recyclerView, 0).performClick();
        // The sheet labels its action Install. Close only dismisses it, and the list keeps all 7
        // offers.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Install", ((TextView) sheet.findViewById(R.id.get)).getText().toString());
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(7, offers.offers.size());

        // Kept so it can be put back later as a stale row.
        AppListItem first = (AppListItem) offers.offers.get(0);
        startOffer(offers, 0);
        // A finished offer leaves the list, 7 becomes 6, and the API reports a balance of 620.
        assertEquals(6, offers.offers.size());
        assertFalse(offers.offers.contains(first));
        assertEquals(620, api.getUser().execute().body().getUser().getBalance());

        // started twice (a stale row): the stand-in refuses and the list stays
        offers.offers.add(0, first);
        // Starting the same offer again is refused; list size and balance stay put, then the stale
        // copy is removed by hand.
        startOffer(offers, 0);
        assertEquals(7, offers.offers.size());
        assertEquals(620, api.getUser().execute().body().getUser().getBalance());
        offers.offers.remove(0);

        // under five left: the list is fetched again, so an offer done elsewhere goes too
        startOffer(offers, 0);
        // From 6, this start leaves 5, which is not yet under five, so there is no reload.
        assertEquals(5, offers.offers.size());
        String doneElsewhere = ((AppListItem) offers.offers.get(4)).getOfferId();
        // The id goes through AppUtils.encode(id, 8, 8) before requestOffer, the same form used in
        // the empty-list test, and the answer status must be "201".
        assertEquals("201", api.requestOffer(AppUtils.encode(doneElsewhere, 8, 8)).execute().body().getStatus());
        startOffer(offers, 0);
        // 5 minus this offer is 4, which is under five, so the list is fetched again. 7 minus the
        // four done (three started here plus doneElsewhere) leaves 3.
        assertEquals(3, offers.offers.size());
        for (Object item : offers.offers) assertFalse(doneElsewhere.equals(((AppListItem) item).getOfferId()));

        // the read-only tab lists the whole catalog
        OffersListFragment list = tab(cpa, OffersListFragment.class);
        // The read-only tab still lists all 7, done offers included.
        assertEquals(7, list.offers.size());

        cpa.findViewById(R.id.faq).performClick();
        // The FAQ button passes type cpi.
        assertEquals("cpi", shadowOf(cpa).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void emptyOrFailedOfferListsShowTheEmptyState() throws Exception {
        // Marking o1 through o7 done through the API before the screen opens leaves the CPI list
        // empty.
        for (int i = 1; i <= 7; i++) api.requestOffer(AppUtils.encode("o" + i, 8, 8)).execute();
        OffersFragment offers = tab(openFromMain(R.id.cpaOffer, CpaOffer.class), OffersFragment.class);
        assertEquals(0, offers.offers.size());
        // The empty list shows its container and hides the loading animation.
        assertEquals(View.VISIBLE, offers.binding.container.getVisibility());
        assertEquals(View.GONE, offers.binding.animationView.getVisibility());

        // With the server stopped, each screen falls back to its empty view, and the offerwall
        // also hides its loader.
        server.stop();
        OffersListFragment list = tab(openFromMain(R.id.cpaOffer, CpaOffer.class), OffersListFragment.class);
        assertEquals(View.VISIBLE, list.binding.container.getVisibility());
        OfferwallActivity wall = openFromMain(R.id.offerwall, OfferwallActivity.class);
        assertEquals(View.VISIBLE, visibility(wall, R.id.emptyView));
        assertEquals(View.GONE, visibility(wall, R.id.loader));
        DailyOffer daily = openFromMain(R.id.dailyOffer, DailyOffer.class);
        assertEquals(View.VISIBLE, visibility(daily, R.id.emptyView));
    }
}
