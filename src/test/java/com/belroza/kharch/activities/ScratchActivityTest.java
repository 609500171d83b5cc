package com.belroza.kharch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {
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
    public void scratchRevealsARewardWithinTheRangeAndCreditsIt() {
        ScratchActivity scratch = EarnTestSupport.openFromMain(R.id.scratch, ScratchActivity.class).get();
        assertEquals("5", scratch.binding.coinsText.getText().toString());
        assertEquals(5, AppConstants.rangeStart);
        assertEquals(50, AppConstants.rangeEnd);

        scratch.binding.playButton.performClick();
        TestBackend.settle();
        int reward = scratch.currentReward;
        assertTrue(reward >= 5 && reward <= 50);
        assertEquals(String.valueOf(reward), scratch.binding.rewardText.getText().toString());
        assertEquals(View.GONE, scratch.binding.cover.getVisibility());
        assertEquals("+" + reward, ShadowToast.getTextOfLatestToast().toString());
        assertEquals("4", scratch.binding.coinsText.getText().toString());
        assertEquals(500 + reward, App.user.getBalance());

        scratch.binding.faq.performClick();
        Intent help = shadowOf(scratch).getNextStartedActivity();
        assertEquals("scratch", help.getStringExtra("type"));
    }

    @Test
    public void serverRefusesARewardOutsideTheRange() {
        ScratchActivity scratch = EarnTestSupport.openFromMain(R.id.scratch, ScratchActivity.class).get();
        AppConstants.rangeStart = 80;
        AppConstants.rangeEnd = 80;

        scratch.binding.playButton.performClick();
        TestBackend.settle();
        assertEquals(View.VISIBLE, scratch.binding.cover.getVisibility());
        assertEquals("5", scratch.binding.coinsText.getText().toString());
        assertEquals(500, App.user.getBalance());
    }
}
