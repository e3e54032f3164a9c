/*
 * Drives the chat, booking, customer and favourites screens end to end under Robolectric, each
 * test against a backend that AppRun.startServer starts before it, and checks both what the
 * screens show and what the server stored. Each test logs an account in through AppRun and
 * launches the main activity. It then moves from the inbox tab into a chat room, booking, customer
 * list or favourites screen by clicking real views and handing each recorded intent to
 * AppRun.start. Helpers read rows out of RecyclerViews after forcing a layout, collect all text
 * under a view, and filter the server's stored collections by one field. The server field is
 * shared by every helper and test.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mActivities.BookingActivity;
import com.dorrelix.android.mActivities.ChatRoomActivity;
import com.dorrelix.android.mActivities.CustomerActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.PickLocationActivity;
import com.dorrelix.android.mActivities.ProfessionalUserActivity;
import com.dorrelix.android.mModels.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.ChatApi;

/** Inbox, chat, templates, booking for a customer, customers and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Set before each test; stored, the order lookups and the server-side assertions all read from
     * it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test works against the server that its own
        // AppRun.startServer call returned.
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // System properties are JVM-wide, so the base URL is cleared to keep it from reaching a
        // later test class.
        System.clearProperty("api.base.url");
    }

    /** Every text shown under the view. */
    private static String text(View v) {
        // Each TextView adds its text followed by a pipe, so texts of neighbouring views stay
        // apart: a row whose views show A and B gives "A|B|". Any other view starts empty.
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        // The loop runs only for ViewGroups and recurses depth-first, so texts come out in child
        // order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static int count(View root, int listId) {
        // Returns -1 instead of throwing when the root, the list or its adapter is missing, so a
        // waitFor condition can be checked before the screen exists; dialogView may pass null
        // here.
        RecyclerView list = root == null ? null : root.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static int count(Activity activity, int listId) {
        return count(activity.getWindow().getDecorView(), listId);
    }

    private static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    /** The list's row at the position, laid out. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // An exact 1080 by 6000 pixel measure and layout makes the RecyclerView bind view holders,
        // without which findViewHolderForAdapterPosition returns null; the tall height lets lower
        // positions bind too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<JsonObject> stored(String key, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : ChatApi.stored(server, key)) {
            // Compares as strings, so a number field such as chat_room_id 11 matches the Integer
            // 11 passed in.
            if (e.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static View dialogView() {
        // The decor view of the newest dialog Robolectric recorded, which may already be
        // dismissed, or null before any dialog was shown.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The chat toolbar's "Book" item once its menu is built (on an animation frame). */
    private static boolean bookShown(Activity chat) {
        // Advances the main looper 20 ms so the pending frame that builds the toolbar menu runs
        // before the item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        MenuItem book = ((Toolbar) chat.findViewById(ViewIds.toolbar)).getMenu().findItem(ViewIds.actionBook);
        // A missing item counts as shown, so waitFor(() -> !bookShown(...)) only succeeds once the
        // item exists and is hidden.
        return book == null || book.isVisible();
    }

    /** Logs in, starts the app and opens the Inbox tab once it lists its rows. */
    private Activity inbox() throws Exception {
        // The phone number chooses which account is logged in; some tests later log in a second
        // number to see another account.
        AppRun.logIn(server, "0812345678");
        Activity main = AppRun.launch();
        ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(2);
        // This account's inbox has six rows, used below as row 0 a notification type, row 2 an
        // admin room, and rows 3 to 5 chat rooms.
        AppRun.waitFor(() -> count(main, ViewIds.inboxList) == 6);
        return main;
    }

    /** Opens the inbox row's chat (not as task root) and waits for its messages. */
    private static Activity openRoom(Activity main, int position) throws Exception {
        // The click only records the started intent, so the intent is handed to AppRun.start to
        // create the chat activity.
        row(main, ViewIds.inboxList, position).performClick();
        Activity chat = AppRun.start(shadowOf(main).getNextStartedActivity());
        // Not task root: the task-root test below shows a root chat answering back by starting
        // main instead.
        shadowOf(chat).setIsTaskRoot(false);
        // The loading indicator going GONE is taken as the room's messages having loaded.
        AppRun.waitFor(() -> chat.findViewById(ViewIds.loadingIndicator).getVisibility() == View.GONE);
        return chat;
    }

    private static void send(Activity chat, String message) {
        ((TextView) chat.findViewById(ViewIds.messageInput)).setText(message);
        // The send layout sends whatever the input holds; blank input is refused with a toast.
        chat.findViewById(ViewIds.sendLayout).performClick();
    }

    /**
     * Row 0 may show its type label in either of two languages; row 3 shows the other user's name
     * and last message.
     */
    @Test
    public void inboxListsTypeAdminAndRoomsAndOpensAChat() throws Exception {
        Activity main = inbox();
        String type = text(row(main, ViewIds.inboxList, 0));
        assertTrue(type, type.contains("ข่าวสาร") || type.contains("News"));
        assertTrue(text(row(main, ViewIds.inboxList, 2)).contains("Welcome"));
        String anong = text(row(main, ViewIds.inboxList, 3));
        assertTrue(anong, anong.contains("Anong") && anong.contains("Hello there"));

        // The type's row lists that type's notifications
        row(main, ViewIds.inboxList, 0).performClick();
        // The type row opens a screen listing two notifications of that type.
        Activity notifications = AppRun.start(shadowOf(main).getNextStartedActivity());
        AppRun.waitFor(() -> count(notifications, R.id.rv_notifications) == 2);
        assertTrue(text(row(notifications, R.id.rv_notifications, 0)).contains("New training"));

        // Row 3 opens ChatRoomActivity with room id 11 and the other user's id 501 as extras.
        row(main, ViewIds.inboxList, 3).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(11, chat.getIntExtra("chatRoomId", 0));
        assertEquals(501, chat.getIntExtra("userId", 0));
    }

    @Test
    public void chatSendsTextAndPickedLocationButNotBlankText() throws Exception {
        Activity chat = openRoom(inbox(), 3);
        send(chat, "   ");
        // Three spaces count as empty: the toast shows the empty-message text and nothing is
        // stored.
        assertEquals(chat.getString(ResourceIds.emptyMessage), ShadowToast.getTextOfLatestToast());

        send(chat, "hello");
        // Waits for the server to store the message and for list row 0 to show it, which puts the
        // newest message at position 0.
        AppRun.waitFor(() -> !stored("chat_messages", "message", "hello").isEmpty()
                && text(row(chat, ViewIds.messageList, 0)).contains("hello"));
        JsonObject hello = stored("chat_messages", "message", "hello").get(0);
        assertEquals(11, hello.get("chat_room_id").getAsInt());
        // message_type_id 1 marks text; the location message below is stored with 3.
        assertEquals(1, hello.get("message_type_id").getAsInt());
        // Two messages in room 11: the one it already had plus "hello", so the blank try added
        // none.
        assertEquals(2, stored("chat_messages", "chat_room_id", 11).size());

        chat.findViewById(ViewIds.attachLayout).performClick();
        // The attach layout opens a dialog whose location option starts the location picker with
        // from set to chat.
        dialogView().findViewById(ViewIds.locationLayout).performClick();
        Intent pickIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(PickLocationActivity.class.getName(), pickIntent.getComponent().getClassName());
        assertEquals("chat", pickIntent.getStringExtra("from"));
        // Starts the picker from its recorded intent with coordinates 13.75 and 100.5 added, which
        // are what the submit sends back.
        Activity pick = AppRun.start(new Intent(pickIntent).putExtra("latitude", 13.75).putExtra("longitude", 100.5));
        pick.findViewById(ViewIds.submitButton).performClick();
        // The picker's result code and data are passed to the chat by hand with receiveResult.
        shadowOf(chat).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppRun.waitFor(() -> !stored("chat_messages", "message_type_id", 3).isEmpty());
        // The location is sent as JSON text holding latitude and longitude.
        assertEquals("{\"latitude\":13.75,\"longitude\":100.5}", stored("chat_messages", "message_type_id", 3).get(0).get("message").getAsString());
        // Room 11 now holds three messages: the original, the text and the location.
        assertEquals(3, stored("chat_messages", "chat_room_id", 11).size());
    }

    /**
     * The row-4 room moves to row 2, the first room row. The two rooms that were at rows 2 and 3
     * shift down one, so the room that was at row 3 ends at row 4.
     */
    @Test
    public void chatResultMovesTheRoomToTheTopRowWithItsNewText() throws Exception {
        Activity main = inbox();
        Activity chat = openRoom(main, 4);
        // The older message's app link is clickable.
        TextView link = row(chat, ViewIds.messageList, 1).findViewById(ViewIds.messageText);
        // Row 1 is the older message, since row 0 holds the newest; its text has exactly one
        // ClickableSpan.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class).length);
        send(chat, "On the way now");
        AppRun.waitFor(() -> !stored("chat_messages", "message", "On the way now").isEmpty()
                && text(row(chat, ViewIds.messageList, 0)).contains("On the way now"));
        ((ChatRoomActivity) chat).getOnBackPressedDispatcher().onBackPressed();
        // The non-root chat was started for a result, so main's request intent is taken and the
        // chat's result passed back with receiveResult.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        AppRun.waitFor(() -> text(row(main, ViewIds.inboxList, 2)).contains("On the way now"));
        assertTrue(text(row(main, ViewIds.inboxList, 2)).contains("Preecha"));
        assertTrue(text(row(main, ViewIds.inboxList, 4)).contains("Anong"));
    }

    /**
     * No room id is passed here: only user 501 and a name. The single loaded message and the later
     * count in room 11 show the existing room was used.
     */
    @Test
    public void chatStartedForAUserAsTaskRootUsesTheirRoomAndReturnsToTheInbox() throws Exception {
        AppRun.logIn(server, "0812345678");
        Activity main = AppRun.launch();
        ChatRoomActivity.startChat(main, new Gson().fromJson("{\"id\":501,\"full_name\":\"Anong\"}", User.class));
        Activity chat = AppRun.start(shadowOf(main).getNextStartedActivity());
        // The existing room's one message loads.
        AppRun.waitFor(() -> count(chat, ViewIds.messageList) == 1);
        assertTrue(text(row(chat, ViewIds.messageList, 0)).contains("Hello there"));
        send(chat, "hi again");
        // Room 11 reaches two stored messages once the new one is sent.
        AppRun.waitFor(() -> stored("chat_messages", "chat_room_id", 11).size() == 2);

        ((ChatRoomActivity) chat).getOnBackPressedDispatcher().onBackPressed();
        // Left as task root, back starts main with fragment_name InboxFragment instead of
        // returning a result.
        Intent back = shadowOf(chat).getNextStartedActivity();
        assertEquals("InboxFragment", back.getStringExtra("fragment_name"));
        Activity inbox = AppRun.start(back);
        AppRun.waitFor(() -> count(inbox, ViewIds.inboxList) == 6);
        // Inbox row 3 now shows the new text as its last message.
        assertTrue(text(row(inbox, ViewIds.inboxList, 3)).contains("hi again"));
    }

    /**
     * Book is hidden in the blocked room at row 5, and for the second account when the chat starts
     * by intent with room id 0.
     */
    @Test
    public void blockedRoomAndGroupTwoHideBook() throws Exception {
        Activity chat = openRoom(inbox(), 5);
        AppRun.waitFor(() -> !bookShown(chat));
        // The blocked notice text appears somewhere under the chat's window.
        assertTrue(text(chat.getWindow().getDecorView()).contains(chat.getString(ResourceIds.chatBlocked)));

        // Logging in the second account replaces the session, and a new main is launched for it.
        AppRun.logIn(server, "0898765432");
        Activity main = AppRun.launch();
        Activity other = AppRun.start(new Intent(main, ChatRoomActivity.class).putExtra("chatRoomId", 0).putExtra("userId", 501).putExtra("userName", "Anong"));
        AppRun.waitFor(() -> !bookShown(other));
    }

    /**
     * Row 2's admin room lists two topics; tapping the first replaces them with its one subtopic,
     * and tapping that stores the subtopic's title as the room's tags.
     */
    @Test
    public void adminRoomTopicsSaveTheChosenSubtopicAsTags() throws Exception {
        Activity chat = openRoom(inbox(), 2);
        AppRun.waitFor(() -> count(chat, ViewIds.topicList) == 2);
        assertTrue(text(row(chat, ViewIds.topicList, 0)).contains("Payment"));
        row(chat, ViewIds.topicList, 0).findViewById(ViewIds.topicLayout).performClick();
        // No wait is needed: the subtopic list replaces the topics on the same click.
        assertEquals(1, count(chat, ViewIds.topicList));
        assertTrue(text(row(chat, ViewIds.topicList, 0)).contains("Refund"));
        row(chat, ViewIds.topicList, 0).findViewById(ViewIds.topicLayout).performClick();
        // Room 10 is the admin room opened from row 2.
        AppRun.waitFor(() -> stored("chat_rooms", "id", 10).get(0).get("tags").getAsString().equals("Refund"));
    }

    @Test
    public void templatesFillTheInputAndAreAddedEditedAndDeleted() throws Exception {
        Activity chat = openRoom(inbox(), 3);
        chat.findViewById(ViewIds.templateButtonLayout).performClick();
        // The template button opens a sheet listing the one stored template.
        AppRun.waitFor(() -> count(dialogView(), ViewIds.templateList) == 1);
        row(dialogView(), ViewIds.templateList, 0).performClick();
        // Tapping the template copies its text into the message input.
        AppRun.waitFor(() -> "On my way".equals(((TextView) chat.findViewById(ViewIds.messageInput)).getText().toString()));

        chat.findViewById(ViewIds.templateButtonLayout).performClick();
        AppRun.waitFor(() -> count(dialogView(), ViewIds.templateList) == 1);
        // Kept in a local because later confirm dialogs become the latest dialog, and the steps
        // below must still reach this sheet.
        View sheet = dialogView();
        sheet.findViewById(ViewIds.addButton).performClick();
        AppRun.waitFor(() -> sheet.findViewById(ViewIds.inputField) != null);
        sheet.findViewById(ViewIds.saveButton).performClick();
        // Saving the empty form stores nothing: the server still holds one template.
        assertEquals(1, ChatApi.stored(server, "message_templates").size());
        ((TextView) sheet.findViewById(ViewIds.inputField)).setText("Be there at 9");
        sheet.findViewById(ViewIds.saveButton).performClick();
        // The new template appears as row 1 after saving.
        AppRun.waitFor(() -> count(sheet, ViewIds.templateList) == 2);
        assertEquals(1, stored("message_templates", "message", "Be there at 9").size());

        // Row 1's icon opens the edit form for the added template.
        row(sheet, ViewIds.templateList, 1).findViewById(ViewIds.templateIcon).performClick();
        AppRun.waitFor(() -> sheet.findViewById(ViewIds.inputField) != null);
        ((TextView) sheet.findViewById(ViewIds.inputField)).setText("Be there at 9:30");
        sheet.findViewById(ViewIds.saveButton).performClick();
        AppRun.waitFor(() -> count(sheet, ViewIds.templateList) == 2);
        // The edit changes the template in place: still two rows, now with the new text.
        assertEquals(1, stored("message_templates", "message", "Be there at 9:30").size());

        row(sheet, ViewIds.templateList, 1).findViewById(ViewIds.templateIcon).performClick();
        AppRun.waitFor(() -> sheet.findViewById(ViewIds.deleteButton) != null);
        // Delete asks for confirmation, answered through the positive button of the newest
        // AlertDialog.
        sheet.findViewById(ViewIds.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server is back to the one original template.
        AppRun.waitFor(() -> ChatApi.stored(server, "message_templates").size() == 1);
    }

    /** Opens booking from room 11's "Book" and waits for the first free slot. */
    private Activity booking() throws Exception {
        Activity chat = openRoom(inbox(), 3);
        // Clicks the toolbar's Book item through the shadow, which starts BookingActivity with the
        // chat user as JSON in professionalUser.
        shadowOf(chat).clickMenuItem(ViewIds.actionBook);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertTrue(intent.getStringExtra("professionalUser").contains("\"id\":501"));
        Activity booking = AppRun.start(intent);
        // 07:00 in the time field is the slot the tests expect to be booked.
        AppRun.waitFor(() -> "07:00".equals(((TextView) booking.findViewById(ViewIds.text_time)).getText().toString()));
        // The book button opens a confirmation AlertDialog that each caller answers.
        booking.findViewById(ViewIds.button_book).performClick();
        return booking;
    }

    private static String tomorrow() {
        // Tomorrow's date in the Asia/Bangkok zone in yyyy-MM-dd form; with " 07:00:00" appended
        // it matches the stored cleaning_date.
        return LocalDate.now(ZoneId.of("Asia/Bangkok")).plusDays(1).toString();
    }

    @Test
    public void bookingStoresTheOrderAndOkOpensMain() throws Exception {
        Activity booking = booking();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A dialog with an OK button shows once the order is saved.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.okButton) != null);
        // Finds the new order by date and time among all orders the server holds.
        JsonObject order = ChatApi.orders(server).values().stream()
                .filter(o -> o.get("cleaning_date").getAsString().equals(tomorrow() + " 07:00:00")).findFirst().get();
        // The order is for user 501's place 71 with professional 1201 and two work hours.
        assertEquals(501, order.get("user_id").getAsInt());
        assertEquals(71, order.get("user_place_id").getAsInt());
        assertEquals(1201, order.get("professional_id").getAsInt());
        assertEquals(2.0, order.get("work_hour").getAsDouble(), 0);

        ShadowDialog.getLatestDialog().findViewById(ViewIds.okButton).performClick();
        // OK starts MainActivity on the MainFragment.
        Intent main = shadowOf(booking).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("MainFragment", main.getStringExtra("fragment_name"));
    }

    /**
     * A job for professional 1201 from 07:30 for one hour is put into the server's orders after
     * the slot was offered. The two-hour 07:00 booking spans 07:00 to 09:00 and so covers 07:30 to
     * 08:30, and confirming shows the overlap message.
     */
    @Test
    public void aJobStoredMeanwhileInTheSlotIsRefusedAsOverlap() throws Exception {
        Activity booking = booking();
        JsonObject job = new JsonObject();
        job.addProperty("id", 820);
        job.addProperty("professional_id", 1201);
        job.addProperty("cleaning_date", tomorrow() + " 07:30:00");
        job.addProperty("work_hour", 1.0);
        ChatApi.orders(server).put(820, job);
        // Counted after the injected job, so the final equality shows the refused booking added no
        // order.
        int orders = ChatApi.orders(server).size();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> text(booking.getWindow().getDecorView()).contains(booking.getString(StringIds.booking_time_overlap)));
        assertEquals(orders, ChatApi.orders(server).size());
    }

    /**
     * Two customers load; the search text "pre" leaves one, and its row opens BookingActivity for
     * user 502.
     */
    @Test
    public void customersFilterByNameAndARowOpensBooking() throws Exception {
        Activity main = inbox();
        Activity customers = AppRun.start(new Intent(main, CustomerActivity.class));
        AppRun.waitFor(() -> count(customers, ViewIds.customerRecycler) == 2);
        ((TextView) customers.findViewById(ViewIds.searchInput)).setText("pre");
        // The filter matches on the customer's name.
        AppRun.waitFor(() -> count(customers, ViewIds.customerRecycler) == 1);
        assertTrue(text(row(customers, ViewIds.customerRecycler, 0)).contains("Preecha"));
        row(customers, ViewIds.customerRecycler, 0).performClick();
        Intent booking = shadowOf(customers).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        String user = booking.getStringExtra("professionalUser");
        // The customer is passed as JSON in the professionalUser extra, as booking from chat does.
        assertTrue(user, user.contains("\"id\":502") && user.contains("Preecha"));
    }

    /**
     * The second account has no customers.
     */
    @Test
    public void aProfessionalWithoutCustomersGetsAnEmptyList() throws Exception {
        AppRun.logIn(server, "0898765432");
        Activity main = AppRun.launch();
        Activity customers = AppRun.start(new Intent(main, CustomerActivity.class));
        // Waits on the loading indicator because a zero count is the expected end state and gives
        // nothing to wait for.
        AppRun.waitFor(() -> customers.findViewById(ViewIds.loadingIndicator).getVisibility() == View.GONE);
        // The adapter exists but is empty, so count gives 0 rather than -1.
        assertEquals(0, count(customers, ViewIds.customerRecycler));
    }

    /**
     * Adding a favourite needs confirmation; removing one needs none.
     */
    @Test
    public void favouriteStarAddsAfterConfirmAndRemovesAtOnce() throws Exception {
        Activity main = inbox();
        Activity users = AppRun.start(new Intent(main, ProfessionalUserActivity.class));
        AppRun.waitFor(() -> count(users, ViewIds.recycler_users) == 2);
        row(users, ViewIds.recycler_users, 0).findViewById(ViewIds.favorite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the professional_customers row for user 501 is stored as favourited.
        AppRun.waitFor(() -> stored("professional_customers", "user_id", 501).get(0).get("is_favorited").getAsBoolean());

        // Kept so the removal below can be shown to open no new dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        row(users, ViewIds.recycler_users, 1).findViewById(ViewIds.favorite).performClick();
        // Row 1 is user 502, a favourite before the click; one click clears it on the server.
        AppRun.waitFor(() -> !stored("professional_customers", "user_id", 502).get(0).get("is_favorited").getAsBoolean());
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        // The same confirm dialog is still the latest and is no longer showing.
        assertFalse(confirm.isShowing());
    }
}
