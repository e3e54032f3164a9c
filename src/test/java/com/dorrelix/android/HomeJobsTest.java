/*
 * Runs the home dashboard under Robolectric against a backend that AppRun.startServer starts
 * before each test, from login through the main activity's start. It checks the home's lists,
 * counters, detail-screen results, promotion popups and the suspended account's logout. home logs
 * an account in and waits until the new-orders and promotions lists have rows. tapRow finds an
 * order's row through items, which reads the adapter's List field by reflection, and returns the
 * intent the tap started. Results are fed back with receiveResult and their effects read from the
 * same adapter lists.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mActivities.LoginActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.PreBookingDetailActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.HomeApi;
import server.ServiceRequestApi;

/** Home dashboard jobs and the suspended account's logout, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private BackendServer server;
    /**
     * Session from the last login, read back for provinceId, isSpecialist and apiKey.
     */
    private UserPreferences session;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Logs the phone's professional in, starts the app and waits for the home's dashboard and first order page. */
    private Activity home(String phone) throws Exception {
        session = AppRun.logIn(server, phone);
        Activity main = AppRun.launch();
        // The home counts as loaded only once both the first order page and the promotions are
        // bound.
        AppRun.waitFor(() -> rows(main, R.id.newOrdersList) > 0 && rows(main, R.id.promotionsRecycler) > 0);
        return main;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = list(a, id);
        // Gives 0, not -1, when the list or its adapter is missing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list a screen's adapter shows. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(Activity a, int id) {
        // Walks the adapter class and its superclasses and returns the first List-typed field that
        // getDeclaredFields gives. The list object itself is returned, so later changes the screen
        // makes to it show through.
        Object adapter = list(a, id).getAdapter();
        try {
            for (Class<?> c = adapter.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (List.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        return (List<T>) f.get(adapter);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // No List field anywhere in the hierarchy fails the test.
        throw new AssertionError("no list");
    }

    private static int position(Activity a, int listId, int orderId) {
        List<Order> orders = items(a, listId);
        for (int i = 0; i < orders.size(); i++) {
            // Null entries are skipped; the paging test waits until no nulls remain in the list.
            if (orders.get(i) != null && orders.get(i).getId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row of the order (or pre-booking) id and answers the intent it starts. */
    private static Intent tapRow(Activity a, int listId, int id, int viewId) {
        // The row must already be bound. An unknown id gives position -1, for which
        // findViewHolderForAdapterPosition returns null.
        View row = list(a, listId).findViewHolderForAdapterPosition(position(a, listId, id)).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Idles the main looper so work posted by the click runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object tab(Activity a) {
        // The fragment now in the main container, used to tell which tab is shown.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragmentContainer);
    }

    private static Intent result(String name, String json) {
        // Result data whose named extra holds the JSON text.
        return new Intent().putExtra(name, json);
    }

    private static Dialog dialogWith(int viewId) {
        // Searches every dialog shown so far, dismissed or not, and returns the first that holds
        // the view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** The server's logs of the type for the promotion. */
    private long logs(int promotionId, String type) {
        // Counts only logs written for professional 1201, the account these tests log in with.
        return HomeApi.promotionLogs(server).stream().filter(l -> l.get("promotion_id").getAsInt() == promotionId
                && l.get("type").getAsString().equals(type) && l.get("professional_id").getAsInt() == 1201).count();
    }

    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The dashboard binds the profile's name, two promotions, the pre-booking count both in the
     * header and as rows, one page of new orders and the unread badge.
     */
    @Test
    public void dashboardShowsProfilePromotionsPreBookingsAndOrders() throws Exception {
        Activity main = home("0812345678");
        assertEquals("Somchai Jaidee", text(main, R.id.nameText));
        assertEquals(2, rows(main, R.id.promotionsRecycler));
        int preBookings = ServiceRequestApi.preBookings(server, 1, 1201, false).size();
        // The header count equals the size of the server's preBookings list for these arguments.
        assertEquals("Upcoming jobs (" + preBookings + ")", text(main, R.id.ordersCountText));
        assertEquals(preBookings, rows(main, R.id.preBookingsRecycler));
        // The first page holds exactly HomeApi.LIMIT orders.
        assertEquals(HomeApi.LIMIT, rows(main, R.id.newOrdersList));
        assertEquals(View.VISIBLE, main.findViewById(R.id.statusCard).getVisibility());
        // the unread-activity badge (the content's third view) shows the dashboard's count
        ViewGroup content = (ViewGroup) ((ViewGroup) main.findViewById(R.id.scrollViewC)).getChildAt(0);
        // The badge has no id, so it is read as the scroll content's third child.
        assertEquals("2", ((TextView) content.getChildAt(2)).getText().toString());
        // Loading the dashboard saved province id 1 in the session.
        assertEquals(1, session.getInt("provinceId"));
        int[] buttons = {R.id.ordersCountText, R.id.settingIcon, R.id.calenderIcon, R.id.calendarButton};
        Class<?>[] screens = {com.dorrelix.android.mActivities.PreBookingActivity.class, com.dorrelix.android.mActivities.UserActivityActivity.class,
                com.dorrelix.android.mActivities.ProfessionalCalendarActivity.class, com.dorrelix.android.mActivities.OrderCalenderActivity.class};
        // Buttons and screens pair up by index, and each click's intent is consumed before the
        // next click.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.nameText).performClick();
        // Tapping the name switches the container to the profile fragment.
        AppRun.waitFor(() -> tab(main) instanceof profile.ProfileFragment);
    }

    @Test
    public void specialistSeesPinAndHeaderOpensTab3() throws Exception {
        session = AppRun.logIn(server, "0898765432");
        Activity main = AppRun.launch();
        // Waits for the item count and for a laid-out child, since getChildAt needs the row
        // attached.
        AppRun.waitFor(() -> rows(main, R.id.pinRecyclerView) == 1 && list(main, R.id.pinRecyclerView).getChildCount() == 1);
        ArrayList<View> blanks = new ArrayList<>();
        // Collects views whose text contains "null", which building text from a missing field
        // would produce.
        list(main, R.id.pinRecyclerView).getChildAt(0).findViewsWithText(blanks, "null", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(String.valueOf(blanks), blanks.isEmpty());
        assertEquals(1, session.getInt("isSpecialist"));
        main.findViewById(R.id.profileImage).performClick();
        AppRun.waitFor(() -> tab(main) instanceof profile.ProfileFragment);
        assertEquals(3, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                main.findViewById(app.res.ViewIds.bottomNavigation)).getSelectedItemId());
    }

    /**
     * An unknown API key makes the dashboard load bind nothing: no promotions, an empty header
     * count, the new-orders card still visible and the status card gone.
     */
    @Test
    public void dashboardErrorBindsNothing() throws Exception {
        new UserPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .saveLoginSession(1201, "Somchai Jaidee", "", 1, 0, "unknown-key");
        Activity main = AppRun.launch();
        // With nothing to wait for, the loop idles the looper and sleeps 25 ms forty times, about
        // one second of both looper time and real time.
        for (int i = 0; i < 40; i++) {
            idleFor(25);
            Thread.sleep(25);
        }
        assertEquals(0, rows(main, R.id.promotionsRecycler));
        assertEquals("", text(main, R.id.ordersCountText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.newOrdersCard).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.statusCard).getVisibility());
    }

    @Test
    public void scrollingPagesUntilAShortPageAndChip2Filters() throws Exception {
        Activity main = home("0812345678");
        // The number of open orders for these arguments, which paging has to reach.
        int total = HomeApi.openOrders(server, 1201, 1, 0).size();
        NestedScrollView scroll = main.findViewById(R.id.scrollViewC);
        // Each pass scrolls to the bottom and waits until the rows grow by LIMIT, or up to total
        // for a short last page, with no nulls left. Say LIMIT is 10 and total 23: the rows go 10,
        // 20, 23.
        while (rows(main, R.id.newOrdersList) < total) {
            int before = rows(main, R.id.newOrdersList);
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            // Two seconds of looper time let delayed tasks posted by the scroll run.
            idleFor(2000);
            AppRun.waitFor(() -> rows(main, R.id.newOrdersList) == Math.min(total, before + HomeApi.LIMIT)
                    && !items(main, R.id.newOrdersList).contains(null));
            idleFor(100);
        }
        // the short last page ends paging: scrolling again loads nothing
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        idleFor(2500);
        Thread.sleep(200);
        idleFor(100);
        assertEquals(total, rows(main, R.id.newOrdersList));

        // chip2 (filter 1) leaves out the service request 1201 quoted (order 8) and starts again at page 0
        main.findViewById(R.id.chip2).performClick();
        int filtered = Math.min(HomeApi.LIMIT, HomeApi.openOrders(server, 1201, 1, 1).size());
        // Order 8 being absent shows the filter applied, beyond the count matching.
        AppRun.waitFor(() -> rows(main, R.id.newOrdersList) == filtered && position(main, R.id.newOrdersList, 8) < 0);
        assertTrue(((com.google.android.material.chip.Chip) main.findViewById(R.id.chip2)).isChecked());
    }

    /**
     * Each kind of order row opens its own screen with its extras, and a result carrying an
     * updated order removes that order's row.
     */
    @Test
    public void rowsOpenTheirScreensAndAnAcceptedOrderLeaves() throws Exception {
        Activity main = home("0812345678");
        // Order 3 opens the new-order detail with orderId and serviceType extras; order 4 opens it
        // with a different serviceType.
        Intent medical = tapRow(main, R.id.newOrdersList, 3, 0);
        assertEquals(NewOrderDetailActivity.class.getName(), medical.getComponent().getClassName());
        assertEquals(3, medical.getIntExtra("orderId", 0));
        assertEquals("Medical", medical.getStringExtra("serviceType"));
        assertEquals("SelmeVio", tapRow(main, R.id.newOrdersList, 4, 0).getStringExtra("serviceType"));
        // Order 5 is a service request and opens its detail with serviceRequestId 77.
        Intent request = tapRow(main, R.id.newOrdersList, 5, 0);
        assertEquals(ServiceRequestDetailActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(77, request.getIntExtra("serviceRequestId", 0));

        Intent detail = tapRow(main, R.id.newOrdersList, 2, 0);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("orderId", 0));
        // The bookingDistance extra carries the row's distance data as JSON, here with
        // is_recommended true.
        assertTrue(detail.getStringExtra("bookingDistance").contains("\"is_recommended\":true"));
        // Order 10's detail really loads, showing its order code.
        Activity tenth = AppRun.start(tapRow(main, R.id.newOrdersList, 10, 0));
        AppRun.waitFor(() -> OrderScreens.text(tenth, "#DL00010") != null);
        int before = rows(main, R.id.newOrdersList);
        // a result without its extra changes nothing
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent());
        assertEquals(before, rows(main, R.id.newOrdersList));
        // A second tap gives a fresh request intent to answer with the second result.
        detail = tapRow(main, R.id.newOrdersList, 2, 0);
        // A returned order 2 with status 2 and professional_id 1201 takes its row out: one row
        // fewer and no position for id 2.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, result("responseOrderDetail",
                "{\"id\":2,\"status\":2,\"professional_id\":1201,\"cleaning_date\":\"2000-01-01\"}"));
        assertEquals(before - 1, rows(main, R.id.newOrdersList));
        assertEquals(-1, position(main, R.id.newOrdersList, 2));
    }

    /**
     * With no filter, a quotation result changes row 5 in place; with filter 1, the same result
     * removes the row.
     */
    @Test
    public void serviceRequestResultUpdatesRowUnderFilter0AndRemovesItUnderFilter1() throws Exception {
        Activity main = home("0812345678");
        String answer = "{\"service_request\":{\"id\":77,\"service_request_status_id\":1},"
                + "\"professional_quotation\":{\"id\":9,\"professional_id\":1201,\"service_request_id\":77}}";
        Intent request = tapRow(main, R.id.newOrdersList, 5, 0);
        int before = rows(main, R.id.newOrdersList);
        // Without the order extra the result leaves the row count unchanged.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result("responseServiceRequestDetail", answer));
        assertEquals(before, rows(main, R.id.newOrdersList));
        request = tapRow(main, R.id.newOrdersList, 5, 0);
        // With the order extra, order 5's row stays and gains the returned quotation.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result("responseServiceRequestDetail", answer)
                .putExtra("order", "{\"id\":5}"));
        List<Order> orders = items(main, R.id.newOrdersList);
        assertEquals(before, orders.size());
        // Order 5's service request now holds one quotation.
        assertEquals(1, orders.get(position(main, R.id.newOrdersList, 5)).getServiceRequest().getProfessionalQuotations().size());

        main.findViewById(R.id.chip2).performClick();
        // Waits until the filtered page is shown: order 8 gone and order 5 still there.
        AppRun.waitFor(() -> position(main, R.id.newOrdersList, 8) < 0 && position(main, R.id.newOrdersList, 5) >= 0);
        int filtered = rows(main, R.id.newOrdersList);
        request = tapRow(main, R.id.newOrdersList, 5, 0);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result("responseServiceRequestDetail", answer)
                .putExtra("order", "{\"id\":5}"));
        // Under filter 1 the same result removes order 5's row.
        assertEquals(filtered - 1, rows(main, R.id.newOrdersList));
        assertEquals(-1, position(main, R.id.newOrdersList, 5));
    }

    @Test
    public void customersToCallCountTheCalledAndToggleStaysAfterRecreation() throws Exception {
        Activity main = home("0812345678");
        // Reads every call order the server holds for 1201.
        JsonElement[] calls = HomeApi.callOrders(server, 1201).asList().toArray(new JsonElement[0]);
        // Counts an order as called only when is_called is present, not JSON null and true.
        long called = java.util.Arrays.stream(calls).filter(o -> o.getAsJsonObject().has("is_called")
                && !o.getAsJsonObject().get("is_called").isJsonNull() && o.getAsJsonObject().get("is_called").getAsBoolean()).count();
        AppRun.waitFor(() -> rows(main, R.id.callOrderRecycler) == calls.length);
        // order 30's null is_called counts as not called
        assertEquals("Customers to call (" + called + "/" + calls.length + ")", text(main, R.id.calledCountText));

        // Taps the row's order_card view to open order 29's detail.
        Intent detail = tapRow(main, R.id.callOrderRecycler, 29, app.res.ViewIds.order_card);
        assertEquals(29, detail.getIntExtra("orderId", 0));
        Activity opened = AppRun.start(detail);
        AppRun.waitFor(() -> OrderScreens.text(opened, "#DL00029") != null);
        // CALL_PHONE is granted so the call button can start the dial intent.
        shadowOf(opened.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        opened.findViewById(R.id.callButton).performClick();
        AppRun.waitFor(() -> shadowOf(opened).peekNextStartedActivity() != null);
        // The dial intent uses the number in international form, while the server's call log keeps
        // the local form.
        assertEquals("tel:+6621234567", shadowOf(opened).getNextStartedActivity().getData().toString());
        assertEquals("021234567", server.orders.get(29).getAsJsonObject("latest_professional_call_log").get("tel").getAsString());
        // Two seconds of looper time let the call-log request and delayed work finish before
        // leaving the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Not task root, so back finishes the detail with a result for main, passed back below.
        shadowOf(opened).setIsTaskRoot(false);
        ((OrderDetailActivity) opened).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(main).receiveResult(detail, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // The returned result raises the called count by one.
        assertEquals("Customers to call (" + (called + 1) + "/" + calls.length + ")", text(main, R.id.calledCountText));

        main.findViewById(R.id.toggleText).performClick();
        assertEquals("Related quotes", text(main, R.id.toggleText));
        assertEquals(View.GONE, main.findViewById(R.id.callOrderRecycler).getVisibility());
        // A fresh MainActivity shows the toggle state the first one set, so the choice outlives
        // the activity.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Related quotes", text(again, R.id.toggleText));
        assertEquals(View.GONE, again.findViewById(R.id.callOrderRecycler).getVisibility());
    }

    @Test
    public void bannerLogsAndOpensPagePopupShowsOnceAndConfirms() throws Exception {
        Activity main = home("0812345678");
        // The popup is the shown dialog that holds a countdown view.
        Dialog popup = dialogWith(R.id.countdownView);
        assertTrue(popup.isShowing());
        // Shown promotion ids are kept in Paper's default book under promotionIds; promotion 13
        // has no display date, so it is stored as plain "13".
        assertTrue(Paper.book().read("promotionIds", List.of()).contains("13"));
        // no confirm log yet: only the confirm button shows
        AppRun.waitFor(() -> popup.findViewById(R.id.confirmBtn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, popup.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.closeButton).getVisibility());
        // After 6.5 s of looper time the close button appears.
        idleFor(6500);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.closeButton).getVisibility());
        AppRun.waitFor(() -> logs(13, "view_content") == 1);

        // Tapping the image logs click_popup and starts a screen whose url extra is the
        // promotion's page.
        popup.findViewById(R.id.layoutImage).performClick();
        AppRun.waitFor(() -> logs(13, "click_popup") == 1);
        assertEquals("https://promo.example/13", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        popup.findViewById(R.id.confirmBtn).performClick();
        AppRun.waitFor(() -> !popup.isShowing());
        // Confirming closes the popup and writes a single confirm_popup log.
        assertEquals(1, logs(13, "confirm_popup"));

        // The card view of promotion row 0 opens WebViewActivity for promotion 12 and logs
        // click_banner.
        list(main, R.id.promotionsRecycler).findViewHolderForAdapterPosition(0).itemView.findViewById(app.res.ViewIds.cardView).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://promo.example/12", page.getStringExtra("url"));
        AppRun.waitFor(() -> logs(12, "click_banner") == 1);

        // shown once: the next start shows no popup
        int shown = ShadowDialog.getShownDialogs().size();
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> rows(again, R.id.promotionsRecycler) == 2);
        idleFor(100);
        // None of the new dialogs holds a countdown view, since promotion 13 is already in
        // promotionIds.
        assertEquals(null, ShadowDialog.getShownDialogs().stream().skip(shown).filter(d -> d.findViewById(R.id.countdownView) != null).findAny().orElse(null));
    }

    /**
     * With a display_date set, the stored key is the id and that date joined by an underscore.
     */
    @Test
    public void popupWithADisplayDateIsKeyedByIdAndDate() throws Exception {
        HomeApi.promotion(server, 13).addProperty("display_date", "2026-12-16");
        home("0812345678");
        assertTrue(Paper.book().read("promotionIds", List.of()).contains("13_2026-12-16"));
    }

    @Test
    public void preBookingResultMarksTheRowAndReloadsPage0() throws Exception {
        Activity main = home("0812345678");
        // The adapter's own list, so the result's in-place change can be seen through it.
        List<PreBooking> bookings = items(main, R.id.preBookingsRecycler);
        int first = bookings.get(0).getId();
        View row = list(main, R.id.preBookingsRecycler).findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PreBookingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getIntExtra("preBookingId", 0));
        // isInterested true sets the first row's value to 1 at once.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("preBookingId", first).putExtra("isInterested", true));
        assertEquals(Integer.valueOf(1), bookings.get(0).getIsInterested());
        // the reload from page 0 brings the server's list back
        AppRun.waitFor(() -> HomeJobsTest.<PreBooking>items(main, R.id.preBookingsRecycler).get(0).getIsInterested() == null);
        // After the reload, the row count equals the server's pre-booking list for these arguments
        // again.
        assertEquals(ServiceRequestApi.preBookings(server, 1, 1201, false).size(), rows(main, R.id.preBookingsRecycler));
    }

    /**
     * The status card switches the container to MyJobsTabsFragment; has_instant_booking stays 0 on
     * the server.
     */
    @Test
    public void instantBookingCardOpensJobsTab() throws Exception {
        Activity main = home("0812345678");
        main.findViewById(R.id.statusCard).performClick();
        AppRun.waitFor(() -> tab(main) instanceof com.dorrelix.android.mFragments.order.MyJobsTabsFragment);
        assertEquals(0, server.professional(1201).get("has_instant_booking").getAsInt());
    }

    @Test
    public void lineDialogOpensLineLogin() throws Exception {
        Activity main = home("0812345678");
        // 1.5 s of looper time lets the dialog holding btnOpenLine show; its button then starts an
        // ACTION_VIEW intent carrying professional 1201.
        idleFor(1500);
        dialogWith(R.id.btnOpenLine).findViewById(R.id.btnOpenLine).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://line.example/login?professional=1201"), view.getData());
    }

    /** 1203's key, closed first by the test when the app's logout is to get a non-200 answer. */
    private void suspendedLogsOut(boolean closeFirst) throws Exception {
        session = AppRun.logIn(server, "0811111203");
        String key = session.getString("apiKey");
        Activity main = AppRun.launch();
        // The suspended account gets an AlertDialog, no status card and no dialog holding
        // btnOpenLine.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, main.findViewById(R.id.statusCard).getVisibility());
        assertNull(dialogWith(R.id.btnOpenLine));
        if (closeFirst) {
            // Logging the key out here first makes the app's own logout call get a non-200 answer;
            // 200 shows this first logout went through.
            assertEquals(200, call("POST", "professional/logout", key));
        }
        // Confirming logs out in both cases: LoginActivity starts, main finishes and apiKey is
        // cleared from the session.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(session.getString("apiKey"));
        // The key no longer works on the server: the home call answers 401.
        assertEquals(401, call("GET", "professional/home", key));
    }

    private int call(String method, String path, String key) throws Exception {
        // A plain HttpURLConnection with the raw key as Authorization, apart from the app's own
        // client.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", key);
        // getResponseCode sends the request and returns the status, error codes such as 401
        // included, without throwing.
        return c.getResponseCode();
    }

    /**
     * Plain case: the app's logout call gets a 200 answer.
     */
    @Test
    public void suspendedAccountOnlyGetsTheDialogAndLogsOut() throws Exception {
        suspendedLogsOut(false);
    }

    /**
     * The key is logged out first, so the app's logout gets a non-200 answer and must still end
     * the session.
     */
    @Test
    public void nonOkLogoutStillLogsOut() throws Exception {
        suspendedLogsOut(true);
    }
}
