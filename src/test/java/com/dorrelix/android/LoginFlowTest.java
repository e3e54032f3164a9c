/*
 * Drives the splash, login and OTP screens under Robolectric and checks what they start and what
 * they store. Each test gets a fresh BackendServer, whose address goes into the api.base.url
 * system property. It also gets a UserPreferences over the application context, which the tests
 * read back or seed. Screens are built directly or from the intent that a previous screen started,
 * and waitFor spins the main looper while replies from other threads arrive. requestOtp is the
 * shared first half of the OTP tests: it leaves the server holding an issued code for PHONE that
 * server.lastOtp can return.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.res.ViewIds;
import com.dorrelix.android.mActivities.ConfirmOtpActivity;
import com.dorrelix.android.mActivities.LoginActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.SplashScreenActivity;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Start (splash to login) and login with phone number and OTP, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Typed into the login screen and also used as the key for server.lastOtp, so both uses must
     * keep the same value.
     */
    private static final String PHONE = "0812345678";
    private BackendServer server;
    private UserPreferences session;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start();
        // Set after the server is up so its real address is known; stopServer clears it so no test
        // leaves it behind for the next.
        System.setProperty("api.base.url", server.baseUrl());
        session = new UserPreferences(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Idles the main looper until the condition holds; network answers arrive on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of an idle plus a 25 ms sleep, about 5 seconds of waiting, stopping
        // early once the condition holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle and check after the loop, so a condition that turned true in the last
        // round still passes and one that never did fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component name and the intent is passed to the
            // builder, so the new activity sees the extras the earlier screen put in; a name that
            // cannot be loaded fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void splashShowsVersionThenOpensLogin() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("5.17.12", ((TextView) splash.findViewById(ViewIds.textVersion)).getText().toString());
        // Nothing may start before the delay; the 3 seconds idled below are what release the login
        // screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Sends the phone from the login screen and returns the OTP screen it opens. */
    private Activity requestOtp() throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, ViewIds.editTextPhone, PHONE);
        login.findViewById(ViewIds.buttonSendOtp).performClick();
        // peek leaves the intent queued so the get on the next line can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent otpIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ConfirmOtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        // The OTP screen must be told which phone the code was sent to.
        assertEquals(PHONE, otpIntent.getStringExtra("phone"));
        return start(otpIntent);
    }

    @Test
    public void phoneAndIssuedOtpLogInAndOpenMain() throws Exception {
        Activity otpScreen = requestOtp();
        // Types the exact code the server issued for PHONE.
        type(otpScreen, ViewIds.editTextOtp, server.lastOtp(PHONE));
        otpScreen.findViewById(ViewIds.buttonConfirmOtp).performClick();

        waitFor(() -> shadowOf(otpScreen).peekNextStartedActivity() != null);
        Intent main = shadowOf(otpScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exact equality, so any extra flag on the main intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(session.isLoggedIn());
        assertEquals(1201, session.getInt("professionalId"));
        assertTrue(session.getString("apiKey").startsWith("bearer "));

        // The main screen loads the global data into the preferences the other screens read
        start(main);
        waitFor(() -> session.getString("configData") != null);
        assertTrue(session.getString("services").contains("\"id\":53"));
        assertNotNull(session.getString("provinces"));
        assertNotNull(session.getString("placeSizes"));
    }

    @Test
    public void wrongOtpIsRefusedAndNothingSaved() throws Exception {
        Activity otpScreen = requestOtp();
        // Picks a code sure to differ from the issued one: if the server issued 000000 the test
        // types 111111, otherwise it types 000000.
        String wrong = server.lastOtp(PHONE).equals("000000") ? "111111" : "000000";
        type(otpScreen, ViewIds.editTextOtp, wrong);
        otpScreen.findViewById(ViewIds.buttonConfirmOtp).performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast is the only reaction expected; no screen may open and no session or api key
        // may be saved.
        assertNull(shadowOf(otpScreen).getNextStartedActivity());
        assertFalse(session.isLoggedIn());
        assertNull(session.getString("apiKey"));
    }

    @Test
    public void emptyPhoneIsRefusedByTheLoginScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only spaces, so a screen that trims the input sees it as empty.
        type(login, ViewIds.editTextPhone, "   ");
        login.findViewById(ViewIds.buttonSendOtp).performClick();
        // A single idle is enough since no request is expected; lastOtp staying null below shows
        // the server never issued a code.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((TextInputLayout) login.findViewById(ViewIds.textInputLayoutPhone)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.lastOtp(PHONE));
    }

    @Test
    public void existingSessionSkipsLogin() {
        // Seeds a logged-in session before the login screen is created, so that screen must open
        // the main screen and finish right away.
        session.saveLoginSession(1201, "Somchai Jaidee", null, 1, 0, "token");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
