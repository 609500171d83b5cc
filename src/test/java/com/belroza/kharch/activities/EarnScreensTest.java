/*
 * Drives the earning screens opened from the main screen via TestBackend.openFromMain. Delayed
 * work such as rewarded-ad loading runs on the main looper, so the tests advance it with idleFor
 * instead of waiting in real time. Each test then checks whether an ad was shown, which toast or
 * intent followed, and whether back or the ad closing finishes the screen.
 */
package com.belroza.kharch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroza.kharch.App;
import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EarnScreensTest extends LoggedInTest {

    @Test
    public void videoScreenShowsTheRewardedAdAfterLoadingAndCloses() {
        // A loading dialog shows until the rewarded ad is ready. Three seconds of looper time are
        // enough for the ad to load and be shown, after which the dialog is gone and the screen is
        // finishing.
        VideoActivity video = TestBackend.openFromMain(R.id.video, VideoActivity.class);
        assertTrue(video.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.dialog.isShowing());
        assertTrue(video.adShown);
        assertTrue(video.isFinishing());
    }

    @Test
    public void videoScreenWithoutAnAdSaysSoAndGoesBack() {
        // With an empty rewarded ad unit id no ad loads, so after the same wait the screen toasts
        // the no-ads text. It stays open until back is pressed.
        AppConstants.rewardedAdUnitId = "";
        VideoActivity video = TestBackend.openFromMain(R.id.video, VideoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.adShown);
        assertEquals("Try Again No ads Available", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.back).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void gamesListOpensTheTappedGame() {
        // The backend lists three games. Row 1 is "Fruit Slice", and tapping it fires ACTION_VIEW
        // at the server's base URL plus "about".
        Games games = TestBackend.openFromMain(R.id.games, Games.class);
        RecyclerView list = games.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = TestBackend.row(list, 1);
        assertEquals("Fruit Slice", ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        Intent open = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.baseUrl() + "about", open.getDataString());
        games.findViewById(R.id.back).performClick();
        assertTrue(games.isFinishing());
    }

    @Test
    public void smallScreensGoBackOrVisitTheWebsite() {
        // These screens only need back to finish them. The visit button opens the website named in
        // App.settings.
        MathQuiz quiz = TestBackend.openFromMain(R.id.mathQuiz, MathQuiz.class);
        quiz.findViewById(R.id.back).performClick();
        assertTrue(quiz.isFinishing());

        ArticleActivity article = TestBackend.openFromMain(R.id.article, ArticleActivity.class);
        article.findViewById(R.id.back).performClick();
        assertTrue(article.isFinishing());

        VisitActivity visit = TestBackend.openFromMain(R.id.visit, VisitActivity.class);
        visit.findViewById(R.id.visit).performClick();
        Intent open = shadowOf(visit).getNextStartedActivity();
        assertEquals(App.settings.getWebsite(), open.getDataString());
    }
}
