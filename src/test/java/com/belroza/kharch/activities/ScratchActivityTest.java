/*
 * Tests the scratch card against the test backend: the daily count, the reward range held in
 * AppConstants, crediting coins, the countdown on the button, and the FAQ link. Each test opens
 * the screen from the main screen, taps play, and uses TestBackend.settle so the server's reply
 * has been handled before the card, coin counter, toast and backend balance are checked.
 * Main-looper time is advanced to run the 31-second cooldown. Other tests change the range or stop
 * the server to reach the refused and failed branches.
 */
package com.belroza.kharch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
public class ScratchActivityTest extends LoggedInTest {

    @Test
    public void scratchRevealsARewardWithinTheRangeAndCreditsIt() throws Exception {
        // The screen opens with 5 scratches left, and the reward range from the settings is 5 to
        // 50.
        ScratchActivity scratch = TestBackend.openFromMain(R.id.scratch, ScratchActivity.class);
        assertEquals("5", scratch.binding.coinsText.getText().toString());
        assertEquals(5, AppConstants.rangeStart);
        assertEquals(50, AppConstants.rangeEnd);

        // After the reply, the drawn reward lies in the range and the cover is gone. The toast
        // reads "+reward", the count drops to 4 and the backend balance becomes 500 plus the
        // reward. The button then shows countdown digits until 31 looper seconds bring back the
        // earn_scratch label.
        scratch.binding.playButton.performClick();
        TestBackend.settle();
        int reward = scratch.currentReward;
        assertTrue(reward >= 5 && reward <= 50);
        assertEquals(String.valueOf(reward), scratch.binding.rewardText.getText().toString());
        assertEquals(View.GONE, scratch.binding.cover.getVisibility());
        assertEquals("+" + reward, ShadowToast.getTextOfLatestToast().toString());
        assertEquals("4", scratch.binding.coinsText.getText().toString());
        assertEquals(500 + reward, TestBackend.balance());
        assertTrue(scratch.binding.playButton.getText().toString().matches("\\d+"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(scratch.getString(R.string.earn_scratch), scratch.binding.playButton.getText().toString());

        scratch.binding.faq.performClick();
        Intent help = shadowOf(scratch).getNextStartedActivity();
        assertEquals("scratch", help.getStringExtra("type"));
    }

    @Test
    public void serverRefusesARewardOutsideTheRange() throws Exception {
        ScratchActivity scratch = TestBackend.openFromMain(R.id.scratch, ScratchActivity.class);
        // A range of 80 to 80 makes the reward 80, which the server refuses. The cover stays, the
        // count stays at 5 and the balance stays at 500.
        AppConstants.rangeStart = 80;
        AppConstants.rangeEnd = 80;

        scratch.binding.playButton.performClick();
        TestBackend.settle();
        assertEquals(View.VISIBLE, scratch.binding.cover.getVisibility());
        assertEquals("5", scratch.binding.coinsText.getText().toString());
        assertEquals(500, TestBackend.balance());
    }

    @Test
    public void networkFailureRestoresTheScratchButton() {
        ScratchActivity scratch = TestBackend.openFromMain(R.id.scratch, ScratchActivity.class);
        // The server is stopped and the button disabled first, so the test can see that the failed
        // request closes the progress dialog, enables the button again and leaves the card
        // covered.
        server.stop();
        server = null;
        scratch.binding.playButton.setEnabled(false);
        scratch.binding.playButton.performClick();
        TestBackend.settle();
        assertFalse(scratch.progressDialog.isShowing());
        assertTrue(scratch.binding.playButton.isEnabled());
        assertEquals(View.VISIBLE, scratch.binding.cover.getVisibility());
    }
}
