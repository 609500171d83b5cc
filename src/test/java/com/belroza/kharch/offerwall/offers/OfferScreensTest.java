/*
 * Drives the offerwall, the daily offers with their proof step, and the API offer feed from the
 * main screen, with the server from LoggedInTest answering. Each list test checks the loaded
 * count, clicks a row and compares the URL in the recorded Intent with the server base URL. The
 * daily test walks one offer's sheet, the broken-link toast and two submissions of the same proof.
 * The feed tests also pass hand-made JSON to OffersResponseCallback to check how each offer's
 * image and link are built in flat and nested mode.
 */
package com.belroza.kharch.offerwall.offers;

import static com.belroza.kharch.TestBackend.openFromMain;
import static com.belroza.kharch.TestBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.activities.SubmitDailyoffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Offerwall, daily offers with their proofs, and the offer feed, from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfferScreensTest extends LoggedInTest {
    @Test
    public void offerwallListsTheOffersAndOpensOne() {
        OfferwallActivity wall = openFromMain(R.id.offerwall, OfferwallActivity.class);
        // Two offers load, the list shows and the empty view stays hidden.
        assertEquals(2, wall.items.size());
        assertEquals(View.VISIBLE, wall.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, wall.findViewById(R.id.emptyView).getVisibility());
        row(wall.binding.recyclerView, 1).performClick();
        // Row 1 opens the offers_list URL under the server base URL.
        assertEquals(server.baseUrl() + "offers_list", shadowOf(wall).getNextStartedActivity().getDataString());
        wall.findViewById(R.id.back).performClick();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void dailyOfferOpensItsLinkAndTakesOneProof() {
        DailyOffer daily = openFromMain(R.id.dailyOffer, DailyOffer.class);
        assertEquals(2, daily.offerList.size());
        RecyclerView list = daily.findViewById(R.id.recyclerView);
        row(list, 0).performClick();
        // getLatestDialog returns the sheet that the row click just showed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // openLink dismisses the sheet and opens row 0's URL, the about page.
        sheet.findViewById(R.id.openLink).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(server.baseUrl() + "about", shadowOf(daily).getNextStartedActivity().getDataString());

        // a broken URL only shows the toast
        daily.offerList.get(1).url = null;
        // With the url set to null, openLink shows the Url Broken toast instead of starting an
        // activity.
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openLink).performClick();
        assertEquals("Url Broken", ShadowToast.getTextOfLatestToast());

        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Submit starts SubmitDailyoffer with d1 in the id extra. This Intent is reused for both
        // runs below.
        Intent next = shadowOf(daily).getNextStartedActivity();
        assertEquals("d1", next.getStringExtra("id"));

        // The same proof is sent twice from fresh activities: the first is accepted and the second
        // reported as already sent. Either way the positive button closes the dialog and finishes
        // the screen.
        for (String expected : new String[]{"Proof submitted", "Proof already sent"}) {
            SubmitDailyoffer submit = Robolectric.buildActivity(SubmitDailyoffer.class, next).setup().get();
            submit.proof.setText("my_username");
            submit.findViewById(R.id.submit).performClick();
            // settle lets the submit call answer before the dialog text is read.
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
        ApiOffers feed = openFromMain(R.id.apiOffers, ApiOffers.class);
        // Title and coins come from the server feed, with coins kept as a string.
        assertEquals(2, feed.offers.size());
        assertEquals("Cashback Wallet", feed.offers.get(0).title);
        assertEquals("300", feed.offers.get(0).coins);
        // The feed link gets the user id appended after sub=, and a row click opens exactly that
        // link.
        String link = server.baseUrl() + "feed/click/f1?sub=" + App.user.getId();
        assertEquals(link, feed.offers.get(0).link);
        assertEquals(View.GONE, feed.binding.emptyView.getVisibility());
        row(feed.binding.recyclerView, 0).performClick();
        assertEquals(link, shadowOf(feed).getNextStartedActivity().getDataString());
    }

    /**
     * Wraps a JSON string as a successful Retrofit response so onResponse can be called directly.
     */
    private static Response<ResponseBody> json(String body) {
        return Response.success(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void nestedFeedTakesEachImageFromItsCreativesFlatFeedTheConfiguredOne() throws Exception {
        ApiOffers feed = openFromMain(R.id.apiOffers, ApiOffers.class);
        // Cleared so the item from the first hand-made response lands at index 0.
        feed.offers.clear();
        // In flat mode every offer takes imageUrl, so the a.png creative is not used.
        feed.imageUrl = "logo.png";
        String item = "{'id':'%s','name':'n','description':'d','payout':'1','link':'x?sub=','creatives':[{'url':'%s.png'}]}";
        new OffersResponseCallback(feed).onResponse(null, json("{'offers':[" + String.format(item, "a", "a") + "]}"));
        assertEquals("logo.png", feed.offers.get(0).image);
        // x?sub= becomes x?sub= followed by the user id, the same rule as for the server feed.
        assertEquals("x?sub=" + App.user.getId(), feed.offers.get(0).link);

        // Nested mode with arrayKey creatives, index 0 and valueKey url reads each image from
        // creatives[0].url.
        feed.nested = true;
        feed.arrayKey = "creatives";
        feed.index = 0;
        feed.valueKey = "url";
        // The new items append after the existing one, so b lands at index 1 and c at index 2.
        new OffersResponseCallback(feed).onResponse(null, json("{'offers':[" + String.format(item, "b", "b") + "," + String.format(item, "c", "c") + "]}"));
        assertEquals("b.png", feed.offers.get(1).image);
        assertEquals("c.png", feed.offers.get(2).image);

        // an empty or failed feed leaves the empty view
        server.stop();
        ApiOffers empty = Robolectric.buildActivity(ApiOffers.class).setup().get();
        new OffersResponseCallback(empty).onResponse(null, json("{'offers':[]}"));
        new OffersResponseCallback(empty).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());
    }
}
