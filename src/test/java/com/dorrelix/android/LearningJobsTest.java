/*
 * Robolectric tests that drive the app's lesson, news, article, notification, activity-feed,
 * web-page and viewer screens against a local backend server, started fresh before each test and
 * stopped after it. Each test logs in with PHONE, either directly or through
 * ShopJobsTest.openMenu, then takes the intents that clicks record on Robolectric's activity
 * shadows and starts them itself with AppRun.start. Results are checked on screen, in the started
 * intents' extras, and in the server's JSON state read through LearningApi.learning(server).
 * Several tests change that state first to force server errors, extra pages or empty lists.
 */
package com.dorrelix.android;

import static com.dorrelix.android.ShopJobsTest.list;
import static com.dorrelix.android.ShopJobsTest.next;
import static com.dorrelix.android.ShopJobsTest.row;
import static com.dorrelix.android.ShopJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ArticleBinding;
import app.res.ViewIds;
import com.dorrelix.android.mActivities.LessonActivity;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.dorrelix.android.mActivities.NotificationActivity;
import com.dorrelix.android.mActivities.PurchaseDetailActivity;
import com.dorrelix.android.mActivities.ReviewActivity;
import com.dorrelix.android.mActivities.UserActivityActivity;
import com.dorrelix.android.mActivities.LessonDetailActivity;
import com.dorrelix.android.mActivities.LessonVideoActivity;
import com.dorrelix.android.mActivities.NewsDetailActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mActivities.FullscreenImageActivity;
import com.dorrelix.android.mActivities.MapActivity;
import com.dorrelix.android.ui.base.FullScreenGalleryActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;
import server.LearningApi;

/** Lessons, news, the article feed, notifications, the activity feed, web pages and viewers. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {
    /**
     * Every login in this class uses this number, either through AppRun.logIn or through
     * ShopJobsTest.openMenu.
     */
    private static final String PHONE = "0812345678";
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    /**
     * A new server per test, so the JSON state that tests change never carries over to the next
     * test.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // AppRun.startServer gives each test its own running backend before any login or screen
        // starts.
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the base-url property after stopping keeps one test's server address from
        // reaching later tests.
        System.clearProperty("api.base.url");
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        // Compares class names of the explicit component; a null intent fails here with a
        // NullPointerException, not an assertion error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Lessons: categories, a category's lessons, a lesson, and its video logged once. */
    @Test
    public void lessonsFromTheProfileMenu() throws Exception {
        // Answers the screen that the profile menu's lessons entry opens, after logging in with
        // PHONE.
        Activity categories = ShopJobsTest.openMenu(compose, server, PHONE, R.string.profile_menu_lessons);
        RecyclerView rows = list(categories, R.id.list_view);
        assertTrue(screen(categories).contains("Basics") && screen(categories).contains("Advanced"));
        row(rows, 0).performClick();
        // The click only records the intent; the next screen runs only when AppRun.start is called
        // on it.
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertStarted(LessonActivity.class, intent);
        Activity lessons = AppRun.start(intent);
        // The action-bar title is the category name carried by the intent from row 0.
        assertEquals("Basics", ((AppCompatActivity) lessons).getSupportActionBar().getTitle());
        RecyclerView lessonRows = list(lessons, R.id.rv_lessons);
        assertEquals(3, lessonRows.getAdapter().getItemCount());

        row(lessonRows, 0).performClick();
        intent = shadowOf(lessons).getNextStartedActivity();
        assertStarted(LessonDetailActivity.class, intent);
        Activity lesson = AppRun.start(intent);
        assertTrue(screen(lesson).contains("Greeting the customer") && screen(lesson).contains("Knock, smile and introduce yourself."));
        // Looked up once, because the loop reads its private videoWatched flag through reflection.
        Object fragment = ((AppCompatActivity) lesson).getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Two taps must each start the video with the same url, while the event log below must
        // hold a single entry.
        for (int i = 0; i < 2; i++) {
            lesson.findViewById(R.id.cv_video_screenshot).performClick();
            // After the first tap the flag is already true, so on the second pass this wait
            // returns at once and only the intent is checked.
            AppRun.waitFor(() -> ReflectionHelpers.<Boolean>getField(fragment, "videoWatched"));
            intent = shadowOf(lesson).getNextStartedActivity();
            assertStarted(LessonVideoActivity.class, intent);
            assertEquals("https://video.example/lessons/7.mp4", intent.getStringExtra("videoUrl"));
        }
        // Gives a stray second logging request time to reach the server before the log is counted.
        Thread.sleep(300);
        assertEquals(1, LearningApi.learning(server).getAsJsonArray("event_log").size());
        JsonObject event = LearningApi.learning(server).getAsJsonArray("event_log").get(0).getAsJsonObject();
        // Joins three fields into one string so one assertion checks the professional id, event
        // type and lesson id 7 together.
        assertEquals("1201|watch_lesson_video|7", event.get("professional_id").getAsString() + "|" + event.get("type").getAsString() + "|" + event.get("lesson_id").getAsString());
        // Starts the captured video intent to show the video screen opens from these extras.
        AppRun.start(intent);
    }

    /** Lesson categories and a category's lessons answered with a server error still hide their loading indicators. */
    @Test
    public void lessonListsHideTheirIndicatorOnAServerError() throws Exception {
        // With the lessons data removed, both lesson list requests are answered with an error.
        LearningApi.learning(server).remove("lessons");
        Activity categories = ShopJobsTest.openMenu(compose, server, PHONE, R.string.profile_menu_lessons);
        // The wait ends only when the category list's indicator is GONE even though the request
        // failed.
        AppRun.waitFor(() -> categories.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
        // The category goes in as JSON text holding its id and name, the same extra the lesson
        // screen reads in the other lesson tests.
        Activity lessons = AppRun.start(new Intent(categories, LessonActivity.class).putExtra("lessonCategory", "{\"id\":1,\"name\":\"Basics\"}"));
        AppRun.waitFor(() -> lessons.findViewById(R.id.loading_indicator_view).getVisibility() == View.GONE);
    }

    /** News: the intent a flag-3 push carries shows the news; its button opens the web page. An unknown id leaves it unbound. */
    @Test
    public void newsFromPushIntent() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity main = AppRun.launch();
        // Opened before the push with news id 99, which the server data lacks; it is checked at
        // the end to show none of news 9.
        Activity missing = AppRun.start(new Intent(main, NewsDetailActivity.class).putExtra("newsId", 99));
        // A data-only message with flag 3 and the news id in its data JSON makes the service post
        // a notification.
        FirebaseMessagingService.deliver(Robolectric.setupService(MyFirebaseMessagingService.class),
                Map.of("flag", "3", "title", "Promo nine", "body", "Nine percent off", "data", "{\"id\":9}"));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the intent saved inside the first posted notification's content PendingIntent.
        Intent pushed = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertStarted(NewsDetailActivity.class, pushed);
        Activity news = AppRun.start(pushed);
        // Waits because the news body is fetched after the screen starts, using the id from the
        // pushed intent.
        AppRun.waitFor(() -> screen(news).contains("Nine percent off cleaning supplies this week."));
        news.findViewById(R.id.action_button).performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        assertEquals("Promo nine", web.getStringExtra("title"));
        assertEquals("https://promo.example/nine", web.getStringExtra("url"));
        // The screen opened with the unknown id must not show news 9's text.
        assertFalse(screen(missing).contains("Nine percent"));
    }

    /** Article feed: page 1's rows, the next page on scrolling, an empty page ends paging; a row opens its url. */
    @Test
    public void articleFeedPagesAndOpens() throws Exception {
        Activity feed = ShopJobsTest.openMenu(compose, server, PHONE, R.string.profile_menu_articles);
        RecyclerView rows = list(feed, R.id.article_list);
        // The first page fills the list with 10 rows.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The first scroll adds a second page of 2 rows (10 to 12); the second scroll brings an
        // empty page, so the count stays 12.
        for (int expected : new int[]{12, 12}) {
            // Scrolling to the last row is what asks for the next page.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            // Runs the main looper's queued and delayed work for up to 2 seconds, so a
            // scroll-triggered load can start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppRun.waitFor(() -> rows.getAdapter().getItemCount() == expected);
        }
        // Reads the title through the row's data binding rather than searching the view tree.
        assertEquals("Cleaning tip 1", ((ArticleBinding) DataBindingUtil.getBinding(row(rows, 0))).titleText.getText().toString());
        // The click goes to the inner article_content view, which is where the row opens its url.
        row(rows, 0).findViewById(R.id.article_content).performClick();
        Intent web = shadowOf(feed).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        assertEquals("Cleaning tip 1", web.getStringExtra("title"));
        assertEquals("https://blog.example/tips/1", web.getStringExtra("url"));
    }

    /** Home's settings icon opens the activity feed. */
    private Activity activityFeed() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity main = AppRun.launch();
        // Home's settings icon is expected to start UserActivityActivity.
        main.findViewById(R.id.settingIcon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertStarted(UserActivityActivity.class, intent);
        return AppRun.start(intent);
    }

    /** Taps the feed's row (0 is the notification types' header) and answers the screen it starts, or null. */
    private static Intent tap(Activity feed, RecyclerView rows, int position) {
        View row = row(rows, position);
        // Item rows take clicks on their inner user-activity layout; a row without it, such as the
        // header, is clicked itself.
        View inner = row.findViewById(ViewIds.layoutUserActivity);
        (inner != null ? inner : row).performClick();
        // Runs the click's posted work so any started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started nothing, which errorsKeepListsAndEmptyTypesOpenNothing checks.
        return shadowOf(feed).getNextStartedActivity();
    }

    /** Activity feed: a review, a SelmeVio order and a purchase (with its items) open their screens, marked entered while not yet. */
    @Test
    public void activityFeedOpensEachKind() throws Exception {
        Activity feed = activityFeed();
        RecyclerView rows = list(feed, R.id.rv_activity);
        // Four rows: the notification-types header at 0, then a review, an order and a purchase.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        Intent review = tap(feed, rows, 1);
        assertStarted(ReviewActivity.class, review);
        // The review screen gets the user activity id, 5, not a review id.
        assertEquals(5, review.getIntExtra("userActivityId", 0));
        Intent order = tap(feed, rows, 2);
        assertStarted(NewOrderDetailActivity.class, order);
        assertEquals(502, order.getIntExtra("orderId", 0));
        assertEquals("SelmeVio", order.getStringExtra("serviceType"));
        Intent purchase = tap(feed, rows, 3);
        assertStarted(PurchaseDetailActivity.class, purchase);
        assertEquals(4, purchase.getIntExtra("purchaseId", 0));
        // The purchase intent carries both its purchase id, 4, and its user activity id, 7.
        assertEquals(7, purchase.getIntExtra("userActivityId", 0));
        Activity detail = AppRun.start(purchase);
        AppRun.waitFor(() -> screen(detail).contains("Floor cleaner"));
        // The screen text is the failure message; no unfilled field may show up as the word
        // "null".
        assertFalse(screen(detail), screen(detail).contains("null"));
        // Opening the purchase must make the server set is_enter to 1 on the third stored user
        // activity.
        AppRun.waitFor(() -> LearningApi.learning(server).getAsJsonArray("user_activities").get(2).getAsJsonObject().get("is_enter").getAsInt() == 1);
    }

    /** Notifications by type: feed row 0 lists the first type's two; one with a page opens it, one without opens nothing. */
    @Test
    public void notificationsOfTheFirstType() throws Exception {
        Activity feed = activityFeed();
        RecyclerView rows = list(feed, R.id.rv_activity);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // Header row 0 opens the notifications of the first type.
        Intent intent = tap(feed, rows, 0);
        assertStarted(NotificationActivity.class, intent);
        Activity notifications = AppRun.start(intent);
        RecyclerView list = list(notifications, R.id.rv_notifications);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Notifications of another type, such as "App update", must not be listed.
        assertTrue(screen(notifications).contains("New training") && !screen(notifications).contains("App update"));
        row(list, 1).performClick();
        // Row 1 has no page, so clicking it starts nothing.
        assertEquals(null, shadowOf(notifications).getNextStartedActivity());
        row(list, 0).performClick();
        Intent web = shadowOf(notifications).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        assertEquals("https://promo.example/training", web.getStringExtra("url"));
    }

    /** Web pages: loads the url, print button on request, portal links leave the app, others open a new page while redirects stay in it, downloads go to Downloads, back closes at the first page, Up closes. */
    @Test
    public void webViewLinksDownloadsAndBack() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity web = AppRun.start(new Intent(AppRun.launch(), WebViewActivity.class)
                .putExtra("title", "Promo nine").putExtra("url", "https://promo.example/nine").putExtra("displayButton", true));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://promo.example/nine", shadowOf(view).getLastLoadedUrl());
        assertTrue(web.findViewById(R.id.action_button).isShown());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Portal urls leave the app through an ACTION_VIEW intent carrying the url as data.
        client.shouldOverrideUrlLoading(view, "https://admin.portal.example/payments");
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://admin.portal.example/payments", outside.getDataString());
        // Any other followed link opens a new WebViewActivity with that url.
        client.shouldOverrideUrlLoading(view, "https://promo.example/terms");
        Intent page = shadowOf(web).getNextStartedActivity();
        assertStarted(WebViewActivity.class, page);
        assertEquals("https://promo.example/terms", page.getStringExtra("url"));
        // A redirect answers false, so the WebView loads it in place and no screen is started.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://promo.example/nine-moved", true)));
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        // A gesture-driven link answers true and opens the link as a new page.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://promo.example/faq", false)));
        assertEquals("https://promo.example/faq", shadowOf(web).getNextStartedActivity().getStringExtra("url"));

        // Arguments are url, user agent, an empty content disposition, mime type and a length of
        // 10.
        shadowOf(view).getDownloadListener().onDownloadStart("https://files.example/docs/statement.pdf", "agent", "", "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The saved file is named after the url's last path segment, statement.pdf.
        assertTrue(String.valueOf(shadowOf(downloads.getRequest(0)).getDestination()).endsWith("/statement.pdf"));

        // A second page opened with a url only, no title or button flag.
        Activity other = AppRun.start(new Intent(web, WebViewActivity.class).putExtra("url", "https://promo.example/nine"));
        // Up on this page finishes it.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        ((AppCompatActivity) web).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** A main-frame navigation to the url, a redirect or a followed link. */
    private static WebResourceRequest request(String url, boolean redirect) {
        // A main-frame GET request with no headers, where a redirect never has a gesture and a
        // followed link always has one.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return redirect; }
            public boolean hasGesture() { return !redirect; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** Viewers: a full-screen image, the gallery at its second of two photos, the map with one place. */
    @Test
    public void imageGalleryAndMapViewers() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity main = AppRun.launch();
        // The image viewer must stay open when given an image url.
        Activity image = AppRun.start(new Intent(main, FullscreenImageActivity.class).putExtra("imageUrl", "https://cdn.example/vaccines/1.jpg"));
        assertFalse(image.isFinishing());
        // Index 1 opens the gallery at the second of its two photos.
        FullScreenGalleryActivity.Companion.start(main, List.of("https://cdn.example/a.jpg", "https://cdn.example/b.jpg"), 1);
        next(main);
        // The label "2 / 2" appears only once the gallery shows position 2 of 2.
        AppRun.waitFor(() -> !FindersKt.onAllNodesWithText(compose, "2 / 2", false, false, false).fetchSemanticsNodes(false, "").isEmpty());
        // Coordinates go in as double extras; the screen must hold a SupportMapFragment.
        Activity map = AppRun.start(new Intent(main, MapActivity.class).putExtra("latitude", 13.7563).putExtra("longitude", 100.5018));
        assertTrue(((AppCompatActivity) map).getSupportFragmentManager().findFragmentById(R.id.map_fragment) instanceof SupportMapFragment);
        assertFalse(map.isFinishing());
    }

    /** A full notification page re-arms paging and a short one stops it. */
    @Test
    public void notificationPagingFollowsPageSize() throws Exception {
        // The twelve copies of the second notification keep its type, so type 2 ends with 14
        // notifications: a full first page of 10, then 4.
        JsonArray notes = LearningApi.learning(server).getAsJsonArray("notifications");
        for (int id = 30; id < 42; id++) {
            JsonObject copy = notes.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            notes.add(copy);
        }
        AppRun.logIn(server, PHONE);
        // The type goes in as JSON text holding only its id.
        Activity notifications = AppRun.start(new Intent(AppRun.launch(), NotificationActivity.class).putExtra("notificationType", "{\"id\":2}"));
        RecyclerView list = list(notifications, R.id.rv_notifications);
        // 10 after the first page; scrolling adds the short page (14); the next scroll must bring
        // nothing more.
        for (int expected : new int[]{10, 14, 14}) {
            AppRun.waitFor(() -> list.getAdapter().getItemCount() == expected);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // A late load after the short page must not add rows.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /** A lesson list answered with an error (its category withdrawn) keeps the rows shown; feed row 0 without notification types opens nothing. */
    @Test
    public void errorsKeepListsAndEmptyTypesOpenNothing() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity lessons = AppRun.start(new Intent(AppRun.launch(), LessonActivity.class).putExtra("lessonCategory", "{\"id\":1,\"name\":\"Basics\"}"));
        RecyclerView rows = list(lessons, R.id.rv_lessons);
        // Removing category 1 makes the server answer its lessons request with an error.
        LearningApi.learning(server).getAsJsonArray("lesson_categories").remove(0);
        // Reads SwipeRefreshLayout's private listener so the refresh runs as a swipe would run it.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(lessons.findViewById(R.id.swipe_layout), "mListener");
        refresh.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The 3 rows loaded before the failed refresh are still shown.
        assertEquals(3, rows.getAdapter().getItemCount());

        // Gson's add replaces the existing notification_types member with an empty array.
        LearningApi.learning(server).add("notification_types", new JsonArray());
        Activity feed = activityFeed();
        RecyclerView feedRows = list(feed, R.id.rv_activity);
        AppRun.waitFor(() -> feedRows.getAdapter().getItemCount() == 4);
        // With no notification types, tapping the header starts no screen.
        assertEquals(null, tap(feed, feedRows, 0));
    }

    /** A flag-5 push opens the notifications of its type. */
    @Test
    public void notificationsFromTypePush() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity main = AppRun.launch();
        // Flag 5 carries the notification type id 3 inside the data JSON.
        FirebaseMessagingService.deliver(Robolectric.setupService(MyFirebaseMessagingService.class), Map.of("flag", "5", "title", "App update",
                "message", "Version 5.17 is out", "data", "{\"receiver_type\":\"professional\",\"notification_type\":{\"id\":3}}"));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent pushed = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertStarted(NotificationActivity.class, pushed);
        Activity notifications = AppRun.start(pushed);
        RecyclerView list = list(notifications, R.id.rv_notifications);
        // Checked without waiting, so the single type-3 notification must be listed by the time
        // AppRun.start returns.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(screen(notifications).contains("App update"));
    }
}
