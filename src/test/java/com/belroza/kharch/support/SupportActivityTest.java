package com.belroza.kharch.support;

import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    private BackendServer server;
    private SupportActivity support;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.support).performClick();
        support = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConstants.token = null;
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
        assertEquals("", support.etMessage.getText().toString());
    }

    @Test
    public void blankMessageOrCancelSendsNothing() {
        support.findViewById(R.id.btnSubmit).performClick();
        support.dialogBinding.negative.performClick();
        assertFalse(support.dialog.isShowing());
        support.findViewById(R.id.btnSubmit).performClick();
        support.dialogBinding.positive.performClick();
        settle();
        assertEquals(support.getString(R.string.error_field_required), support.etMessage.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
