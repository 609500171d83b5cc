/*
 * Robolectric tests of the support form, run as a logged-in user: submitting opens a confirmation
 * dialog, a confirmed filled request ends in the sent toast and an emptied message field, and
 * cancelling or confirming a blank message sends nothing.
 */
package com.belroza.kharch.support;

import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belroza.kharch.LoggedInTest;
import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest extends LoggedInTest {
    private SupportActivity support;

    /**
     * Each test opens the screen through the support item of the main screen, so the second test's
     * blank message is simply the form's starting state.
     */
    @Before
    public void setUp() {
        support = TestBackend.openFromMain(R.id.support, SupportActivity.class);
    }

    @Test
    public void confirmedRequestIsSent() {
        support.etSubject.setText("Coins");
        support.etMessage.setText("My spin coins did not arrive");
        support.findViewById(R.id.btnSubmit).performClick();
        assertTrue(support.dialog.isShowing());
        support.dialogBinding.positive.performClick();
        assertFalse(support.dialog.isShowing());
        settle();
        assertEquals("Your request has been sent, we will reply by email", ShadowToast.getTextOfLatestToast());
        // Only the message field is expected to be cleared after sending; the subject is left
        // unchecked.
        assertEquals("", support.etMessage.getText().toString());
    }

    @Test
    public void blankMessageOrCancelSendsNothing() {
        support.findViewById(R.id.btnSubmit).performClick();
        support.dialogBinding.negative.performClick();
        assertFalse(support.dialog.isShowing());
        // The second submit reopens the dialog; confirming it with no message must put the
        // required-field error on the message field and leave no toast at all.
        support.findViewById(R.id.btnSubmit).performClick();
        support.dialogBinding.positive.performClick();
        settle();
        assertEquals(support.getString(R.string.error_field_required), support.etMessage.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
