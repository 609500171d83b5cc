/*
 * Drives the sign-up, login and forgot-password screens through their bindings and checks dialogs,
 * field errors, toasts and started intents. Each test gets a fresh backend from TestBackend.start
 * and a cleared token, and the server is stopped after it. After each click that sends a request,
 * settle runs the main looper until network calls and their callbacks are done, so assertions see
 * the final screen state. The reset test depends on step order: the email request, a rejected OTP,
 * the OTP the server issued, then the new password, which later logins confirm.
 */
package com.belroza.kharch.account;

import static com.belroza.kharch.TestBackend.EMAIL;
import static com.belroza.kharch.TestBackend.PASSWORD;
import static com.belroza.kharch.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belroza.kharch.R;
import com.belroza.kharch.TestBackend;
import com.belroza.kharch.activities.MainActivity;
import com.belroza.kharch.utils.AppConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Sign-up screen, email login and the password reset, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Clearing the token keeps a login left over from another test from affecting these
        // screens.
        AppConstants.token = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A new login screen is built for each attempt, so field errors and dialogs from an earlier
     * attempt do not carry over.
     */
    private FrontLogin login(String email, String password) {
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.binding.etEmail.setText(email);
        login.binding.etPassword.setText(password);
        login.binding.btnLogin.performClick();
        settle();
        return login;
    }

    @Test
    public void signupScreenOpensTermsLoginAndExit() {
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.binding.tvSignup.performClick();
        // The intent the login screen started is handed to the sign-up screen, so it is built as
        // the login screen asked.
        FrontSignup signup = Robolectric.buildActivity(FrontSignup.class, shadowOf(login).getNextStartedActivity()).setup().get();

        signup.findViewById(R.id.tvTerms).performClick();
        Intent terms = shadowOf(signup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(AppConstants.TERMS_URL, terms.getDataString());

        signup.findViewById(R.id.tvLogIn).performClick();
        assertEquals(FrontLogin.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());

        // Back shows an exit dialog; confirming it closes the dialog and starts the home screen.
        signup.onBackPressed();
        assertTrue(signup.exitDialog.isShowing());
        signup.exitDialog.findViewById(R.id.positive).performClick();
        assertFalse(signup.exitDialog.isShowing());
        assertTrue(shadowOf(signup).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void loginFieldsAreCheckedBeforeAnyRequest() {
        // With both fields empty, both are expected to carry errors.
        FrontLogin login = login("", "");
        assertEquals(login.getString(R.string.error_field_required), login.binding.etEmail.getError().toString());
        assertEquals(login.getString(R.string.error_invalid_password), login.binding.etPassword.getError().toString());

        // A malformed email with a valid password flags only the email field, and neither a dialog
        // nor a new screen appears, showing no request was sent.
        login = login("not-an-email", PASSWORD);
        assertEquals(login.getString(R.string.error_invalid_email), login.binding.etEmail.getError().toString());
        assertNull(login.binding.etPassword.getError());
        assertFalse(login.dialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The backend rejects the password and its message appears in the dialog, and dismissing
        // it keeps the user on the login screen.
        FrontLogin wrong = login(EMAIL, "wrong-password");
        assertTrue(wrong.dialog.isShowing());
        assertEquals("Invalid credentials", wrong.dialogBinding.messageTextView.getText().toString());
        wrong.dialogBinding.positive.performClick();
        assertFalse(wrong.dialog.isShowing());
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void passwordResetWithOtpChangesTheLogin() {
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.binding.tvForgot.performClick();
        ForgotPassword reset = Robolectric.buildActivity(ForgotPassword.class, shadowOf(login).getNextStartedActivity()).setup().get();

        reset.binding.etEmail.setText("nobody");
        // Validation fails before any request is made, so no settle is needed here.
        reset.binding.btnSubmit.performClick();
        assertEquals(reset.getString(R.string.error_invalid_email), reset.binding.etEmail.getError().toString());

        reset.binding.etEmail.setText(EMAIL);
        reset.binding.btnSubmit.performClick();
        settle();
        // Once the email is accepted, the email field locks and the OTP field appears.
        assertFalse(reset.binding.etEmail.isEnabled());
        assertEquals(View.VISIBLE, reset.binding.etOtp.getVisibility());

        reset.binding.etOtp.setText("000000");
        reset.binding.btnSubmit.performClick();
        settle();
        // A wrong OTP clears the field and shows the server's message as a toast, while the
        // password field stays hidden.
        assertEquals("", reset.binding.etOtp.getText().toString());
        assertEquals("Invalid or expired OTP", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reset.binding.etPassword.getVisibility());

        // lastOtp reads the code the server issued for this email, which is the only way past the
        // OTP step.
        reset.binding.etOtp.setText(server.lastOtp(EMAIL));
        reset.binding.btnSubmit.performClick();
        settle();
        assertEquals(View.VISIBLE, reset.binding.etPassword.getVisibility());
        reset.binding.etPassword.setText("fresh-pass");
        reset.binding.btnSubmit.performClick();
        settle();
        assertTrue(reset.alertDialog.isShowing());
        assertEquals("Password updated", reset.alertBinding.messageTextView.getText().toString());
        reset.alertBinding.positive.performClick();
        // Confirming the success dialog finishes the reset screen.
        settle();
        assertTrue(reset.isFinishing());

        // The old password now fails and shows the dialog, while the new one starts MainActivity.
        assertTrue(login(EMAIL, PASSWORD).dialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login(EMAIL, "fresh-pass")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void httpErrorDuringResetShowsAMessage() throws Exception {
        // This server answers every call with HTTP 500, and the app is pointed at it instead of
        // the server from setUp.
        HttpServer broken = TestBackend.brokenServer();
        try {
            ForgotPassword reset = Robolectric.buildActivity(ForgotPassword.class).setup().get();
            reset.binding.etEmail.setText(EMAIL);
            reset.binding.btnSubmit.performClick();
            settle();
            assertTrue(reset.alertDialog.isShowing());
            assertEquals(reset.getString(R.string.try_again_later), reset.alertBinding.messageTextView.getText().toString());
            // After the error the email field stays enabled so the user can try again.
            assertTrue(reset.binding.etEmail.isEnabled());

            // Clearing the message first proves that the direct callback call below sets it again.
            reset.alertBinding.messageTextView.setText(null);
            // The callback gets a null call and a 500 response, which checks the error path
            // without going over the network.
            new ForgotPasswordSubmitCallback(reset).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
            assertEquals(reset.getString(R.string.try_again_later), reset.alertBinding.messageTextView.getText().toString());
        } finally {
            // Stopping with no delay frees the port at once, also when an assertion above has
            // failed.
            broken.stop(0);
        }
    }
}
