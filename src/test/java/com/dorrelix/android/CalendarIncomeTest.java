/*
 * Drives the app from its launcher through Robolectric against a local backend server that each
 * test starts and seeds. Helpers walk the view tree or the Compose semantics tree to find text,
 * tap controls, and turn the intents each screen starts into the next activity. They also
 * recompute the expected week totals and job counts from the server's own orders. Tests may change
 * the server's seed or orders before launching, or stop the server at a chosen step to check
 * failure handling. Results between activities are handed back by hand, because Robolectric does
 * not deliver them on its own.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import com.dorrelix.android.mActivities.EarningsActivity;
import com.dorrelix.android.mActivities.EditCalendarActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.EarningsHeader;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarCellView;
import com.wang.avi.AVLoadingIndicatorView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.BackendServer;

/** Job calendar, availability, income report, earnings and settlements, stats, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class CalendarIncomeTest {
    /**
     * The empty rule owns no activity. It only gives access to the Compose content of whatever
     * activities the tests build, so shows and tap can search their semantics trees.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    /**
     * Today's date in the Bangkok zone, fixed once when the class loads. All week bounds, day
     * offsets and expected dates derive from it.
     */
    private static final LocalDate T = LocalDate.now(ZoneId.of("Asia/Bangkok"));
    /** The week's earnings: the seed's 1,950 this week, and order 107's 450 when its T-2 falls in this week too. */
    private static final double WEEK = 1950.0 + (T.minusDays(2).isBefore(T.with(DayOfWeek.MONDAY)) ? 0 : 450.0);
    /**
     * Each test gets a fresh server, so orders and seed changes made by one test do not carry into
     * the next.
     */
    private BackendServer server;

    /**
     * The saved login for this phone lets launch() pass straight through the splash and login
     * screens to the main screen.
     */
    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        AppRun.logIn(server, "0812345678");
    }

    /**
     * Clearing the property stops a later test from reaching a stopped server's address. Some
     * tests have already stopped the server by the time this runs.
     */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** The visible text under the view, one line per TextView. */
    private static String texts(View view) {
        // Recursion is depth-first in child order, so the output lists texts in layout order.
        // isShown also accounts for hidden ancestors.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first view under root that passes the test, or null. */
    private static View find(View root, Predicate<View> test) {
        // The search is pre-order, so the root itself can match. Callers such as tap-by-row must
        // filter out containers whose texts would also pass.
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean shows(String text) {
        // hasText is called with substring true, so a node matches if its text contains the
        // string. Searching the unmerged tree finds texts inside merged clickable nodes.
        // fetchSemanticsNodes with false returns an empty list rather than failing when no root
        // exists yet.
        return !compose.onAllNodes(FiltersKt.hasText(text, true, false), true).fetchSemanticsNodes(false, "").isEmpty();
    }

    private void tap(String text) {
        // The merged tree is used here so the click lands on the clickable node that contains the
        // text. get(0) fails if nothing matches, and scrolling first brings off-screen items into
        // reach.
        ActionsKt.performClick(ActionsKt.performScrollTo(compose.onAllNodes(FiltersKt.hasText(text, true, false), false).get(0)));
    }

    /** Home's calendar icon: the job calendar once its jobs are listed. */
    private Activity openCalendar(Activity main) throws Exception {
        // The icon appears only after the home screen has loaded, so clicking earlier would find
        // no view.
        AppRun.waitFor(() -> main.findViewById(R.id.calenderIcon) != null);
        main.findViewById(R.id.calenderIcon).performClick();
        Activity calendar = AppRun.start(shadowOf(main).getNextStartedActivity());
        // The wait uses order 900's code, which the tests treat as the seeded job that proves the
        // list has loaded.
        AppRun.waitFor(() -> texts(calendar.findViewById(ViewIds.recyclerView)).contains("#A900"));
        return calendar;
    }

    private static void tapDay(Activity calendar, LocalDate day) {
        // The text must equal the bare day number, so day 7 matches "7" but not "17". Disabled
        // cells are skipped, so only the first enabled cell with that number is tapped.
        find(calendar.findViewById(ViewIds.calendarView), v -> v instanceof TextView && v.isEnabled()
                && ((TextView) v).getText().toString().equals(String.valueOf(day.getDayOfMonth()))).performClick();
    }

    /** The calendar's manage action: the availability screen once its month is loaded. */
    private IntentForResult openManage(Activity calendar) throws Exception {
        // The menu click starts the screen for a result, and the returned record keeps the intent
        // the caller needs later for receiveResult.
        shadowOf(calendar).clickMenuItem(ViewIds.actionManageCalendar);
        return shadowOf(calendar).getNextStartedActivityForResult();
    }

    /** Selects the days on the availability screen and opens the edit screen for them. */
    private IntentForResult openEdit(Activity manage, LocalDate... days) throws Exception {
        // The day cells exist only once the calendar is visible, so selecting earlier would find
        // nothing.
        AppRun.waitFor(() -> manage.findViewById(R.id.calendarView).getVisibility() == View.VISIBLE);
        for (LocalDate day : days) {
            // isCurrentMonth excludes cells of neighbouring months that show the same number, and
            // each click adds one day to the selection.
            find(manage.findViewById(R.id.calendarView), v -> v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                    && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString().equals(String.valueOf(day.getDayOfMonth()))).performClick();
        }
        manage.findViewById(R.id.editButton).performClick();
        // The edit screen is also started for a result, so its outcome can be handed back to the
        // availability screen.
        IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(EditCalendarActivity.class.getName(), edit.intent.getComponent().getClassName());
        return edit;
    }

    /** The stand-in's block of the professional's day, or null. */
    private JsonObject block(LocalDate day) {
        // Matching compares the ISO form of LocalDate, such as yyyy-MM-dd, with the block's date
        // string, and returns the first match.
        for (JsonElement b : server.seed.getAsJsonArray("blocked_dates")) {
            if (b.getAsJsonObject().get("date").getAsString().equals(day.toString())) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The number is passed straight to setSelectedItemId as a menu item id. The tests use 4 for
     * the profile tab and read 1 back as the jobs tab.
     */
    private static void showTab(Activity main, int index) {
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(index);
    }

    /** The profile tab's income card: the income report once the week's statement shows. */
    private Activity openIncome(Activity main) throws Exception {
        showTab(main, 4);
        AppRun.waitFor(() -> shows("Income report"));
        tap("Income report");
        Activity income = AppRun.start(shadowOf(main).getNextStartedActivity());
        // Worked example: a WEEK of 2400.0 must show as "2,400.00" in the default locale. The job
        // count must equal completed jobs from Monday through Sunday followed by " jobs".
        AppRun.waitFor(() -> shows(String.format("%,.2f", WEEK)) && shows(weekJobs("complete_cleaning_date", T.with(DayOfWeek.SUNDAY)) + " jobs"));
        return income;
    }

    /** 1201's orders in the stand-in (other areas' among them) done (dated by complete_cleaning_date) or not yet, this week up to the day. */
    private int weekJobs(String dateField, LocalDate to) {
        // String.valueOf of a JsonElement gives its JSON text, so a numeric 1201 matches. The
        // equality between has-completion and the field name counts completed orders for
        // complete_cleaning_date and uncompleted orders for any other field.
        return (int) server.orders.values().stream().filter(o -> String.valueOf(o.get("professional_id")).equals("1201")
                && (o.has("complete_cleaning_date") && !o.get("complete_cleaning_date").isJsonNull()) == dateField.equals("complete_cleaning_date")
                && !LocalDate.parse(o.get(dateField).getAsString().substring(0, 10)).isBefore(T.with(DayOfWeek.MONDAY))
                && !LocalDate.parse(o.get(dateField).getAsString().substring(0, 10)).isAfter(to)).count();
    }

    /**
     * The earnings intent is returned without being started, so a test can stop the server before
     * the earnings screen makes its requests.
     */
    private Intent openEarnings() throws Exception {
        Activity income = openIncome(AppRun.launch());
        tap(income.getString(R.string.action_label));
        return shadowOf(income).getNextStartedActivity();
    }

    @Test
    public void calendarListsJobsUnderTheirDayAndShowsBlockedTimes() throws Exception {
        Activity calendar = openCalendar(AppRun.launch());
        RecyclerView list = calendar.findViewById(ViewIds.recyclerView);
        String shown = texts(list);
        // The long date of T+2 is produced by the app's own formatter, so the check does not
        // depend on the locale. Any "null" text would mean a field was rendered without a value.
        assertTrue(shown, shown.contains(new ContextHelper(calendar).formatLongDate(T.plusDays(2).toString())) && shown.contains("09:00 - 12:00"));
        assertFalse(shown, shown.contains("null"));

        // The click targets order A900's container rather than its text, because the container is
        // the clickable row.
        find(list, v -> v.getId() == ViewIds.orderContainer && texts(v).contains("#A900")).performClick();
        Intent detail = shadowOf(calendar).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(900, detail.getIntExtra("orderId", 0));

        // The info text after a day tap shows the blocked time range for T+3.
        tapDay(calendar, T.plusDays(3));
        assertTrue(((TextView) calendar.findViewById(ViewIds.infoText)).getText().toString().contains("09:00 - 12:00"));
    }

    @Test
    public void nextMonthAsksForThatMonthsJobs() throws Exception {
        // Worked example: if T is January 31, the first of the month is January 1, one month later
        // is February 1, and one day on is February 2. That always lands inside the next month.
        LocalDate nextMonth = T.withDayOfMonth(1).plusMonths(1).plusDays(1);
        // deepCopy keeps order 900 unchanged while the new order 905 gets its own id, code and
        // date. It is added before launch so the server already serves it.
        JsonObject job = server.orders.get(900).deepCopy();
        job.addProperty("id", 905);
        job.addProperty("order_code", "A905");
        job.addProperty("cleaning_date", nextMonth + " 09:00:00");
        server.orders.put(905, job);
        Activity calendar = openCalendar(AppRun.launch());

        // The month header control is found by its single-character text. The wait that follows
        // proves the app asked for the new month's jobs.
        find(calendar.findViewById(ViewIds.calendarView), v -> v instanceof TextView && "\u203A".equals(((TextView) v).getText().toString())).performClick();
        AppRun.waitFor(() -> texts(calendar.findViewById(ViewIds.recyclerView)).contains("#A905"));
        assertTrue(texts(calendar.findViewById(ViewIds.recyclerView)).contains(new ContextHelper(calendar).formatLongDate(nextMonth.toString())));
    }

    @Test
    public void blockingTwoDaysIsSavedAndTheCalendarReloads() throws Exception {
        Activity calendar = openCalendar(AppRun.launch());
        IntentForResult manageIntent = openManage(calendar);
        Activity manage = AppRun.start(manageIntent.intent);
        IntentForResult editIntent = openEdit(manage, T.plusDays(5), T.plusDays(6));
        Activity edit = AppRun.start(editIntent.intent);
        edit.findViewById(R.id.fullBlockOption).performClick();
        edit.findViewById(R.id.submitBtn).performClick();
        AppRun.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("full", block(T.plusDays(5)).get("blocked_type").getAsString());
        assertEquals("full", block(T.plusDays(6)).get("blocked_type").getAsString());

        // The edit result is handed back to the availability screen by hand, and a back press must
        // then finish it with RESULT_OK.
        shadowOf(manage).receiveResult(editIntent.intent, Activity.RESULT_OK, new Intent());
        ((androidx.activity.ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        shadowOf(calendar).receiveResult(manageIntent.intent, Activity.RESULT_OK, new Intent());
        // The main looper is idled so the calendar handles its result and starts reloading before
        // the wait checks the list.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.waitFor(() -> texts(calendar.findViewById(ViewIds.recyclerView)).contains("#A900"));
        tapDay(calendar, T.plusDays(5));
        // A tap on a now-blocked day must show the info panel.
        assertEquals(View.VISIBLE, calendar.findViewById(ViewIds.infoPanel).getVisibility());
    }

    @Test
    public void editScreenRefusesMissingChoicesAndStaysOnARefusedSave() throws Exception {
        Activity calendar = openCalendar(AppRun.launch());
        IntentForResult manageIntent = openManage(calendar);
        Activity manage = AppRun.start(manageIntent.intent);
        Activity edit = AppRun.start(openEdit(manage, T.plusDays(2)).intent);
        edit.findViewById(R.id.submitBtn).performClick();
        AppRun.waitFor(() -> texts(edit.getWindow().getDecorView()).contains(edit.getString(R.string.default_list_error)));

        edit.findViewById(R.id.partialOneDayOption).performClick();
        edit.findViewById(R.id.submitBtn).performClick();
        AppRun.waitFor(() -> texts(edit.getWindow().getDecorView()).contains(edit.getString(R.string.time_range_error)));

        // A full block of a day with a job is refused (422): the edit screen stays
        edit.findViewById(R.id.fullBlockOption).performClick();
        edit.findViewById(R.id.submitBtn).performClick();
        // No UI change marks a refused save, so the test gives the network answer time to arrive
        // and then idles the looper before checking that nothing finished.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        // The server's seed must still hold no block for T+2 after the refusal.
        assertEquals(null, block(T.plusDays(2)));

        // Back from the availability screen without a change
        ((androidx.activity.ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        // With no edit result delivered, backing out of the availability screen leaves
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(manage).getResultCode());
    }

    @Test
    public void incomeReportShowsTheWeekAndItsStatementOpensEarnings() throws Exception {
        Intent earnings = openEarnings();
        assertEquals(EarningsActivity.class.getName(), earnings.getComponent().getClassName());
        // The header is carried as a JSON string extra and read back with Gson into
        // EarningsHeader.
        EarningsHeader header = new Gson().fromJson(earnings.getStringExtra("earningsHeader"), EarningsHeader.class);
        assertEquals(T.with(DayOfWeek.MONDAY).toString(), header.getStartDate());
        assertEquals(T.with(DayOfWeek.SUNDAY).toString(), header.getEndDate());
        // The tolerance of 0.001 absorbs floating-point differences in the summed earnings.
        assertEquals(WEEK, header.getTotalEarnings(), 0.001);
        assertEquals(weekJobs("complete_cleaning_date", T.with(DayOfWeek.SUNDAY)), header.getTotalJobs());
    }

    @Test
    public void earningsListTheWeeksJobsAndSettlements() throws Exception {
        Activity earnings = AppRun.start(openEarnings());
        ContextHelper dates = new ContextHelper(earnings);
        // The title must match the app's own formatting of the Monday–Sunday range.
        assertEquals(dates.formatDateRange(T.with(DayOfWeek.MONDAY).toString(), T.with(DayOfWeek.SUNDAY).toString()),
                ((Toolbar) earnings.findViewById(ViewIds.toolbar)).getTitle().toString());
        RecyclerView list = earnings.findViewById(ViewIds.recyclerViewEarnings);
        AppRun.waitFor(() -> texts(list).contains("A901") && texts(list).contains("A902"));
        // Requiring the list as parent picks the row itself. The list fails because it is not its
        // own parent, and inner texts fail because their parent is the row.
        View row = find(list, v -> v.getParent() == list && texts(v).contains("A902"));
        row.performClick();
        Intent detail = shadowOf(earnings).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(902, detail.getIntExtra("orderId", 0));

        ((TabLayout) earnings.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
        // The settlements list may not exist until its tab has loaded, hence the null check before
        // reading its texts.
        AppRun.waitFor(() -> earnings.findViewById(ViewIds.recyclerViewSettlements) != null
                && texts(earnings.findViewById(ViewIds.recyclerViewSettlements)).contains("750"));
    }

    @Test
    public void settlementsErrorOnTheFirstPageShowsTheEmptyView() throws Exception {
        // Gson's asList is a live view, so clearing it empties the seed array the server answers
        // from.
        server.seed.getAsJsonArray("settlements").asList().clear();
        Activity earnings = AppRun.start(openEarnings());
        ((TabLayout) earnings.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
        // The empty view is looked up again on each poll, since it may only be created after the
        // tab loads.
        AppRun.waitFor(() -> earnings.findViewById(ViewIds.layoutEmpty) != null
                && earnings.findViewById(ViewIds.layoutEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void earningsAndSettlementsFailureStopsTheirSpinners() throws Exception {
        // The intent is taken while the server is up; stopping the server before the screen starts
        // makes both the earnings and the settlements requests fail.
        Intent intent = openEarnings();
        server.stop();
        Activity earnings = AppRun.start(intent);
        // The spinner is found through the list's parent, so it is the one that belongs to that
        // list.
        AppRun.waitFor(() -> ((View) earnings.findViewById(ViewIds.recyclerViewEarnings).getParent())
                .findViewById(ViewIds.loadingIndicator).getVisibility() == View.GONE);
        ((TabLayout) earnings.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
        AppRun.waitFor(() -> earnings.findViewById(ViewIds.recyclerViewSettlements) != null
                && ((View) earnings.findViewById(ViewIds.recyclerViewSettlements).getParent())
                        .findViewById(ViewIds.loadingIndicator).getVisibility() == View.GONE);
    }

    @Test
    public void incomeMonthsShowTheirMonthAndYear() throws Exception {
        Activity income = openIncome(AppRun.launch());
        // Here hasText uses exact matching, so only the label that equals the monthly string is
        // clicked.
        ActionsKt.performClick(compose.onAllNodes(FiltersKt.hasText(income.getString(R.string.monthly), false, false), false).get(0));
        // Both the abbreviated month name of T in the default locale and its year must appear
        // somewhere in the tree.
        AppRun.waitFor(() -> !compose.onAllNodes(FiltersKt.hasText(T.format(DateTimeFormatter.ofPattern("MMM")), false, false), true).fetchSemanticsNodes(false, "").isEmpty()
                && !compose.onAllNodes(FiltersKt.hasText(String.valueOf(T.getYear()), false, false), true).fetchSemanticsNodes(false, "").isEmpty());
    }

    @Test
    public void noCheckoutNoticeBringsMainToTheJobsTab() throws Exception {
        // Moving order 900 to today at 09:00 makes it an uncompleted job within this week up to
        // today, so it counts toward the notice.
        server.orders.get(900).addProperty("cleaning_date", T + " 09:00:00");
        Activity main = AppRun.launch();
        Activity income = openIncome(main);
        // The notice text is built with the count of uncompleted orders from Monday to today, so
        // it matches exactly what the screen should show.
        tap(income.getString(R.string.no_checkout_count, weekJobs("cleaning_date", T)));
        AppRun.waitFor(income::isFinishing);
        // Main must switch its bottom navigation to item 1 after the income screen finishes.
        AppRun.waitFor(() -> ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).getSelectedItemId() == 1);
    }

    @Test
    public void incomeFailureShowsItsMessage() throws Exception {
        Activity income = openIncome(AppRun.launch());
        server.stop();
        LocalDate week = T.with(DayOfWeek.MONDAY).minusWeeks(1);
        // The previous week's tab label is its day numbers joined by a dash. For example, a Monday
        // on the 28th gives "28-4" when the week crosses into a new month.
        tap(week.getDayOfMonth() + "-" + week.plusDays(6).getDayOfMonth());
        AppRun.waitFor(() -> shows("Failed to connect"));
    }

    @Test
    public void incomePeriodFailureShowsNoTabs() throws Exception {
        Activity main = AppRun.launch();
        showTab(main, 4);
        AppRun.waitFor(() -> shows("Income report"));
        server.stop();
        tap("Income report");
        Activity income = AppRun.start(shadowOf(main).getNextStartedActivity());
        // waitForIdle lets Compose settle before each check, so the test does not assert while the
        // spinner may still be shown.
        AppRun.waitFor(() -> {
            compose.waitForIdle();
            return find(income.getWindow().getDecorView(), v -> v instanceof AVLoadingIndicatorView) == null;
        });
        // With the period request failed, no weekly tab label may appear.
        assertFalse(shows(income.getString(R.string.weekly)));
    }

    /** Opens the stats screen from the profile tab, with the stand-in stopped just before the tap when asked. */
    private Activity openStats(boolean serverDown) throws Exception {
        Activity main = AppRun.launch();
        showTab(main, 4);
        // The stats entry is found by its label text, written as Unicode escapes; the same label
        // is tapped below.
        AppRun.waitFor(() -> shows("\u0e23\u0e32\u0e22\u0e07\u0e32\u0e19\u0e2a\u0e16\u0e34\u0e15\u0e34"));
        if (serverDown) {
            server.stop();
        }
        tap("\u0e23\u0e32\u0e22\u0e07\u0e32\u0e19\u0e2a\u0e16\u0e34\u0e15\u0e34");
        return AppRun.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void statsShowCountsAndOpenTheIncomeStatement() throws Exception {
        Activity stats = openStats(false);
        // The wait for "4.8" marks that the stats have loaded before all the texts are read
        // together.
        AppRun.waitFor(() -> texts(stats.getWindow().getDecorView()).contains("4.8"));
        String shown = texts(stats.getWindow().getDecorView());
        // The rating count is checked through the app's own format string with 9 ratings.
        assertTrue(shown, shown.contains("3,300.00") && shown.contains("200.00") && shown.contains(stats.getString(R.string.rating_count_format, 9)));

        stats.findViewById(ViewIds.btn_show_income).performClick();
        Intent web = shadowOf(stats).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The income statement opens in the web view for professional 1201, the id the tests count
        // orders for, with its button enabled.
        assertTrue(web.getStringExtra("url").endsWith("/professional-income/1201"));
        assertTrue(web.getBooleanExtra("displayButton", false));
    }

    @Test
    public void statsFailureStopsTheSpinner() throws Exception {
        Activity stats = openStats(true);
        // When the server is stopped before the stats screen starts, the failed request must still
        // hide the spinner.
        AppRun.waitFor(() -> stats.findViewById(ViewIds.loading_indicator).getVisibility() == View.GONE);
    }
}
