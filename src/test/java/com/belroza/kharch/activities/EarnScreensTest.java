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
import com.belroza.kharch.R;
import com.belroza.kharch.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EarnScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = EarnTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videoScreenShowsTheRewardedAdAfterLoadingAndCloses() {
        VideoActivity video = EarnTestSupport.openFromMain(R.id.video, VideoActivity.class).get();
        assertTrue(video.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.dialog.isShowing());
        assertTrue(video.adShown);
        assertTrue(video.isFinishing());
    }

    @Test
    public void videoScreenWithoutAnAdSaysSoAndGoesBack() {
        AppConstants.rewardedAdUnitId = "";
        VideoActivity video = EarnTestSupport.openFromMain(R.id.video, VideoActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(video.adShown);
        assertEquals("Try Again No ads Available", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.back).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void gamesListOpensTheTappedGame() {
        Games games = EarnTestSupport.openFromMain(R.id.games, Games.class).get();
        RecyclerView list = games.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Fruit Slice", ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent open = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.baseUrl() + "about", open.getDataString());
        games.findViewById(R.id.back).performClick();
        assertTrue(games.isFinishing());
    }

    @Test
    public void smallScreensGoBackOrVisitTheWebsite() {
        MathQuiz quiz = EarnTestSupport.openFromMain(R.id.mathQuiz, MathQuiz.class).get();
        quiz.findViewById(R.id.back).performClick();
        assertTrue(quiz.isFinishing());

        ArticleActivity article = EarnTestSupport.openFromMain(R.id.article, ArticleActivity.class).get();
        article.findViewById(R.id.back).performClick();
        assertTrue(article.isFinishing());

        VisitActivity visit = EarnTestSupport.openFromMain(R.id.visit, VisitActivity.class).get();
        visit.findViewById(R.id.visit).performClick();
        Intent open = shadowOf(visit).getNextStartedActivity();
        assertEquals(App.settings.getWebsite(), open.getDataString());
    }
}
