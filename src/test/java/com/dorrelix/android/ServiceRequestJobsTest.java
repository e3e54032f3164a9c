/*
 * Runs the logged-in app under Robolectric against a per-test backend whose JSON seed the tests
 * read and change through ServiceRequestApi.seed. The tests cover a service request's detail, the
 * quotation form, the steps of the request's order, and the pre-booking list with registering and
 * withdrawing interest. Screens are reached as a user would reach them: launchMain logs in and
 * starts MainActivity, then helpers click rows or start intents and take the next started activity
 * through next or AppRun.start. Most checks poll with AppRun.waitFor while frames advances the
 * main looper, then look either at what views show or at what the seed now holds. The main and
 * screen fields are set by helpers and read by later steps of the same test.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.PreBookingActivity;
import com.dorrelix.android.mActivities.PreBookingDetailActivity;
import com.dorrelix.android.mActivities.SendQuotationActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mFragments.booking.dialogs.DatePickerBottomSheet;
import com.dorrelix.android.mFragments.serviceRequest.ServiceRequestDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.OverlappedPreBookingDialog;
import server.BackendServer;
import server.ServiceRequestApi;

/** Service requests, quotations, the request's order, pre-bookings and interest in them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestJobsTest {
    private BackendServer server;
    /**
     * Set by launchMain; helpers read it to take the activities it starts.
     */
    private Activity main;
    /** The request's detail under the quotation form. */
    private Activity screen;

    @Before
    public void startServer() throws Exception {
        // A new backend per test, so seed changes made by one test never reach another.
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so no base URL carries over into a later test.
        System.clearProperty("api.base.url");
    }

    /**
     * Scans the seed array under key for the object whose id equals id, answering null when none
     * matches; each call reads the seed again, so polling lambdas see the app's latest writes.
     */
    private JsonObject state(String key, int id) {
        for (JsonElement e : ServiceRequestApi.seed(server).getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Runs the looper's frames so lists lay out their rows. */
    private static boolean frames() {
        // Returns true so it can lead an && chain in a waitFor lambda, advancing 50 ms of the
        // looper before the real condition is tested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** Whether a shown view under root shows the text. */
    private static boolean shows(View v, String text) {
        // A view that is not VISIBLE ends the search for itself and its children, so text under a
        // hidden parent is never found.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Matches by exact string equality, not by substring.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        // The instanceof check sits in the loop condition, so for a plain view the loop runs zero
        // times.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idles so the work the click posts has run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs 1201 in and starts the program into the main screen. */
    private Activity launchMain() {
        // professionalGroupId goes into the session before launch, so the main screen starts with
        // it set.
        AppRun.logIn(server, "0812345678").putInt("professionalGroupId", 2); // as the profile load stores it
        // Stored in main as well as answered, since next and the row helpers read main.
        return main = AppRun.launch();
    }

    private static Activity next(Activity from) {
        // Consumes the next intent that activity started and starts it through AppRun.
        return AppRun.start(shadowOf(from).getNextStartedActivity());
    }

    /** The service request's path: Home's new-orders row of order 701 opens request 55's detail. */
    private Activity detailFromHome() throws Exception {
        // The row of order 701 is the one whose intent carries serviceRequestId 55.
        RecyclerView list = launchMain().findViewById(R.id.newOrdersList);
        AppRun.waitFor(() -> frames() && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each visible row is clicked in turn; only rows laid out at that moment are tried.
            list.getChildAt(i).performClick();
            Intent opened = shadowOf(main).peekNextStartedActivity();
            if (opened != null && opened.getIntExtra("serviceRequestId", 0) == 55) {
                return next(main);
            }
            // Intents of non-matching rows are consumed so the next row's peek sees only its own.
            shadowOf(main).getNextStartedActivity();
        }
        throw new AssertionError("no row of order 701");
    }

    /** The detail of the request, opened from the main screen as the jobs tab's row opens it. */
    private Activity detail(int requestId) {
        // Started from main so it is recorded on main's shadow, where next(main) picks it up.
        launchMain().startActivity(new Intent(main, ServiceRequestDetailActivity.class).putExtra("serviceRequestId", requestId));
        return next(main);
    }

    private static ServiceRequestDetailFragment fragment(Activity a) throws Exception {
        ServiceRequestDetailFragment f = (ServiceRequestDetailFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the fragment has loaded its order, so callers get a detail whose order is
        // already present.
        AppRun.waitFor(() -> f.getOrder2() != null);
        return f;
    }

    @Test
    public void newOrderRowOpensTheRequestWithItsRemarkAndPhotos() throws Exception {
        Activity detail = detailFromHome();
        ServiceRequestDetailFragment f = fragment(detail);
        RecyclerView photos = detail.findViewById(R.id.service_request_photo_list);
        // Request 55 in the seed has two photos, so the list must lay out two rows.
        AppRun.waitFor(() -> frames() && photos.getChildCount() == 2);
        assertTrue(shows(detail.getWindow().getDecorView(), state("service_requests", 55).get("remark").getAsString()));
        String shown = ShopJobsTest.screen(detail);
        // The whole screen text must contain no "null" and the no-date placeholder must not show;
        // the text is the failure message.
        assertTrue(shown, !shown.toLowerCase().contains("null") && !shows(detail.getWindow().getDecorView(), detail.getString(R.string.no_date)));

        // Back hands the request and its order to Home
        shadowOf(detail).setIsTaskRoot(false);
        ((AppCompatActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        // Not being task root, back finishes with RESULT_OK and the order serialized in the order
        // extra; matching "id":701 avoids parsing it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getStringExtra("order").contains("\"id\":701"));
    }

    /** Fills the quotation form of request 55 up to the dialog; answers the form. */
    private Activity quotationForm() throws Exception {
        Activity detail = detailFromHome();
        fragment(detail);
        View button = detail.findViewById(R.id.send_quotation_button);
        // The send button must be shown for request 55 before it is clicked.
        assertTrue(button.isShown());
        button.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendQuotationActivity.class.getName(), intent.getComponent().getClassName());
        // Kept so the quotation test can later hand the form's result back to this detail.
        screen = detail;
        return AppRun.start(intent);
    }

    /** The screen's sheet of the type. */
    private static Fragment sheet(Activity screen, Class<?> type) {
        // The sheets live in the child fragment manager of the fragment in R.id.fragment; idling
        // first lets a just-opened sheet be added.
        Fragment f = ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void pickDate(Activity form) {
        // Only the first row of row_container is used.
        ViewGroup row = (ViewGroup) ((ViewGroup) form.findViewById(R.id.row_container)).getChildAt(0);
        row.findViewById(R.id.text_date).performClick();
        ((DatePickerBottomSheet) sheet(form, DatePickerBottomSheet.class)).sendResult(CalendarDay.from(2030, 0, 5));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTenOClock(Activity form) {
        ViewGroup row = (ViewGroup) ((ViewGroup) form.findViewById(R.id.row_container)).getChildAt(0);
        row.findViewById(R.id.text_time).performClick();
        ((BasicListBottomSheet) sheet(form, BasicListBottomSheet.class)).sendResult("time", 20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void quotationIsSentAndShownOnTheRequest() throws Exception {
        Activity form = quotationForm();
        // Typed as 12500, stored as 12500.0 and shown on the detail as 12,500.00.
        type(form, R.id.input_service_request_cost, "12500");
        pickDate(form);
        pickTenOClock(form);
        type(form, R.id.input_service_request_duration_remark, "2 days");
        form.findViewById(R.id.radio_lt_five_technicians).performClick();
        form.findViewById(R.id.confirm).performClick();
        // Confirm opens a dialog; the quotation is sent only after its positive button.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(form::isFinishing);

        // The seed starts with no quotations, so index 0 is the one just sent.
        JsonObject q = ServiceRequestApi.seed(server).getAsJsonArray("professional_quotations").get(0).getAsJsonObject();
        assertEquals(1201, q.get("professional_id").getAsInt());
        assertEquals(55, q.get("service_request_id").getAsInt());
        assertEquals(12500.0, q.get("cost").getAsDouble(), 0);
        // Date and time from the pickers are joined into one string.
        assertEquals("2030-01-05 10:00", q.get("available_dates_times").getAsString());
        assertEquals(form.getString(R.string.filter_lt_five_technicians_author), q.get("team_qty").getAsString());

        // Robolectric does not route results between activities, so the form's result is handed to
        // the detail by hand.
        shadowOf(screen).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppRun.waitFor(() -> shows(screen.getWindow().getDecorView(), "12,500.00"));
        // Once a quotation is shown, the send button is hidden.
        assertFalse(screen.findViewById(R.id.send_quotation_button).isShown());
    }

    @Test
    public void quotationFormNamesWhatIsMissingAndSendsNothing() throws Exception {
        Activity form = quotationForm();
        String missing = form.getString(R.string.error_data_missing);
        // Each step pairs an error view with the input that clears it; 0 marks a field filled by
        // pickers or the team radio instead of typing.
        int[][] steps = {{R.id.text_cost_error, R.id.input_service_request_cost}, {R.id.text_date_error, 0},
                {R.id.text_duration_error, R.id.input_service_request_duration_remark}, {R.id.text_team_error, 0}};
        for (int[] step : steps) {
            // Reset so the assertNull below proves this click opened no confirmation dialog.
            ShadowDialog.reset();
            form.findViewById(R.id.confirm).performClick();
            assertEquals(missing, String.valueOf(((TextView) form.findViewById(step[0])).getError()));
            assertNull(ShadowDialog.getLatestDialog());
            if (step[1] != 0) {
                // Any text clears the field; "3" is enough for cost and for the duration remark.
                type(form, step[1], "3");
            } else if (step[0] == R.id.text_date_error) {
                pickDate(form); // a date without its time is still missing
                form.findViewById(R.id.confirm).performClick();
                assertEquals(missing, String.valueOf(((TextView) form.findViewById(step[0])).getError()));
                pickTenOClock(form);
            }
        }
        // None of the four refused attempts sent a quotation to the server.
        assertEquals(0, ServiceRequestApi.seed(server).getAsJsonArray("professional_quotations").size());

        // A second quotation for the request is refused with the server's message
        JsonObject earlier = new JsonObject();
        earlier.addProperty("service_request_id", 55);
        earlier.addProperty("professional_id", 1201);
        // A quotation by the same professional for request 55 is put straight into the seed, so
        // the server refuses the next send with its message.
        ServiceRequestApi.seed(server).getAsJsonArray("professional_quotations").add(earlier);
        form.findViewById(R.id.radio_lt_five_technicians).performClick();
        form.findViewById(R.id.confirm).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have already sent a quotation for this request", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal, so the user can still change it.
        assertFalse(form.isFinishing());
    }

    private void confirmAction(Activity detail, int buttonId) {
        // The button must be shown; the click opens a dialog whose positive button confirms the
        // action.
        View button = detail.findViewById(buttonId);
        assertTrue(button.isShown());
        button.performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void requestOrderIsWorkedStepByStep() throws Exception {
        // Location is turned on so check-in is not stopped by the location settings dialog, as the
        // next test shows it is when off.
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Activity travel = detail(56);
        fragment(travel);
        confirmAction(travel, R.id.primary_button);
        // Starting travel on request 56 sets start_traveling_date on order 702.
        AppRun.waitFor(() -> !state("orders", 702).get("start_traveling_date").isJsonNull());

        Activity work = detail(57);
        ServiceRequestDetailFragment f = fragment(work);
        confirmAction(work, R.id.check_in_button);
        // Check-in on request 57 sets start_cleaning_date on order 703, after which the check-out
        // button appears.
        AppRun.waitFor(() -> !state("orders", 703).get("start_cleaning_date").isJsonNull());
        AppRun.waitFor(() -> work.findViewById(R.id.check_out_button).isShown());
        confirmAction(work, R.id.check_out_button);
        // Check-out sets status 2 and shows a dialog with the check-out success title.
        AppRun.waitFor(() -> state("orders", 703).get("status").getAsInt() == 2);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), work.getString(R.string.check_out_success_title)));

        work.findViewById(R.id.send_photos_button).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Sending photos, once confirmed, sets sent_photo_status to 1.
        AppRun.waitFor(() -> state("orders", 703).get("sent_photo_status").getAsInt() == 1);

        // The call is logged, then placed
        shadowOf(work.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        while (shadowOf(work).getNextStartedActivity() != null) {
            // the screens it started before (the location permission request)
        }
        // With CALL_PHONE already granted, the click goes to the call without asking for
        // permission.
        work.findViewById(R.id.call_button).performClick();
        AppRun.waitFor(() -> shadowOf(work).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("tel:+66845678901"), shadowOf(work).getNextStartedActivity().getData());
        assertTrue(state("orders", 703).get("is_called").getAsBoolean());
    }

    @Test
    public void startTravelWithTheServerDownShowsTheNetworkError() throws Exception {
        Activity travel = detail(56);
        fragment(travel);
        // The server stops after the detail has loaded, so the start-travel request fails and the
        // network error toast shows.
        server.stop();
        confirmAction(travel, R.id.primary_button);
        AppRun.waitFor(() -> travel.getString(R.string.network_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkInWithLocationOffAndDeniedCallSendNothing() throws Exception {
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Activity work = detail(57);
        fragment(work);
        work.findViewById(R.id.check_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With location off, check-in shows the location settings dialog and writes no
        // start_cleaning_date.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), work.getString(R.string.location_settings_message)));
        assertTrue(state("orders", 703).get("start_cleaning_date").isJsonNull());

        work.findViewById(R.id.call_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(work).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Denying CALL_PHONE leaves no is_called key in the seed and starts no ACTION_CALL intent.
        work.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        frames();
        assertFalse(state("orders", 703).has("is_called"));
        // Drains every started intent, checking that none is a call.
        for (Intent next; (next = shadowOf(work).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
        }
    }

    @Test
    public void deepLinkOpensTheRequestAndBackGoesToMain() throws Exception {
        AppRun.logIn(server, "0812345678");
        // A VIEW intent carrying the request's URL; the detail resolves request 55 to order 701.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dorrelix.example/service-requests/55"))
                .setClass(ApplicationProvider.getApplicationContext(), ServiceRequestDetailActivity.class);
        Activity detail = AppRun.start(link);
        assertEquals(701, fragment(detail).getOrder2().getId());

        // As task root, back starts MainActivity instead of only finishing.
        shadowOf(detail).setIsTaskRoot(true);
        ((AppCompatActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The pre-booking list from Home's count. */
    private Activity preBookings() {
        // Clicking Home's orders count opens the pre-booking list.
        launchMain().findViewById(R.id.ordersCountText).performClick();
        Activity list = next(main);
        assertEquals(PreBookingActivity.class, list.getClass());
        return list;
    }

    /** The row showing the title, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        // Scrolls to each adapter position and searches the laid-out children, since the matching
        // row may be attached only once scrolled to; fails if no row shows the title.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            frames();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), title)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    private long inProvince1() {
        JsonArray all = ServiceRequestApi.seed(server).getAsJsonArray("pre_bookings");
        // Counts the seed's pre-bookings whose province_id is 1.
        return all.asList().stream().filter(p -> p.getAsJsonObject().get("province_id").getAsInt() == 1).count();
    }

    @Test
    public void preBookingsListAllThenTheInterestedOnes() throws Exception {
        Activity list = preBookings();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> frames() && rows.getChildCount() > 0);
        // The all list shows the province-1 pre-bookings, capped at 20.
        assertEquals(Math.min(inProvince1(), 20), rows.getAdapter().getItemCount());

        list.findViewById(R.id.chip_interested).performClick();
        AppRun.waitFor(() -> frames() && rows.getAdapter().getItemCount() == 1);
        // Only pre-booking 10 starts as interested, so the interested chip shows one row with its
        // title.
        assertTrue(shows(rows.getChildAt(0), state("pre_bookings", 10).get("title").getAsString()));
    }

    @Test
    public void preBookingsErrorAnswerShowsTheEmptyViewAndAFailureHidesTheLoading() throws Exception {
        Activity list = preBookings();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> frames() && rows.getChildCount() > 0);
        assertFalse(list.findViewById(R.id.layout_empty).isShown());
        ServiceRequestApi.seed(server).getAsJsonArray("pre_bookings").add(JsonNull.INSTANCE); // the list's request answers 500
        list.findViewById(R.id.chip_interested).performClick();
        AppRun.waitFor(() -> list.findViewById(R.id.layout_empty).isShown());

        // With the server down, switching back to all shows the loading indicator at once and
        // hides it after the failure.
        server.stop();
        list.findViewById(R.id.chip_all).performClick();
        assertTrue(list.findViewById(R.id.loading_indicator).isShown());
        AppRun.waitFor(() -> !list.findViewById(R.id.loading_indicator).isShown());
    }

    private Activity openRow(Activity list, int id) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row is found by its title from the seed.
        String title = state("pre_bookings", id).get("title").getAsString();
        AppRun.waitFor(() -> frames() && rows.getChildCount() > 0);
        row(rows, title).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PreBookingDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The click starts PreBookingDetailActivity with the row's id as preBookingId.
        assertEquals(id, intent.getIntExtra("preBookingId", 0));
        Activity detail = AppRun.start(intent);
        AppRun.waitFor(() -> detail.findViewById(R.id.scroll_view).isShown());
        AppRun.waitFor(() -> frames() && detail.findViewById(R.id.button_info).getHeight() > 0); // laid out in the scrolling page
        return detail;
    }

    private boolean interested(int preBookingId) {
        // True when the pre-booking's professional_ids in the seed hold 1201.
        return state("pre_bookings", preBookingId).getAsJsonArray("professional_ids").contains(new JsonPrimitive(1201));
    }

    @Test
    public void interestIsRegisteredMarkedAndWithdrawn() throws Exception {
        Activity list = preBookings();
        Activity detail = openRow(list, 9);
        android.app.Dialog before = ShadowDialog.getLatestDialog(); // home's popup promotion may be the latest
        detail.findViewById(R.id.button_interested).performClick();
        // Waits for a new AlertDialog, so the dialog that was latest before the click is not
        // clicked.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> interested(9));
        // After registering, the detail swaps to the cancel-interest button.
        AppRun.waitFor(() -> detail.findViewById(R.id.button_cancel_interest).isShown());

        ((AppCompatActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        Intent result = shadowOf(detail).getResultIntent();
        // Back returns isInterested true; the result is delivered to the list by hand.
        assertTrue(result.getBooleanExtra("isInterested", false));
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), result);
        frames();
        ViewGroup card = (ViewGroup) ((ViewGroup) row(list.findViewById(R.id.recycler_view), state("pre_bookings", 9).get("title").getAsString())).getChildAt(0);
        // The last child of the row's card is the interested mark and must now be shown.
        assertTrue(card.getChildAt(card.getChildCount() - 1).isShown()); // the row's interested mark

        // Reopening pre-booking 9 shows the cancel button; withdrawing removes 1201 and brings
        // back the interested button.
        Activity again = openRow(list, 9);
        again.findViewById(R.id.button_cancel_interest).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> !interested(9));
        AppRun.waitFor(() -> again.findViewById(R.id.button_interested).isShown());
    }

    @Test
    public void interestOnAnOverlappingDayAsksFirstAndOnAJobDayIsRefused() throws Exception {
        Activity list = preBookings();
        Activity detail = openRow(list, 11);
        detail.findViewById(R.id.button_interested).performClick();
        // Pre-booking 11 overlaps another day, so a bottom sheet asks first, and its button leads
        // on to the confirmation dialog.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        sheet(detail, OverlappedPreBookingDialog.class).getView().findViewById(R.id.pre_booking_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> interested(11));

        Activity jobDay = openRow(list, 12);
        // Reset so the wait below sees only a dialog opened by this click.
        ShadowDialog.reset();
        jobDay.findViewById(R.id.button_interested).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Pre-booking 12 falls on a job day: the server refuses it, the screen shows the overlap
        // message and no interest is stored.
        String overlap = jobDay.getString(R.string.error_overlap_cleaning_date);
        AppRun.waitFor(() -> shows(jobDay.getWindow().getDecorView(), overlap));
        assertFalse(interested(12));
    }

    @Test
    public void noInterestedPreBookingsShowTheEmptyView() throws Exception {
        // A second account with rows in the all list but none it is interested in, so the
        // interested chip empties the adapter and shows the empty view.
        AppRun.logIn(server, "0898765432");
        main = AppRun.launch();
        main.findViewById(R.id.ordersCountText).performClick();
        Activity list = next(main);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> frames() && rows.getChildCount() > 0);
        list.findViewById(R.id.chip_interested).performClick();
        AppRun.waitFor(() -> list.findViewById(R.id.layout_empty).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
