/*
 * Drives the job list, the calendar and the classic order detail, starting from the main activity
 * that OrderScreens sets up; orders accepted or declined here are expected to carry professional
 * 1201. Tests press the detail's actions, answer its dialogs and sheets, and then check the order
 * JSON the server holds, through order(id). Some tests change that JSON before or after opening a
 * screen to set up a state, such as an order that is already taken or already checked in.
 * reschedule and buttons are helpers for the date and time sheet and for the extra-hours rows.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ViewIds;
import com.dorrelix.android.mActivities.OrderCalenderActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mFragments.order.ReviseDateTimeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The job list, calendar and classic order detail with its steps, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends OrderScreens {
    @Test
    public void jobListTabsSearchAndOpen() throws Exception {
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(1);
        // The list is looked up only after the tab change has been processed, since it may not
        // exist before.
        until(() -> main.findViewById(ViewIds.ordersRecyclerView) != null);
        RecyclerView list = main.findViewById(ViewIds.ordersRecyclerView);
        // The first page must hold orders 101, 105 and 106 but not 107, which is expected on the
        // second page.
        until(() -> listed(list, "#ORD-101") && listed(list, "#ORD-105") && listed(list, "#ORD-106"));
        assertFalse(listed(list, "#ORD-107"));

        TextView search = (TextView) find(main.getWindow().getDecorView(), v -> v.getId() == ViewIds.searchEditText);
        search.setText("ORD-105");
        // Focus is set on the search field before the IME search action is sent.
        shadowOf(main).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 1.5 seconds are idled before the filtered list is checked, and it must then hold only
        // ORD-105.
        idle(1500);
        until(() -> list.getAdapter().getItemCount() == 1 && listed(list, "#ORD-105"));

        ((ViewPager2) main.findViewById(ViewIds.viewPager)).setCurrentItem(1, false);
        until(() -> text(main, "#ORD-107") != null);
        tapRow(main, "#ORD-107");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail must be told which order to load through the orderId extra.
        assertEquals(107, next.getIntExtra("orderId", 0));
    }

    @Test
    public void calendarListsOpenOrdersAndJobsOfADay() throws Exception {
        click(main, R.id.calendarButton);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCalenderActivity.class.getName(), intent.getComponent().getClassName());
        Activity calendar = AppRun.start(intent);
        View grid = calendar.findViewById(ViewIds.calendarView);
        // Today's cell is found by its day number in the Asia/Bangkok zone, for example the text 7
        // on the 7th.
        View today = text(grid, String.valueOf(LocalDate.now(ZoneId.of("Asia/Bangkok")).getDayOfMonth()));
        // The click is repeated inside the condition until the day's list shows ORD-101, in case
        // the first clicks came before the orders loaded.
        until(() -> {
            today.performClick();
            return text(calendar, "#ORD-101") != null;
        });

        LocalDate day = LocalDate.parse(today(2));
        // The date from today(2) is looked up in the grid; if it falls on day 1 or 2, the element
        // with that text is clicked first and half a second idled before the cell is found.
        if (day.getDayOfMonth() < 3) {
            text(grid, "\u203A").performClick();
            idle(500);
        }
        View cell = text(grid, String.valueOf(day.getDayOfMonth()));
        until(() -> {
            cell.performClick();
            return text(calendar, "#ORD-102") != null;
        });
        // Selecting the other day replaces the list, so ORD-101 must be gone.
        assertNull(text(calendar, "#ORD-101"));
        tapRow(calendar, "#ORD-102");
        assertEquals(102, shadowOf(calendar).getNextStartedActivity().getIntExtra("orderId", 0));
    }

    @Test
    public void detailShowsTheOrderAndBackReturnsIt() throws Exception {
        Activity detail = detail(101);
        // Marked as not the task root before back is pressed, so back is expected to finish the
        // screen with a result.
        shadowOf(detail).setIsTaskRoot(false);
        ((OrderDetailActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        // Back finishes with result code 1 and puts the loaded order JSON in responseOrderDetail.
        assertEquals(1, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getStringExtra("responseOrderDetail").contains("\"order_code\":\"ORD-101\""));
    }

    @Test
    public void unknownOrderShowsItsMessageAndOkCloses() throws Exception {
        // Order 999 is unknown to the server, so the detail shows its message and the OK answer
        // closes it.
        Activity detail = AppRun.start(new Intent(main, OrderDetailActivity.class).putExtra("orderId", 999));
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(dialogText("This order no longer exists"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void acceptAnOpenOrder() throws Exception {
        Activity detail = detail(102);
        // Open order 102 can be accepted; after the positive answer, its status becomes 1 with
        // professional 1201.
        assertTrue(detail.findViewById(R.id.confirmOrderButton).isEnabled());
        click(detail, R.id.confirmOrderButton);
        answer(DialogInterface.BUTTON_POSITIVE);
        until(() -> order(102).get("status").getAsInt() == 1);
        assertEquals(1201, order(102).get("professional_id").getAsInt());
    }

    @Test
    public void acceptingATakenOrderSaysItIsConfirmedAlready() throws Exception {
        Activity detail = detail(102);
        // The order is changed on the server after the screen loaded, so the screen still offers
        // accept, but the server must refuse it and keep professional 1202.
        order(102).addProperty("professional_id", 1202);
        order(102).addProperty("status", 1);
        click(detail, R.id.confirmOrderButton);
        answer(DialogInterface.BUTTON_POSITIVE);
        String message = detail.getString(R.string.order_already_confirmed);
        until(() -> dialogText(message) != null);
        assertEquals(1202, order(102).get("professional_id").getAsInt());
    }

    @Test
    public void declineWithAnOtherReason() throws Exception {
        Activity detail = detail(103);
        click(detail, R.id.declineOrderButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting with no reason chosen only shows a toast and leaves the sheet open.
        sheet.findViewById(ViewIds.button_submit).performClick();
        assertEquals(detail.getString(R.string.select_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        // Choosing other and typing a remark sends issue other with that remark and professional
        // 1201.
        sheet.findViewById(ViewIds.radio_other).performClick();
        ((TextView) sheet.findViewById(ViewIds.input_other_reason)).setText("flat tyre");
        sheet.findViewById(ViewIds.button_submit).performClick();
        until(() -> order(103).has("declined_order_data"));
        JsonObject declined = order(103).getAsJsonObject("declined_order_data");
        assertEquals("other", declined.get("issue").getAsString());
        assertEquals("flat tyre", declined.get("remark").getAsString());
        assertEquals(1201, declined.get("professional_id").getAsInt());
    }

    @Test
    public void anOrderThatCantBeDeclinedOpensFeedbackWithoutARequest() throws Exception {
        // For order 104 the decline button shows the not-allowed dialog and sends no decline.
        Activity detail = detail(104);
        click(detail, R.id.declineOrderButton);
        idle(500);
        assertNotNull(dialogText(detail.getString(R.string.decline_not_allowed)));
        assertFalse(order(104).has("declined_order_data"));
    }

    @Test
    public void travelArriveCheckInTickAndCheckOut() throws Exception {
        Activity detail = detail(101);
        LocationManager lm = (LocationManager) detail.getSystemService(Application.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.75);
        fix.setLongitude(100.5);
        // A fix at 13.75, 100.5 is simulated first so the location-based steps have a position.
        shadowOf(lm).simulateLocation(fix);
        // The secondary, primary and tertiary actions start travelling, arrive and check in, and
        // each one is waited for on the server before the next.
        step(detail, R.id.actionSecondaryButton);
        until(() -> order(101).has("start_traveling_date"));
        step(detail, R.id.actionPrimaryButton);
        until(() -> order(101).has("reach_destination_date"));
        step(detail, R.id.actionTertiaryButton);
        // Check-in has taken effect once an enabled checkbox appears.
        until(() -> find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.checkBox && v.isEnabled()) != null);
        // a tick before a refresh no longer counts once the boxes are drawn again
        View box = find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.checkBox && v.isEnabled());
        box.performClick();
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(ViewIds.fragment)).onRefresh();
        // After the refresh the boxes are drawn again, and none may stay ticked.
        until(() -> find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.checkBox && ((android.widget.CheckBox) v).isChecked()) == null);
        // Ticks each box that is neither selected nor checked, looking the boxes up afresh every
        // round, until none is left.
        while ((box = find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.checkBox && !((TextView) v).isSelected() && !((android.widget.CheckBox) v).isChecked())) != null) {
            box.performClick();
        }
        // With all boxes done, check-out must set status 2 and both cleaning dates.
        step(detail, R.id.actionQuaternaryButton);
        until(() -> order(101).get("status").getAsInt() == 2);
        assertTrue(order(101).has("start_cleaning_date") && order(101).has("complete_cleaning_date"));
    }

    @Test
    public void checkOutWaitsForEveryBoxAndCheckInForTheProposal() throws Exception {
        // A start date set beforehand makes order 101 already checked in, with its boxes still
        // unticked.
        order(101).addProperty("start_cleaning_date", today(0) + " 10:00:00");
        Activity detail = detail(101);
        step(detail, R.id.actionQuaternaryButton);
        // Check-out with unticked boxes must leave the status at 1, even after a second of idling.
        idle(1000);
        assertEquals(1, order(101).get("status").getAsInt());

        Activity other = detail(105);
        // Order 105 has a pending proposal for a new date and time, so check-in is refused with a
        // toast and no start date is sent.
        step(other, R.id.actionTertiaryButton);
        until(() -> "Answer the pending new date and time before checking in".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order(105).has("start_cleaning_date"));
    }

    @Test
    public void locationOffAsksForTheSettingsAndSendsNothing() throws Exception {
        Activity detail = detail(101);
        // With location off, the start-travelling action shows the settings dialog and nothing is
        // sent.
        shadowOf((LocationManager) detail.getSystemService(Application.LOCATION_SERVICE)).setLocationEnabled(false);
        click(detail, R.id.actionSecondaryButton);
        assertNotNull(dialogText(detail.getString(R.string.location_disabled_message)));
        idle(500);
        assertFalse(order(101).has("start_traveling_date"));
    }

    @Test
    public void callLogsTheCallThenDials() throws Exception {
        Activity detail = detail(101);
        click(detail, R.id.callButton);
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The dialled number is tel:+6621234567, while the logged tel is 021234567.
        assertEquals("tel:+6621234567", shadowOf(detail).getNextStartedActivity().getData().toString());
        assertEquals("021234567", order(101).getAsJsonObject("latest_professional_call_log").get("tel").getAsString());
    }

    @Test
    public void withoutCallPermissionNothingIsLoggedOrDialled() throws Exception {
        // With CALL_PHONE denied there must be no call log and no tel intent; the next intent may
        // be null or anything else.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.CALL_PHONE);
        Activity detail = detail(101);
        click(detail, R.id.callButton);
        idle(500);
        assertFalse(order(101).has("is_called"));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(next == null || next.getData() == null || !next.getData().toString().startsWith("tel:"));
    }

    @Test
    public void navigateWithTheMapsApp() throws Exception {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // A maps activity with a VIEW filter on http is registered so that such intents resolve in
        // the package manager.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, filter);
        Activity detail = detail(101);
        click(detail, R.id.locationLayout);
        // The location row opens a directions URI whose daddr has six decimals,
        // 13.756300,100.501800.
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().contains("daddr=13.756300,100.501800"));
        click(detail, R.id.openMapButton);
        // The map button opens a geo query for the place name, with the space encoded as %20.
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().startsWith("geo:0,0?q=Condo%20A"));
    }

    /** Opens the reschedule sheet of the detail, its date set as the date picker would, picks the time (if any) in its time sheet and submits. */
    private ReviseDateTimeFragment reschedule(Activity detail, int year, int month, int day, String time) throws InterruptedException {
        click(detail, R.id.rescheduleLayout);
        // The sheet is a child fragment of the page hosted in ViewIds.fragment; get fails if the
        // click opened none.
        Fragment page = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(ViewIds.fragment);
        ReviseDateTimeFragment sheet = (ReviseDateTimeFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReviseDateTimeFragment).findFirst().get();
        // A year of 0 keeps the loaded date and a null time keeps the loaded time, so
        // reschedule(detail, 0, 0, 0, null) submits the order's current date and time.
        if (year > 0) {
            // The month is zero-based, as in the date picker, so (2030, 0, 5) stands for 5 January
            // 2030.
            sheet.onDateSet(null, year, month, day);
        }
        if (time != null) {
            // The time sheet is opened and the row holding the wanted time, which is the parent of
            // its text, is tapped; the sheet's time text must then match.
            sheet.getDialog().findViewById(ViewIds.timeLayout).performClick();
            until(() -> dialogText(time) != null);
            ((View) dialogText(time).getParent()).performClick();
            until(() -> time.contentEquals(((TextView) sheet.getDialog().findViewById(ViewIds.timeText)).getText()));
        }
        sheet.getDialog().findViewById(ViewIds.submitButton).performClick();
        return sheet;
    }

    @Test
    public void proposeCancelAndAcceptANewDateTime() throws Exception {
        Activity detail = detail(101);
        View cancel = detail.findViewById(R.id.cancelBookingLabel);
        // Neither cancel nor accept shows before a proposal exists.
        assertFalse(cancel.isShown() || detail.findViewById(R.id.acceptHoursButton).isShown());
        reschedule(detail, 2030, 0, 5, "10:30");
        until(() -> detail.getString(R.string.revised_success_message).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject proposal = order(101).getAsJsonObject("revise_datetime_data");
        assertEquals("2030-01-05 10:30:00", proposal.get("cleaning_date").getAsString());
        // The stored proposal holds 2030-01-05 10:30:00 with status 0; the cancel label then
        // shows, and cancelling removes the proposal and hides the label.
        assertEquals(0, proposal.get("status").getAsInt());
        until(cancel::isShown);
        step(detail, R.id.cancelBookingLabel);
        until(() -> !order(101).has("revise_datetime_data") && !cancel.isShown());

        Activity other = detail(105);
        // Order 105 already holds a proposal, so accept shows, and accepting moves its date into
        // cleaning_datetime.
        assertTrue(other.findViewById(R.id.acceptHoursButton).isShown());
        step(other, R.id.acceptHoursButton);
        until(() -> !order(105).has("revise_datetime_data"));
        assertEquals("2030-01-06 11:00:00", order(105).get("cleaning_datetime").getAsString());
    }

    @Test
    public void proposingTheSameDateTimeIsRefused() throws Exception {
        Activity detail = detail(101);
        reschedule(detail, 0, 0, 0, null);
        // Submitting unchanged values gives the same-date toast and stores no proposal.
        until(() -> detail.getString(R.string.same_datetime_message).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order(101).has("revise_datetime_data"));
    }

    @Test
    public void answerTheCustomersExtraHoursAndCancelTheOwnRequest() throws Exception {
        Activity detail = detail(106);
        // The total starts at 450.00 and must read 675.00 once the first row is accepted.
        assertNotNull(text(detail, "450.00"));
        RecyclerView list = detail.findViewById(R.id.additionalHoursListView);
        until(() -> list.getChildCount() == 3);
        // Rows 0 and 1 can be answered, while row 2 can only be cancelled.
        assertEquals("button_decline button_accept", buttons(list, 0));
        assertEquals("button_decline button_accept", buttons(list, 1));
        assertEquals("button_cancel", buttons(list, 2));
        // Each answer is confirmed with the positive button, must then show on the server, and
        // hides that row's buttons.
        list.getChildAt(0).findViewById(ViewIds.buttonAccept).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        JsonObject accepted = order(106).getAsJsonArray("book_more_hours").get(0).getAsJsonObject();
        until(() -> accepted.get("status").getAsInt() == 1 && text(detail, "675.00") != null && buttons(list, 0).isEmpty());
        list.getChildAt(1).findViewById(ViewIds.buttonDecline).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        JsonObject declined = order(106).getAsJsonArray("book_more_hours").get(1).getAsJsonObject();
        until(() -> declined.get("is_declined").getAsInt() == 1 && buttons(list, 1).isEmpty());
        list.getChildAt(2).findViewById(ViewIds.buttonCancel).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        JsonObject own = order(106).getAsJsonArray("book_more_hours").get(2).getAsJsonObject();
        until(() -> own.get("cancel").getAsInt() == 1 && buttons(list, 2).isEmpty());
        // The accepted record is request id 77.
        assertEquals(77, accepted.get("id").getAsInt());
        assertEquals(1, accepted.get("status").getAsInt());
        assertNotNull(text(detail, "675.00"));
    }

    /** The names of the row's answer buttons that show. */
    private static String buttons(RecyclerView list, int row) {
        // Each row must contain all three button ids, or isShown fails on a null view.
        View item = list.getChildAt(row);
        StringBuilder shown = new StringBuilder();
        // Names are collected in the order decline, accept, cancel, so a row showing decline and
        // accept gives "button_decline button_accept", and a row showing none gives an empty
        // string.
        for (int id : new int[] {ViewIds.buttonDecline, ViewIds.buttonAccept, ViewIds.buttonCancel}) {
            if (item.findViewById(id).isShown()) {
                shown.append(' ').append(item.getResources().getResourceEntryName(id));
            }
        }
        return shown.toString().trim();
    }
}
