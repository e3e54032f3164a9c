package com.dorrelix.android;

import static androidx.compose.ui.test.ActionsKt.performClick;
import static androidx.compose.ui.test.ActionsKt.performScrollTo;
import static androidx.compose.ui.test.FindersKt.onAllNodesWithText;
import static androidx.compose.ui.test.FindersKt.onNodeWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.dorrelix.android.mActivities.LoginActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** J67-J78 and J03: the profile tab, its menu's screens and the professional's data, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    private BackendServer server;
    private UserPreferences session;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        session = AppRun.logIn(server, "0812345678");
        me = server.professional(1201);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** From the launcher to the profile tab, its dashboard loaded. */
    private MainActivity profileTab() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        main.setSelectedTab(4);
        main.showTab(4);
        AppRun.waitFor(() -> has("Somchai Jaidee."));
        return main;
    }

    private boolean has(String text) {
        return !onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    private void tap(String text) {
        performClick(performScrollTo(onNodeWithText(compose, text, false, false, false)));
    }

    /** Taps the profile menu's entry and starts the screen it opens. */
    private Activity open(Activity main, String entry) throws Exception {
        tap(entry);
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppRun.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void j67DashboardShowsNameNumberAndRating() throws Exception {
        profileTab();
        assertTrue(has("#1201"));
        assertTrue(has("4.8"));
    }

    @Test
    public void j03LogoutRevokesTheKeyAndOpensLogin() throws Exception {
        MainActivity main = profileTab();
        tap("Log out");
        performClick(onAllNodesWithText(compose, "Log out", false, false, false).get(1));
        AppRun.waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(session.getString("apiKey"));
    }

    @Test
    public void j72ShareSendsTheProfileAddress() throws Exception {
        Activity share = open(profileTab(), "Share profile");
        share.findViewById(app.res.ViewIds.shareProfileButton).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://profiles.example/cleaner/1201", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
