/*
 * Covers the rewards flow against the test backend. The flow is category list, then reward list,
 * then the redeem dialog, then the result dialog, and the redemption then shows up in the
 * profile's history. The rewards helper opens the two lists, and redeem fills in and submits the
 * dialog for one row and waits for the reply. One test binds HistoryAdapter by hand to check that
 * a reused row drops the previous item's status and code. The starting balance is 500 coins, so
 * the costs and refusals below are read against that.
 */
package com.belroza.kharch.activities;

import static com.belroza.kharch.TestBackend.open;
import static com.belroza.kharch.TestBackend.row;
import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.Responsemodel.HistoryItem;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.account.Profile;
import com.belroza.kharch.account.RewardHistoryFragment;
import com.belroza.kharch.adapters.HistoryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reward categories, rewards and redeeming them, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest extends LoggedInTest {
    /**
     * Main screen rebuilt for each test; the category list is opened from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = TestBackend.main();
    }

    /**
     * Opens the category list and the rewards list inside it, then backs out of the category. The
     * returned Rewards activity stays in use after its parent is finishing.
     */
    private Rewards rewards() {
        RewardCategory category = open(main, R.id.rewards, RewardCategory.class);
        Rewards rewards = open(category, R.id.rewards, Rewards.class);
        category.findViewById(R.id.back).performClick();
        assertTrue(category.isFinishing());
        return rewards;
    }

    /** Opens the redeem dialog of a row, enters the detail and submits it. */
    private static void redeem(Rewards rewards, int position, String detail) {
        // The position counts adapter rows, so with four rewards the last one is position 3.
        row(rewards.binding.recyclerView, position).performClick();
        rewards.redeemDialog.<android.widget.EditText>findViewById(R.id.input).setText(detail);
        rewards.redeemDialog.findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void redeemAGiftCardShowsAndCopiesTheCode() {
        // Once loaded, the shimmer is hidden, four rewards are listed and the header shows the
        // balance of 500.
        Rewards rewards = rewards();
        assertEquals(View.GONE, rewards.binding.shimmer.getVisibility());
        assertEquals(4, rewards.adapter.getItemCount());
        assertEquals("500", rewards.binding.coinsText.getText().toString());

        // Row 3 costs 400 coins: 500 − 400 leaves 100 both on screen and in the session. The
        // result dialog shows the gift code, and tapping it copies the code to the clipboard.
        redeem(rewards, 3, "me@example.com");
        assertTrue(rewards.dialog.isShowing());
        assertEquals("AMZ-55JH-K2", rewards.dialogBinding.giftcodeTextView.getText().toString());
        assertEquals("100", rewards.binding.coinsText.getText().toString());
        assertEquals(100, rewards.session.getBalance());
        rewards.dialogBinding.tapToCopyTextView.performClick();
        ClipboardManager clipboard = (ClipboardManager) rewards.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AMZ-55JH-K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rewards.dialogBinding.positive.performClick();
        assertFalse(rewards.dialog.isShowing());

        // The new redemption is the first history item, still "Pending", with the entered detail.
        // Its copy button puts the same code on the clipboard under the label "code".
        Profile profile = open(main, R.id.menu, Profile.class);
        RewardHistoryFragment history = (RewardHistoryFragment) profile.getSupportFragmentManager().findFragmentById(R.id.historyContainer);
        HistoryItem item = history.rewards.get(0);
        assertEquals("me@example.com", item.rewardDetail());
        assertEquals("Pending", item.status());
        row(history.binding.recyclerView, 0).findViewById(R.id.tapToCopy).performClick();
        assertEquals("code", clipboard.getPrimaryClipDescription().getLabel().toString());
        assertEquals("AMZ-55JH-K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The rewards FAQ button starts the FAQ screen with type "redeem".
        rewards.binding.faq.performClick();
        assertEquals("redeem", shadowOf(rewards).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * Builds a history item directly with a fixed title and detail, so only the status and gift
     * code vary between rows.
     */
    private static HistoryItem reward(String status, String giftCode) {
        HistoryItem item = new HistoryItem();
        item.title = "Gift card";
        item.rewardDetail = "me@example.com";
        item.status = status;
        item.giftCode = giftCode;
        return item;
    }

    @Test
    public void reboundRewardRowShowsOnlyTheNewItemsStatusAndCode() {
        // viewType 1 makes the adapter create a reward row holder. One holder is bound twice,
        // first to a "Success" item with a code, then to a "Pending" item without one. Rebinding
        // must reset the status text and colour (back to the date's colour) and hide the detail
        // and code layouts, so nothing from the first item is left behind. The holder reports
        // itself as not recyclable.
        HistoryAdapter adapter = new HistoryAdapter(main, new ArrayList<>(List.of(reward("Success", "AMZ-1"), reward("Pending", null))));
        HistoryAdapter.RewardHistoryViewHolder holder = (HistoryAdapter.RewardHistoryViewHolder) adapter.onCreateViewHolder(new FrameLayout(main), 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(main.getString(R.string.completed), holder.status.getText().toString());
        assertEquals(View.VISIBLE, holder.giftCodeLayout.getVisibility());
        assertFalse(holder.isRecyclable());

        adapter.onBindViewHolder(holder, 1);
        assertEquals(main.getString(R.string.pending), holder.status.getText().toString());
        assertEquals(holder.date.getCurrentTextColor(), holder.status.getCurrentTextColor());
        assertEquals(View.GONE, holder.moreDetail.getVisibility());
        assertEquals(View.GONE, holder.giftCodeLayout.getVisibility());
    }

    @Test
    public void redeemRefusesEmptyBadEmailAndTooFewCoins() throws IOException {
        // An empty detail and a non-email for row 3 are each stopped with a toast before any
        // request. Row 0 accepts the number, but 500 coins are too few. The refusal comes in the
        // result dialog without a gift code, and the server balance stays 500.
        Rewards rewards = rewards();
        redeem(rewards, 3, "");
        assertEquals("Please Enter Detail", ShadowToast.getTextOfLatestToast());
        redeem(rewards, 3, "not-an-email");
        assertEquals(rewards.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        redeem(rewards, 0, "9876543210");
        assertTrue(rewards.dialog.isShowing());
        assertEquals(rewards.getString(R.string.not_enough_coin), rewards.dialogBinding.messageTextView.getText().toString());
        assertEquals(View.GONE, rewards.dialogBinding.lytGiftcode.getVisibility());
        assertEquals(500, TestBackend.balance());
    }

    @Test
    public void rewardsThatFailToLoadShowTheEmptyView() {
        // With the server stopped before opening, the reward load fails: the shimmer is hidden and
        // the empty view shows.
        server.stop();
        Rewards rewards = rewards();
        assertEquals(View.GONE, rewards.binding.shimmer.getVisibility());
        assertEquals(View.VISIBLE, rewards.binding.emptyView.getVisibility());
    }
}
