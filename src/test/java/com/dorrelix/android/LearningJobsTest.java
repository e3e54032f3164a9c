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
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.LearningApi;

/** J79-J85: lessons, news, the article feed, notifications, the activity feed, web pages and viewers. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {
    private static final String PHONE = "0812345678";
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** J79 lessons: categories, a category's lessons, a lesson, and its video logged once. */
    @Test
    public void lessonsFromTheProfileMenu() throws Exception {
        Activity categories = ShopJobsTest.openMenu(compose, server, PHONE, R.string.profile_menu_lessons);
        RecyclerView rows = list(categories, R.id.list_view);
        assertTrue(screen(categories).contains("Basics") && screen(categories).contains("Advanced"));
        row(rows, 0).performClick();
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertStarted(LessonActivity.class, intent);
        Activity lessons = AppRun.start(intent);
        assertEquals("Basics", ((AppCompatActivity) lessons).getSupportActionBar().getTitle());
        RecyclerView lessonRows = list(lessons, R.id.rv_lessons);
        assertEquals(3, lessonRows.getAdapter().getItemCount());

        row(lessonRows, 0).performClick();
        intent = shadowOf(lessons).getNextStartedActivity();
        assertStarted(LessonDetailActivity.class, intent);
        Activity lesson = AppRun.start(intent);
        assertTrue(screen(lesson).contains("Greeting the customer") && screen(lesson).contains("Knock, smile and introduce yourself."));
        for (int i = 0; i < 2; i++) {
            lesson.findViewById(R.id.cv_video_screenshot).performClick();
            AppRun.waitFor(() -> LearningApi.learning(server).getAsJsonArray("event_log").size() == 1);
            intent = shadowOf(lesson).getNextStartedActivity();
            assertStarted(LessonVideoActivity.class, intent);
            assertEquals("https://video.example/lessons/7.mp4", intent.getStringExtra("videoUrl"));
        }
        JsonObject event = LearningApi.learning(server).getAsJsonArray("event_log").get(0).getAsJsonObject();
        assertEquals("1201|watch_lesson_video|7", event.get("professional_id").getAsString() + "|" + event.get("type").getAsString() + "|" + event.get("lesson_id").getAsString());
        AppRun.start(intent);
    }

    /** J80 news: the intent a flag-3 push carries shows the news; its button opens the web page. An unknown id leaves it unbound. */
    @Test
    public void newsFromPushIntent() throws Exception {
        AppRun.logIn(server, PHONE);
        Activity main = AppRun.launch();
        Activity missing = AppRun.start(new Intent(main, NewsDetailActivity.class).putExtra("newsId", 99));
        Activity news = AppRun.start(new Intent(main, NewsDetailActivity.class).putExtra("newsId", 9));
        AppRun.waitFor(() -> screen(news).contains("Nine percent off cleaning supplies this week."));
        news.findViewById(R.id.action_button).performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        assertEquals("Promo nine", web.getStringExtra("title"));
        assertEquals("https://promo.example/nine", web.getStringExtra("url"));
        assertFalse(screen(missing).contains("Nine percent"));
    }

    /** J81 article feed: page 1's rows, the next page on scrolling, an empty page ends paging; a row opens its url. */
    @Test
    public void articleFeedPagesAndOpens() throws Exception {
        Activity feed = ShopJobsTest.openMenu(compose, server, PHONE, R.string.profile_menu_articles);
        RecyclerView rows = list(feed, R.id.article_list);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        for (int expected : new int[]{12, 12}) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppRun.waitFor(() -> rows.getAdapter().getItemCount() == expected);
        }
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
        main.findViewById(R.id.settingIcon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertStarted(UserActivityActivity.class, intent);
        return AppRun.start(intent);
    }

    /** Taps the feed's row (0 is the notification types' header) and answers the screen it starts, or null. */
    private static Intent tap(Activity feed, RecyclerView rows, int position) {
        View row = row(rows, position);
        View inner = row.findViewById(ViewIds.layoutUserActivity);
        (inner != null ? inner : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(feed).getNextStartedActivity();
    }

    /** J83 activity feed: a review, a SelmeVio order and a purchase open their screens, marked entered while not yet. */
    @Test
    public void activityFeedOpensEachKind() throws Exception {
        Activity feed = activityFeed();
        RecyclerView rows = list(feed, R.id.rv_activity);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        Intent review = tap(feed, rows, 1);
        assertStarted(ReviewActivity.class, review);
        assertEquals(5, review.getIntExtra("userActivityId", 0));
        Intent order = tap(feed, rows, 2);
        assertStarted(NewOrderDetailActivity.class, order);
        assertEquals(502, order.getIntExtra("orderId", 0));
        assertEquals("SelmeVio", order.getStringExtra("serviceType"));
        Intent purchase = tap(feed, rows, 3);
        assertStarted(PurchaseDetailActivity.class, purchase);
        assertEquals(300, purchase.getIntExtra("purchaseId", 0));
        assertEquals(7, purchase.getIntExtra("userActivityId", 0));
        AppRun.start(purchase);
        AppRun.waitFor(() -> LearningApi.learning(server).getAsJsonArray("user_activities").get(2).getAsJsonObject().get("is_enter").getAsInt() == 1);
    }

    /** J82 notifications by type: feed row 0 lists the first type's two; one with a page opens it, one without opens nothing. */
    @Test
    public void notificationsOfTheFirstType() throws Exception {
        Activity feed = activityFeed();
        RecyclerView rows = list(feed, R.id.rv_activity);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        Intent intent = tap(feed, rows, 0);
        assertStarted(NotificationActivity.class, intent);
        Activity notifications = AppRun.start(intent);
        RecyclerView list = list(notifications, R.id.rv_notifications);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(screen(notifications).contains("New training") && !screen(notifications).contains("App update"));
        row(list, 1).performClick();
        assertEquals(null, shadowOf(notifications).getNextStartedActivity());
        row(list, 0).performClick();
        Intent web = shadowOf(notifications).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        assertEquals("https://promo.example/training", web.getStringExtra("url"));
    }
}
