/*
 * Checks the screens reached from the main screen that show content fetched from the test backend,
 * each opened through the local open helper from a main screen rebuilt in setUp. It also checks
 * the language dialog: the choice is saved in PrefsManager under SELECTED_LANGUAGE, and activities
 * built afterwards use that language. The FAQ and language checks build activities directly with
 * Robolectric to vary the intent or to see the saved choice applied.
 */
package com.belroza.kharch.activities;

import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.account.Profile;
import com.belroza.kharch.utils.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens opened from the main screen that show server content: FAQ, leaderboard, about; and the language choice. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends LoggedInTest {
    /**
     * Main screen rebuilt for each test; the helper below opens every screen from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = TestBackend.main();
    }

    /**
     * Binds TestBackend.open to this test's main screen so each call only names the button and the
     * expected activity.
     */
    private <T extends AppCompatActivity> T open(int id, Class<T> screen) {
        return TestBackend.open(main, id, screen);
    }

    @Test
    public void faqShowsTheQuestionsOfItsType() {
        // The "faq" type has one question on the backend, so the empty view is hidden.
        FaqActivity faq = open(R.id.faq, FaqActivity.class);
        assertEquals("faq", faq.getIntent().getStringExtra("type"));
        assertEquals(1, faq.faqList.size());
        assertEquals(View.GONE, faq.findViewById(R.id.emptyView).getVisibility());
        faq.findViewById(R.id.back).performClick();
        assertTrue(faq.isFinishing());

        // Built directly with type "unknown", which matches no question. settle lets the FAQ
        // request finish, after which the list is empty and the empty view shows.
        FaqActivity none = Robolectric.buildActivity(FaqActivity.class,
                new Intent(main, FaqActivity.class).putExtra("type", "unknown")).setup().get();
        settle();
        assertTrue(none.faqList.isEmpty());
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void leaderboardShowsTopThreeThenTheRest() {
        // The top three go into their own TextViews as "rank. name  coins", with coins grouped,
        // e.g. "1. Asha  4,200". The remaining two players fill the recycler, and the others list
        // starts with Karan.
        Leaderboard board = open(R.id.leaderboard, Leaderboard.class);
        assertEquals("1. Asha  4,200", ((TextView) board.findViewById(R.id.first)).getText().toString());
        assertEquals("3. Meera  2,600", ((TextView) board.findViewById(R.id.third)).getText().toString());
        RecyclerView list = board.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Karan", board.others.get(0).name());
        board.findViewById(R.id.back).performClick();
        assertTrue(board.isFinishing());
    }

    @Test
    public void aboutOpensTheWebsiteFromSettings() {
        AboutusActivity about = open(R.id.about, AboutusActivity.class);
        about.findViewById(R.id.btnWebsite).performClick();
        // The website URL comes from App.config, and it points at the test backend, so it starts
        // with the server's base URL.
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(App.config.getWebsite(), site.getDataString());
        assertTrue(site.getDataString().startsWith(server.baseUrl()));
    }

    @Test
    public void languageChoiceIsKeptAndShown() {
        // Picking Spanish saves "es". A MainActivity and then a Profile built afterwards show the
        // Spanish logout label "Cerrar sesión".
        main.findViewById(R.id.language).performClick();
        assertTrue(main.languageDialog.isShowing());
        main.languageDialog.findViewById(R.id.spanish).performClick();
        PrefsManager prefs = new PrefsManager(main);
        assertEquals("es", prefs.getString("SELECTED_LANGUAGE"));
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class).setup().get();
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        assertEquals("Cerrar sesión", ((TextView) profile.findViewById(R.id.btnLogout)).getText().toString());

        // Switching back from the Spanish main screen saves "en". The same build order is
        // repeated, and the new Profile shows "Logout".
        spanish.findViewById(R.id.language).performClick();
        spanish.languageDialog.findViewById(R.id.english).performClick();
        assertEquals("en", prefs.getString("SELECTED_LANGUAGE"));
        Robolectric.buildActivity(MainActivity.class).setup();
        Profile english = Robolectric.buildActivity(Profile.class).setup().get();
        assertEquals("Logout", ((TextView) english.findViewById(R.id.btnLogout)).getText().toString());
    }
}
