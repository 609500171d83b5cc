/*
 * Tests the spin wheel against the test backend: crediting coins, the remaining-spins counter, the
 * 31-second cooldown on both the screen and the server, the locked state after the last spin, and
 * recovery after a network failure. The spin helper taps play, once more if the rewarded ad was
 * not yet ready, and then settles so the server's answer is handled. The server clock is moved
 * with advanceClock and the screen's countdown with the main looper, and these are separate
 * clocks: a server-side refusal needs the first, and the button label needs the second.
 */
package com.belroza.kharch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belroza.kharch.App;
import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest extends LoggedInTest {

    /** Taps play until the ad shows and the spin request has been answered. */
    private static void spin(SpinActivity spin) {
        // A tap while the rewarded ad isn't ready only gets it ready, so a spin takes at most two
        // taps before settle waits for the reply.
        if (!spin.rewardedAd.isReady()) spin.binding.play.performClick();
        spin.binding.play.performClick();
        TestBackend.settle();
    }

    @Test
    public void spinCreditsTheWonCoinsAndRunsTheCooldown() throws Exception {
        SpinActivity spin = TestBackend.openFromMain(R.id.spin, SpinActivity.class);
        // One slice per wheel item in the settings; balance 500 and 5 spins left.
        assertEquals(App.settings.getWheelItems().size(), spin.wheelSlices.size());
        assertEquals("500", spin.binding.coinsText.getText().toString());
        assertEquals("5", spin.binding.limit.getText().toString());

        spin(spin);
        // The toast reads "+N", and substring(1) drops the plus, e.g. "+20" gives 20. Both the
        // local user and the backend then hold 500 + N, and the counter shows 4.
        int won = Integer.parseInt(ShadowToast.getTextOfLatestToast().toString().substring(1));
        assertTrue(won > 0);
        assertEquals(500 + won, App.user.getBalance());
        assertEquals(500 + won, TestBackend.balance());
        assertEquals("4", spin.binding.limit.getText().toString());
        assertTrue(spin.binding.play.getText().toString().matches("\\d+"));

        // 31 seconds of looper time end the countdown and restore the enabled play label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(spin.getString(R.string.play), spin.binding.play.getText().toString());
        assertTrue(spin.binding.play.isEnabled());

        spin.binding.faq.performClick();
        Intent help = shadowOf(spin).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("spin", help.getStringExtra("type"));
        spin.binding.back.performClick();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void serverRefusesASpinWithinTheCooldown() throws Exception {
        // The second spin comes before the server clock has moved, so it is refused: the balance
        // and the counter of 4 are unchanged. Advancing the server clock by 31 seconds lets the
        // third spin through, which drops the counter to 3.
        SpinActivity spin = TestBackend.openFromMain(R.id.spin, SpinActivity.class);
        spin(spin);
        int balance = TestBackend.balance();

        spin(spin);
        assertEquals(balance, TestBackend.balance());
        assertEquals("4", spin.binding.limit.getText().toString());

        server.advanceClock(31_000);
        spin(spin);
        assertTrue(TestBackend.balance() > balance);
        assertEquals("3", spin.binding.limit.getText().toString());
    }

    @Test
    public void noSpinsLeftDisablesPlayAndOffersVerify() {
        // The controller is kept so the screen can be paused and resumed later. Five spins, each
        // followed by a 31-second clock advance, use up all 5 and set the static spinDone flag.
        // Play then stays disabled even after the countdown.
        ActivityController<SpinActivity> controller = TestBackend.controller(TestBackend.main(), R.id.spin, SpinActivity.class);
        SpinActivity spin = controller.get();
        for (int i = 0; i < 5; i++) {
            spin(spin);
            server.advanceClock(31_000);
        }
        assertEquals("0", spin.binding.limit.getText().toString());
        assertTrue(SpinActivity.spinDone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(spin.binding.play.isEnabled());

        // Resuming after the limit is used replaces play with verify, whose dialog closes from its
        // own button.
        controller.pause().resume();
        assertEquals(View.GONE, spin.binding.play.getVisibility());
        assertEquals(View.VISIBLE, spin.binding.verify.getVisibility());
        spin.binding.verify.performClick();
        assertTrue(spin.clickDialog.isShowing());
        spin.clickBinding.button.performClick();
        assertFalse(spin.clickDialog.isShowing());
    }

    @Test
    public void networkFailureRestoresThePlayButton() {
        SpinActivity spin = TestBackend.openFromMain(R.id.spin, SpinActivity.class);
        // The server is stopped and the label set to "7" as if counting down. The failed request
        // must close the request dialog, reset the label to play, enable the button and leave the
        // balance at 500.
        server.stop();
        server = null;
        spin.binding.play.setText("7");
        spin(spin);
        assertFalse(spin.requestDialog.isShowing());
        assertEquals(spin.getString(R.string.play), spin.binding.play.getText().toString());
        assertTrue(spin.binding.play.isEnabled());
        assertEquals(500, App.user.getBalance());
    }
}
