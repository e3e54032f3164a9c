/*
 * Drives the logged-in app under Robolectric to check which notification each push posts, which
 * screen that notification opens, and which pushes go onto RxBus instead. It also covers the
 * location service's database write, the flexible in-app update flow, the notification-permission
 * prompt and the settings screen's test push. Each test gets a fresh backend from
 * AppRun.startServer and a subscription that copies every RxBus event into the bus list. @After
 * releases that subscription, resets the update manager, stops the server and clears api.base.url.
 * The push helper builds the data map, hands it to a newly created messaging service, idles the
 * main looper and diffs the posted notifications against those present before.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.res.RxBus;
import app.res.ViewIds;
import com.dorrelix.android.mActivities.LoginActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.NotificationSettingActivity;
import com.dorrelix.android.mModels.ChatTopicSetting;
import com.dorrelix.android.mModels.OrderLocation;
import com.dorrelix.android.mModels.QrPaymentNotification;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.paperdb.Paper;
import io.reactivex.rxjava3.disposables.Disposable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.PushApi;

/** Push and system jobs, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Shadowed through shadowOf to list posted notifications and, in the permission test, to
     * switch notifications off.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private BackendServer server;
    /**
     * Holds every event published on RxBus during a test, in arrival order, so foreground pushes
     * can be checked by index.
     */
    private final List<Object> bus = new ArrayList<>();
    /**
     * Kept so stopServer can dispose the subscription that startServer opened.
     */
    private Disposable subscription;
    /**
     * An empty Compose rule launches no activity itself; it is used only to wait for and click the
     * Compose-built Notifications entry in the settings test.
     */
    @Rule
    public final androidx.compose.ui.test.junit4.ComposeTestRule compose = androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        // Subscribed before any test step runs, so no event published by a test is missed.
        subscription = RxBus.getSubject().subscribe(bus::add);
    }

    @After
    public void stopServer() {
        subscription.dispose();
        // Clears whatever update the two update tests published through the static
        // AppUpdateManager calls.
        AppUpdateManager.reset();
        server.stop();
        // Removes the api.base.url system property so no base URL carries over into a later test.
        System.clearProperty("api.base.url");
    }

    private Activity main() {
        // Logs in against this test's server before launching, so the activity starts in a
        // logged-in session.
        AppRun.logIn(server, "0812345678");
        return AppRun.launch();
    }

    /** Hands the push to the app's messaging service as FCM would; answers the notification it posted, or null. */
    private Notification push(String flag, String data, String... more) {
        Map<String, String> push = new HashMap<>();
        push.put("flag", flag);
        // A null data adds no data key at all, as the calls with flags 9, 12 and 15 use.
        if (data != null) {
            push.put("data", data);
        }
        // Extra keys come in name-value pairs, so more must have an even length or more[i + 1]
        // throws; e.g. ("message", "New job") adds message=New job.
        for (int i = 0; i < more.length; i += 2) {
            push.put(more[i], more[i + 1]);
        }
        // Snapshot of what is already posted, so only what this push adds is returned.
        List<Notification> before = shadowOf(notifications).getAllNotifications();
        // A new service instance per push, created through Robolectric so its onCreate has run
        // before delivery.
        FirebaseMessagingService.deliver(Robolectric.buildService(MyFirebaseMessagingService.class).create().get(), push);
        // Runs the main-looper work the service queued, so notifications posted through the looper
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Notification does not override equals, so removeAll drops exactly the objects that were
        // already there.
        List<Notification> posted = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        posted.removeAll(before);
        // Only the first new notification is returned; a push that posted several would hide the
        // rest.
        return posted.isEmpty() ? null : posted.get(0);
    }

    /** Starts the notification's content intent and answers the intent of the screen it opens. */
    private Intent open(Notification n) throws Exception {
        // send() fires the PendingIntent; idling lets the started activity be recorded before it
        // is read.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so each open call sees only the
        // screen its own notification started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String text(Notification n) {
        // Throws NullPointerException when the notification has no EXTRA_TEXT.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Walks the flags one by one, opening each notification and comparing the started intent's
     * component and extras with the ids in the data JSON; e.g. order_id "101" reaches
     * OrderDetailActivity as the int extra orderId 101.
     */
    @Test
    public void pushesOpenTheirScreens() throws Exception {
        main();
        // The sound name in data picks the channel, add_order.wav giving channel add_order, and
        // the message key becomes the notification text.
        Notification order = push("2", "{\"order_id\":\"101\",\"sound\":\"add_order.wav\"}", "message", "New job");
        assertEquals("add_order", order.getChannelId());
        assertEquals("New job", text(order));
        Intent detail = open(order);
        assertEquals(com.dorrelix.android.mActivities.OrderDetailActivity.class.getName(), screen(detail));
        assertEquals(101, detail.getIntExtra("orderId", 0));

        // Flag 14 opens NewOrderDetailActivity, and parent_service_id decides serviceType: 59
        // gives SelmeVio and 60 gives Medical.
        Intent selmeVio = open(push("14", "{\"order_id\":\"55\",\"parent_service_id\":\"59\"}"));
        assertEquals(com.dorrelix.android.ui.order.activities.NewOrderDetailActivity.class.getName(), screen(selmeVio));
        assertEquals(55, selmeVio.getIntExtra("orderId", 0));
        assertEquals("SelmeVio", selmeVio.getStringExtra("serviceType"));
        assertEquals("Medical", open(push("14", "{\"order_id\":\"56\",\"parent_service_id\":\"60\"}")).getStringExtra("serviceType"));

        // Flag 3 takes title and body as separate keys, not inside data, and posts on
        // my_package_channel_1.
        Notification news = push("3", "{\"id\":9}", "title", "News", "body", "Read this");
        assertEquals("my_package_channel_1", news.getChannelId());
        assertEquals(9, open(news).getIntExtra("newsId", 0));

        // notification_type is a JSON string escaped inside data; it must reach the screen
        // unparsed, as the raw {"id":2} check shows.
        Intent general = open(push("5", "{\"receiver_type\":\"professional\",\"notification_type\":\"{\\\"id\\\":2}\"}"));
        assertEquals(com.dorrelix.android.mActivities.NotificationActivity.class.getName(), screen(general));
        assertEquals("professional", general.getStringExtra("receiverType"));
        assertEquals("{\"id\":2}", general.getStringExtra("notificationType"));
        assertEquals(7, open(push("7", "{\"purchase_id\":\"7\"}")).getIntExtra("purchaseId", 0));
        assertEquals(8, open(push("8", "{\"service_request_id\":\"8\"}")).getIntExtra("serviceRequestId", 0));
        assertEquals(MainActivity.class.getName(), screen(open(push("11", "{}"))));
        // Flag 12 with no data still opens a screen carrying the boolean extra flag set to true.
        assertTrue(open(push("12", null)).getBooleanExtra("flag", false));
        assertEquals(com.dorrelix.android.mActivities.ReviewActivity.class.getName(), screen(open(push("15", null))));
        // a later push for another order leaves the first notification on its own order
        push("2", "{\"order_id\":\"102\"}");
        // Passes only if the push for order 102 did not overwrite the extras of the first
        // notification's PendingIntent.
        assertEquals(101, open(order).getIntExtra("orderId", 0));
    }

    @Test
    public void soundsPickChannelsAndUnknownFlagsPostNothing() {
        main();
        // A sound other than direct_booking.wav, such as bell.wav, falls back to the default
        // channel.
        assertEquals("direct_booking", push("8", "{\"service_request_id\":\"1\",\"sound\":\"direct_booking.wav\"}").getChannelId());
        assertEquals("default", push("8", "{\"service_request_id\":\"1\",\"sound\":\"bell.wav\"}").getChannelId());
        // Flag 99 and flag 4 with this data post nothing, so push answers null for both.
        assertNull(push("99", "{}"));
        assertNull(push("4", "{\"lat\":1}"));
    }

    @Test
    public void chatPushInTheBackgroundNamesTheSender() throws Exception {
        main();
        // Reports the app's own process as cached, putting it in the background, so chat pushes
        // become notifications rather than bus events.
        ActivityManager.RunningAppProcessInfo cached = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
        cached.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(cached));
        // The %d is filled with message_type_id: 1 shows the message text, 2 and 3 the photo and
        // location sentences.
        String chat = "{\"chat_room_id\":3,\"user_chat\":{\"name\":\"Cust A\"},\"message\":{\"message\":\"hi\",\"message_type_id\":%d}}";
        Notification n = push("1", String.format(chat, 1));
        // Only the first word of the sender's two-word name appears before the text.
        assertEquals("Cust: hi", text(n));
        Intent intent = open(n);
        assertEquals(MainActivity.class.getName(), screen(intent));
        // Masks the flags so only NEW_TASK and CLEAR_TASK are compared; other flags may be set as
        // well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("Cust sent a photo.", text(push("1", String.format(chat, 2))));
        assertEquals("Cust sent a location.", text(push("1", String.format(chat, 3))));
        assertTrue(bus.isEmpty());
    }

    @Test
    public void liveUpdatesReachTheOpenScreens() throws Exception {
        Activity main = main();
        // Waits until Home's new-orders list has at least one row, so the banner check starts from
        // a loaded screen.
        AppRun.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.newOrdersList)).getAdapter().getItemCount() > 0);
        View banner = main.findViewById(ViewIds.headerFrame);
        assertEquals(View.GONE, banner.getVisibility());
        push("14", "{\"order_id\":\"55\",\"parent_service_id\":\"59\"}");
        AppRun.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // Refreshing the home fragment and advancing the looper 1500 ms is what hides the banner
        // again.
        home.HomeFragment home = (home.HomeFragment) ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        home.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppRun.waitFor(() -> banner.getVisibility() == View.GONE);

        // the app in front: a chat push posts nothing and goes on the bus to the inbox and chat room
        String chat = "{\"chat_room_id\":3,\"user_chat\":{\"name\":\"Cust A\"},\"message\":{\"chat_room_id\":3,\"sender_type\":\"user\",\"message\":\"hi\",\"message_type_id\":1}}";
        // With the app in front, the chat JSON string itself is the first bus event, unchanged.
        assertNull(push("1", chat));
        assertEquals(chat, bus.get(0));
        // Flag 9 without chat_topic_setting posts and publishes nothing, so the bus still holds
        // one event.
        assertNull(push("9", null));
        assertEquals(1, bus.size());
        push("9", null, "chat_topic_setting", "{\"chat_room_id\":3}");
        assertTrue(bus.get(1) instanceof ChatTopicSetting);

        // Its result is unchecked here; the final assertion shows it posted nothing in the
        // foreground either.
        push("2", "{\"order_id\":\"101\"}");
        // The qr_payment push lands at bus index 2, after the chat string and the topic setting.
        assertNull(push("900", "{\"qr_payment\":{\"status_code\":\"00\"}}"));
        assertTrue(bus.get(2) instanceof QrPaymentNotification);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private OrderLocation locationTask(int orderId) {
        // Starts LocationService with the order id extra, runs its queued work, then reads what is
        // stored under locations/<orderId>.
        Intent task = new Intent(app, LocationService.class).putExtra("orderId", orderId);
        Robolectric.buildService(LocationService.class, task).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return (OrderLocation) FirebaseDatabase.getInstance().getReference().child("locations").child(String.valueOf(orderId)).getValue();
    }

    @Test
    public void locationTaskWritesTheDeviceFixOnlyWithPermission() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.75);
        fix.setLongitude(100.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Without the fine location permission nothing is written for order 43, though a GPS fix
        // is available.
        assertNull(locationTask(43));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A different order id keeps this read apart from the first run; the written time is the
        // ServerValue.TIMESTAMP placeholder, not the fix's own time.
        OrderLocation written = locationTask(42);
        assertEquals(13.75, written.getLatitude(), 0);
        assertEquals(100.5, written.getLongitude(), 0);
        assertEquals(ServerValue.TIMESTAMP, written.getTime());
    }

    private static String snackbar(Activity main) {
        // Answers null when no Snackbar text view is attached to the window.
        TextView text = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void flexibleUpdateDownloadsAndRestarts() throws Exception {
        // Published before the main screen starts, so launching it starts the update flow for
        // result with request code 500.
        AppUpdateManager.publishUpdate();
        Activity main = main();
        org.robolectric.shadows.ShadowActivity.IntentForResult flow = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AppUpdateManager.ACTION_UPDATE_FLOW, flow.intent.getAction());
        assertEquals(500, flow.requestCode);

        // Finishing the download shows a Snackbar whose action, once clicked, installs the update.
        AppUpdateManager.finishDownload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("An update has just been downloaded.", snackbar(main));
        main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(AppUpdateManager.isInstalled());
    }

    @Test
    public void updateResultsCancelledAndFailedShowTheirMessages() {
        AppUpdateManager.publishUpdate();
        Activity main = main();
        Intent flow = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(flow, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You cancel for update new version.", snackbar(main));
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        flow = shadowOf(again).getNextStartedActivityForResult().intent;
        shadowOf(again).receiveResult(flow, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("App download failed.", snackbar(again));
    }

    @Test
    public void homeAsksForNotificationsAndOffersTheSettings() throws Exception {
        shadowOf(notifications).setNotificationsEnabled(false);
        // Paper is initialised before the book is written, so book() has a context to work with.
        Paper.init(app);
        Paper.book().write("promotionIds", new ArrayList<>(List.of("13")));
        Activity main = main();
        // The permission request comes after launch, hence the wait.
        AppRun.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Clears what was started so far, so the next started activity read is the one the
        // dialog's positive button starts.
        shadowOf(main).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Turn on push", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** Logs 1201 in through the login and OTP screens, so the stand-in knows the device's token. */
    private UserPreferences logInOnScreen() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.editTextPhone)).setText("0812345678");
        login.findViewById(ViewIds.buttonSendOtp).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity otp = AppRun.start(shadowOf(login).getNextStartedActivity());
        ((TextView) otp.findViewById(ViewIds.editTextOtp)).setText(server.lastOtp("0812345678"));
        otp.findViewById(ViewIds.buttonConfirmOtp).performClick();
        AppRun.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // Read only after the OTP screen has started its next activity, so the saved session is in
        // place.
        return new UserPreferences(app);
    }

    @Test
    public void settingsScreenShowsTheStateAndSendsATestPush() throws Exception {
        UserPreferences session = logInOnScreen();
        // The token stored at login is how this device's messages are found in the server's
        // outbox.
        String token = session.getString("fcmToken");
        assertTrue(token.contains(":APA91b"));
        Activity main = AppRun.launch();
        // Clicking the name opens a Compose page where the Notifications entry is found by text,
        // scrolled to and clicked, waiting up to 5000 ms.
        main.findViewById(R.id.nameText).performClick();
        androidx.compose.ui.test.SemanticsMatcher entry = androidx.compose.ui.test.FiltersKt.hasText("Notifications", false, false);
        compose.waitUntilAtLeastOneExists(entry, 5000);
        androidx.compose.ui.test.ActionsKt.performClick(androidx.compose.ui.test.ActionsKt.performScrollTo(compose.onNode(entry, false)));
        Activity settings = AppRun.start(shadowOf(main).getNextStartedActivity());
        assertEquals(NotificationSettingActivity.class, settings.getClass());
        // The status label is the first child of the test button's parent.
        assertEquals("Notifications are on.", ((TextView) ((ViewGroup) settings.findViewById(R.id.testButton).getParent()).getChildAt(0)).getText().toString());
        settings.findViewById(R.id.testButton).performClick();
        AppRun.waitFor(() -> PushApi.outbox(server, token).size() == 1);
        // The outbox message is delivered as flag 12 to check that the test push's notification
        // opens MainActivity.
        Notification n = push("12", null, "message", PushApi.outbox(server, token).get(0).get("message"));
        assertEquals(MainActivity.class.getName(), screen(open(n)));

        // With the stored token emptied, another click must send nothing; the sleep and idle give
        // any send time to reach the outbox, which stays at one.
        session.putString("fcmToken", "");
        settings.findViewById(R.id.testButton).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PushApi.outbox(server, token).size());
    }
}
