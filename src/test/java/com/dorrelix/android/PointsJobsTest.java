/*
 * Robolectric tests that drive the points tab and the screens it opens against a local backend,
 * whose seed JSON the tests edit before launch and read back after each action. Before each test
 * the server starts and a user logs in; most tests then open the points tab through the bottom
 * navigation and poll until Compose semantics show the expected text. Each later screen is started
 * from the intent its parent recorded, through AppRun.start. Helpers find nodes by text, scroll
 * lists re-found by semantics node id, and walk Android views for content that composables host as
 * views. Stopping the server mid-test makes later requests fail, which is how the error paths are
 * reached.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.OutputKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import app.res.ViewIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.BackendServer;

/** Points dashboard, history, leaderboard, redeeming and using rewards, from the points tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    /**
     * An empty rule launches no activity of its own, so its finders search whatever composables
     * the activities started by AppRun show.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    /**
     * Created again for each test by startServer; its seed JsonObject is the data the server
     * answers from.
     */
    private BackendServer server;
    /**
     * Returned by logIn and used to preset or read the stored previous end date.
     */
    private UserPreferences session;
    /**
     * Set only by openPoints; the redemption test taps its banner again after other screens have
     * opened.
     */
    private Activity main;

    /**
     * Nothing is launched here, so a test can still change the seed or the session before the
     * first screen loads.
     */
    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        session = AppRun.logIn(server, "0812345678");
    }

    @After
    public void stopServer() {
        server.stop();
        // This class never sets the property, but clearing it keeps a later test from reading the
        // value left behind.
        System.clearProperty("api.base.url");
    }

    private int count(String text) {
        // Substring match on the unmerged tree, so shows("250") also counts a node reading "1250".
        // The false first argument returns an empty list instead of failing when no Compose root
        // exists yet, which lets this be polled while screens load.
        return compose.onAllNodes(FiltersKt.hasText(text, true, false), true).fetchSemanticsNodes(false, "").size();
    }

    /** The first view of the class under the view, or null. */
    private static View find(View view, Class<?> type) {
        // The loop condition checks the view itself first, so a matching view returns itself
        // without searching its children. The search is depth-first in child order, and unlike the
        // shared find it does not skip views that are hidden.
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Reached with no matching child, or with the view itself matching.
        return type.isInstance(view) ? view : null;
    }

    /** The text of the Android views under the view (as composables host them). */
    private static String viewText(android.view.View view) {
        // A non-TextView starts with empty text. Each child is joined on a new line, depth-first,
        // so a phrase set in any nested TextView can be found with contains.
        StringBuilder out = new StringBuilder(view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() : "");
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append('\n').append(viewText(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private boolean shows(String text) {
        return count(text) > 0;
    }

    private SemanticsNodeInteraction node(String text) {
        // Exact text on the merged tree; get(0) fails the test when no node matches, rather than
        // returning null.
        return compose.onAllNodes(FiltersKt.hasText(text, false, false), false).get(0);
    }

    private void tap(String text) {
        // Runs the node's OnClick semantics action directly instead of sending a touch.
        ActionsKt.performSemanticsAction(node(text), SemanticsActions.INSTANCE.getOnClick());
    }

    /** Scrolls the first scrolling list to the text. */
    private void scrollTo(String text) {
        // The first node that accepts scroll-to-index is taken as the list, and the target matches
        // by substring.
        ActionsKt.performScrollToNode(compose.onAllNodes(FiltersKt.hasScrollToIndexAction(), false).get(0), FiltersKt.hasText(text, true, false));
    }

    /** MainActivity's points tab once the dashboard shows. */
    private Activity openPoints() throws Exception {
        // Launched only now, so any seed or session change made earlier is loaded by this screen.
        main = AppRun.launch();
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(3);
        // The history button's label is taken as the sign that the dashboard has loaded.
        AppRun.waitFor(() -> shows(main.getString(R.string.my_point_button)));
        return main;
    }

    @Test
    public void dashboardShowsBalanceGroupsAndTheWinnerDialogOnce() throws Exception {
        Activity main = openPoints();
        // A substring check, so the balance passes even when it sits inside longer text.
        assertTrue(shows("250"));
        scrollTo("\u0e07\u0e32\u0e19\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08");
        scrollTo("\u0e23\u0e35\u0e27\u0e34\u0e27");
        // The winner dialog appears once the dashboard has been scrolled.
        AppRun.waitFor(() -> shows(main.getString(R.string.winner_title)));
        // Showing the dialog stores this end date, the same value openRedeem and the leaderboard
        // test store before they open the tab.
        assertEquals("2025-06-30", session.getPreviousEndDate());
    }

    /** The dashboard's history button: the earned tab once its first page shows. */
    private Activity openHistory() throws Exception {
        Activity main = openPoints();
        tap(main.getString(R.string.my_point_button));
        // Tapping only records the intent under Robolectric; the history screen runs once it is
        // started here.
        Activity history = AppRun.start(shadowOf(main).getNextStartedActivity());
        // A month header and a count line show that the first page of earned entries has arrived.
        AppRun.waitFor(() -> shows("July 2025") && shows("20 \u0e23\u0e32\u0e22\u0e01\u0e32\u0e23"));
        return history;
    }

    /** The id of the list that now shows the header. */
    private int list(String header) {
        // Matches the list with a direct child whose text equals the header. Its node id stays
        // fixed while the rows change, so scroll and reaches can find the list again after new
        // pages load.
        return compose.onAllNodes(FiltersKt.hasScrollToIndexAction().and(FiltersKt.hasAnyChild(FiltersKt.hasText(header, false, false))), false)
                .fetchSemanticsNodes(true, "").get(0).getId();
    }

    private void scroll(int list, String text) {
        // Exact text; this fails the test when the row cannot be reached.
        ActionsKt.performScrollToNode(compose.onNode(new SemanticsMatcher("list", n -> n.getId() == list), false), FiltersKt.hasText(text, false, false));
    }

    /** Whether the list scrolls to a row with the text (start). */
    private boolean reaches(int list, String text) {
        try {
            ActionsKt.performScrollToNode(compose.onNode(new SemanticsMatcher("list", n -> n.getId() == list), false), FiltersKt.hasText(text, true, false));
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void historyListsEarnedEntriesByMonthAndLoadsTheNextPage() throws Exception {
        Activity history = openHistory();
        // Switching to the used tab and back checks that the earned tab still lists its entries
        // afterwards.
        tap(history.getString(R.string.point_history_tab_used));
        AppRun.waitFor(() -> shows("Cleaning kit"));
        tap(history.getString(R.string.point_history_tab_earned));

        int list = list("July 2025");
        // Scrolling toward the end of the first page makes the screen load the next page.
        scroll(list, "06 Jul 2025");
        // Polled until a June entry can be reached, which means the second page has been added.
        AppRun.waitFor(() -> reaches(list, "15 Jun 2025"));
        assertTrue(shows("June 2025") && shows("05 Jul 2025"));
        // The last page was short: no further request (one would fail now)
        server.stop();
        scroll(list, "15 Jun 2025");
        Thread.sleep(500);
        // After the scroll and the wait, no row starting with the error text exists, so no failed
        // request was made.
        assertFalse(reaches(list, "Error:"));
    }

    @Test
    public void failedNextPageKeepsEntriesAndAnEmptyTabSaysSo() throws Exception {
        // Gson's asList is a live view, so removeIf takes every used entry out of the seed itself,
        // and the used tab then receives an empty list.
        server.seed.getAsJsonArray("points").asList().removeIf(e -> e.getAsJsonObject().get("type").getAsString().equals("used"));
        Activity history = openHistory();
        tap(history.getString(R.string.point_history_tab_used));
        AppRun.waitFor(() -> shows(history.getString(R.string.point_history_empty_title)));

        tap(history.getString(R.string.point_history_tab_earned));
        // The first page is already loaded by openHistory, so only the next-page request hits the
        // stopped server.
        server.stop();
        int list = list("July 2025");
        scroll(list, "06 Jul 2025");
        AppRun.waitFor(() -> reaches(list, "Error:"));
        // After the error row appears, the loaded rows and their month header are still in the
        // list.
        assertTrue(reaches(list, "06 Jul 2025") && reaches(list, "July 2025"));
    }

    @Test
    public void winnerDialogShowsOnlyOnTheFirstLoad() throws Exception {
        Activity main = openPoints();
        AppRun.waitFor(() -> shows(main.getString(R.string.winner_title)));
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(0);
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(3);
        AppRun.waitFor(() -> shows(main.getString(R.string.my_point_button)));
        // Leaving the tab and coming back reloads the dashboard without showing the winner dialog
        // again.
        assertFalse(shows(main.getString(R.string.winner_title)));
    }

    @Test
    public void dashboardFailureShowsTheErrorAndSpecialistsHaveNoPointsTab() throws Exception {
        Activity main = AppRun.launch();
        // Stopped after launch but before the tab is chosen, so the dashboard's own request fails
        // and the tab shows its error text.
        server.stop();
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(3);
        AppRun.waitFor(() -> shows("\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e42\u0e2b\u0e25\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"));

        AppRun.logIn(server, "0898765432");
        android.view.Menu menu = ((BottomNavigationView) AppRun.launch().findViewById(ViewIds.bottomNavigation)).getMenu();
        // The second number's main screen has four tabs, and the loop checks that none is titled
        // as the points tab.
        assertEquals(4, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).getTitle().toString().equals(main.getString(R.string.tab_points)));
        }
    }

    @Test
    public void leaderboardRanksTheProvinceAndShowsPrizesAndTheGoal() throws Exception {
        session.setPreviousEndDate("2025-06-30");
        Activity main = openPoints();
        // Clicks the clickable node whose sibling carries this text.
        ActionsKt.performClick(compose.onNode(FiltersKt.hasClickAction().and(FiltersKt.hasAnySibling(FiltersKt.hasText("\u0e1e\u0e2d\u0e22\u0e15\u0e4c\u0e41\u0e25\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25", false, false))), false));
        Activity board = AppRun.start(shadowOf(main).getNextStartedActivity());
        AppRun.waitFor(() -> shows("Anan") && shows("Malee"));
        // The podium: second, first, third, each with rank, name and points
        assertTrue(OutputKt.printToString(compose.onAllNodes(FiltersKt.isRoot(), false), 100)
                .matches("(?s).*\\[2].*\\[Somchai Jaidee].*\\[210].*\\[1].*\\[Anan].*\\[300].*\\[3].*\\[Malee].*\\[100].*"));

        String prizes = "\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e1c\u0e39\u0e49\u0e0a\u0e19\u0e30\u0e23\u0e2d\u0e1a\u0e19\u0e35\u0e49";
        tap(prizes);
        AppRun.waitFor(() -> shows("Gold prize"));
        int list = list("Gold prize");
        // The prize list must reach both other prizes below the gold one.
        assertTrue(reaches(list, "Silver prize") && reaches(list, "Bronze prize"));
        ((ComponentActivity) board).getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(() -> shows("Anan"));
        // This time the target is a clickable sibling of the prizes text that has no text of its
        // own.
        ActionsKt.performClick(compose.onNode(FiltersKt.hasClickAction().and(FiltersKt.hasAnySibling(FiltersKt.hasText(prizes, false, false)))
                .and(SemanticsMatcher.Companion.keyNotDefined(SemanticsProperties.INSTANCE.getText())), false));
        AppRun.waitFor(() -> {
            // Compose settles first; the goal text is then read from the board's Android views,
            // since the semantics finders do not return it.
            compose.waitForIdle();
            return viewText(board.getWindow().getDecorView()).contains("Collect the most points in your province");
        });
    }

    /** The dashboard's banner: the rewards catalogue once it shows. */
    private Activity openRedeem() throws Exception {
        // Storing the end date before opening is the set-up that openRedeem uses for every
        // catalogue test.
        session.setPreviousEndDate("2025-06-30");
        Activity main = openPoints();
        tap(main.getString(R.string.action_banner_text));
        Activity redeem = AppRun.start(shadowOf(main).getNextStartedActivity());
        // The catalogue has loaded once a reward title shows.
        AppRun.waitFor(() -> shows("Coffee voucher"));
        return redeem;
    }

    /** Asks to redeem the catalogue's reward and confirms. */
    private void redeem(String title) throws Exception {
        tap(title);
        // After the reward is tapped, the request button appears, then a Confirm prompt before the
        // request is sent.
        AppRun.waitFor(() -> shows("\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e41\u0e25\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25"));
        tap("\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e41\u0e25\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25");
        AppRun.waitFor(() -> shows("Confirm"));
        tap("Confirm");
    }

    /** The caller's newest professional reward in the stand-in. */
    private JsonObject lastReward() {
        JsonArray owned = server.seed.getAsJsonArray("professional_rewards");
        // The newest entry is the last one in the array; an empty array makes get(-1) throw.
        return owned.get(owned.size() - 1).getAsJsonObject();
    }

    @Test
    public void redeemingTakesPointsAndOpensTheRewardsDetail() throws Exception {
        Activity redeem = openRedeem();
        redeem("Coffee voucher");
        AppRun.waitFor(() -> shows(redeem.getString(R.string.mark_as_used_button)));
        // The reward with id 31 is the Coffee voucher just redeemed.
        assertEquals(31, lastReward().get("reward_id").getAsInt());
        JsonArray ledger = server.seed.getAsJsonArray("points");
        JsonObject used = ledger.get(ledger.size() - 1).getAsJsonObject();
        assertEquals("used", used.get("type").getAsString());
        // The ledger keeps points as a string; with 250 before and 100 used, the catalogue and the
        // dashboard must each show 150 after going back.
        assertEquals("100", used.get("points").getAsString());
        ((ComponentActivity) redeem).getOnBackPressedDispatcher().onBackPressed();
        // the catalogue's balance and the dashboard's
        AppRun.waitFor(() -> compose.onAllNodes(FiltersKt.hasText("150", false, false), true).fetchSemanticsNodes(false, "").size() == 2);
    }

    @Test
    public void refusedRedemptionShowsTheMessageAndKeepsTheBalance() throws Exception {
        Activity redeem = openRedeem();
        redeem("Desk lamp");
        AppRun.waitFor(() -> shows(redeem.getString(R.string.redeem_error_title)));
        assertTrue(shows("Not enough points to redeem Desk lamp"));
        // The refused request leaves 250 in both places, and the rewards array keeps its two
        // seeded entries.
        assertEquals(2, compose.onAllNodes(FiltersKt.hasText("250", false, false), true).fetchSemanticsNodes(false, "").size());
        assertEquals(2, server.seed.getAsJsonArray("professional_rewards").size());
    }

    @Test
    public void physicalRewardIsSentToThePostAddressEntered() throws Exception {
        Activity redeem = openRedeem();
        redeem("Cleaning kit");
        AppRun.waitFor(() -> shows(redeem.getString(R.string.enter_address_button)));
        tap(redeem.getString(R.string.enter_address_button));
        // Tapping the button started the address screen for a result, which is recorded here.
        IntentForResult post = shadowOf(redeem).getNextStartedActivityForResult();
        Activity address = AppRun.start(post.intent);
        ((TextView) address.findViewById(ViewIds.input_post_address)).setText("99 Moo 1, Bangkok");
        address.findViewById(ViewIds.button_submit).performClick();
        AppRun.waitFor(address::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        // Robolectric does not pass the address screen's result back, so it is delivered to the
        // rewards screen by hand.
        shadowOf(redeem).receiveResult(post.intent, Activity.RESULT_OK, new Intent());
        AppRun.waitFor(() -> shows("99 Moo 1, Bangkok"));
        // The entered address is saved on the newest reward in the seed.
        assertEquals("99 Moo 1, Bangkok", lastReward().get("delivery_address").getAsString());
    }

    /** The redemption history's tab once it shows its rewards and no others of the list. */
    private void showTab(Activity redeem, int tab, String shown, String notShown) throws Exception {
        tap(redeem.getString(tab));
        // Waits until the tab shows its reward and stops showing the other one.
        AppRun.waitFor(() -> shows(shown) && !shows(notShown));
    }

    @Test
    public void redemptionHistoryFollowsAVoucherFromRedeemedToUsed() throws Exception {
        // A copy of the newest seeded reward gets a new id, an expiry far ahead and its own page
        // address; it is added before the catalogue loads, so the history includes it.
        JsonObject voucher = lastReward().deepCopy();
        voucher.addProperty("id", 7003);
        voucher.addProperty("created_at", "2025-07-01 10:00:00");
        voucher.addProperty("redeemed_at", "2025-07-01 10:00:00");
        voucher.addProperty("expire_date", "2030-12-31 23:59:59");
        voucher.addProperty("page_url", "https://www.example.com/vouchers/7003");
        server.seed.getAsJsonArray("professional_rewards").add(voucher);
        Activity redeem = openRedeem();
        tap(redeem.getString(R.string.redeem_point_button));
        // The redeemed tab lists the voucher and not the kit; the expired tab is then checked the
        // same way, and the test returns to the redeemed tab.
        AppRun.waitFor(() -> shows(redeem.getString(R.string.redeem_tab_redeemed)) && shows("Coffee voucher") && !shows("Cleaning kit"));
        showTab(redeem, R.string.redeem_tab_expired, "Coffee voucher", "Cleaning kit");
        showTab(redeem, R.string.redeem_tab_redeemed, "Coffee voucher", "Cleaning kit");

        // Its detail: mark as used, and the code page opens
        tap("Coffee voucher");
        AppRun.waitFor(() -> shows(redeem.getString(R.string.mark_as_used_button)));
        tap(redeem.getString(R.string.mark_as_used_button));
        AppRun.waitFor(() -> shows("Confirm"));
        tap("Confirm");
        AppRun.waitFor(() -> {
            compose.waitForIdle();
            View web = find(redeem.getWindow().getDecorView(), WebView.class);
            // Done once a WebView in the window has loaded the page address set on the copy above.
            return web != null && "https://www.example.com/vouchers/7003".equals(shadowOf((WebView) web).getLastLoadedUrl());
        });
        // The copy is the same object held in the seed, so the server's change to is_used can be
        // read here.
        assertEquals(1, voucher.get("is_used").getAsInt());

        // The history opened again: the voucher has moved to the used tab
        tap(main.getString(R.string.action_banner_text));
        Activity again = AppRun.start(shadowOf(main).getNextStartedActivity());
        AppRun.waitFor(() -> shows(again.getString(R.string.redeem_point_button)));
        tap(again.getString(R.string.redeem_point_button));
        AppRun.waitFor(() -> shows(again.getString(R.string.redeem_tab_used)));
        tap(again.getString(R.string.redeem_tab_used));
        AppRun.waitFor(() -> shows("Coffee voucher") && shows("July 2025"));
        // The kit is also in the used tab under the same July header.
        assertTrue(reaches(list("July 2025"), "Cleaning kit"));
    }
}
