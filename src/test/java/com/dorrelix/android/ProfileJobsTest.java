/*
 * Drives the profile tab of the main screen and each screen its menu opens under Robolectric,
 * against a BackendServer started fresh for every test, and checks both what the screens show and
 * what the server stores afterwards. Each test logs in, keeps the professional record for id 1201
 * in a field, reaches the tab through profileTab(), then opens menu entries with open() and deeper
 * screens with next(). Compose content is searched through the empty compose rule, while classic
 * views are found by id or by text inside RecyclerView rows. Because Robolectric queues started
 * activities instead of running them, the helpers pop each queued intent, start it through AppRun,
 * and hand results back by hand with receiveResult. Waits use AppRun.waitFor with conditions that
 * idle the main looper, and settle() covers the cases where a call must not happen.
 */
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import app.res.ViewIds;
import com.dorrelix.android.mActivities.EditDistrictActivity;
import com.dorrelix.android.mActivities.EditExperienceActivity;
import com.dorrelix.android.mActivities.GalleryActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import java.time.Duration;
import java.util.ArrayList;

import server.BackendServer;
import server.ProfileApi;

/** The profile tab, its menu's screens and the professional's data, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * An empty compose rule launches no activity of its own, so the tests start activities through
     * AppRun and still query their Compose nodes through this rule; Java must pass the coroutine
     * context explicitly because Kotlin default arguments are not available here.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    /**
     * Replaced in setUp and stopped in tearDown, so each test sees its own data, and edits made by
     * one test cannot leak into another.
     */
    private BackendServer server;
    /**
     * The logged-in session's preferences, used both to read what the app stored (apiKey,
     * isActive, configData, picture) and to plant values before a screen reads them.
     */
    private UserPreferences session;
    /**
     * The professional's record as returned by server.professional(1201); assertions read its
     * fields after UI actions to check what was saved.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        // The order matters: logIn needs the running server, and the record lookup comes after the
        // login.
        server = AppRun.startServer();
        session = AppRun.logIn(server, "0812345678");
        me = server.professional(1201);
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the system property together ensure the next test's
        // setUp starts from nothing, since system properties are shared across the whole JVM.
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** From the launcher to the profile tab, its dashboard loaded. */
    private MainActivity profileTab() throws Exception {
        // The default text is the professional's name as the loaded dashboard shows it, so
        // returning means the profile request has completed.
        return profileTab("Somchai Jaidee.");
    }

    /** From the launcher to the profile tab, until it shows the text. */
    private MainActivity profileTab(String shown) throws Exception {
        MainActivity main = (MainActivity) AppRun.launch();
        // Both the selected tab and the shown tab are set to index 4, so the profile tab's content
        // is composed right away without a tap on the bottom bar.
        main.setSelectedTab(4);
        main.showTab(4);
        // The wait passes only once the given text appears, which lets an error message such as
        // "HTTP 401" serve as the sign that loading has finished.
        AppRun.waitFor(() -> has(shown));
        return main;
    }

    private boolean has(String text) {
        // The arguments ask for substring matching, case-sensitive, in the merged tree, and the
        // false flag means that having no compose root counts as not found instead of throwing, so
        // has() can be polled before the UI exists.
        return !onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    /** The stand-in's status for a POST with the api key, as another holder of the key would get it. */
    private int post(String path, String apiKey) throws Exception {
        // Sends the raw api key as the Authorization header, the same key the app holds, so the
        // server cannot tell this call apart from the app's own.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", apiKey);
        // Opening and closing the output stream sends an empty POST body; getResponseCode then
        // returns 4xx statuses such as 401 as a value instead of throwing, which lets tests assert
        // on them directly.
        c.setDoOutput(true);
        c.getOutputStream().close();
        return c.getResponseCode();
    }

    private void tap(String text) {
        // Uses exact, case-sensitive matching, and scrolls the node into view first because menu
        // entries further down the tab are not composed on screen until scrolled to.
        performClick(performScrollTo(onNodeWithText(compose, text, false, false, false)));
    }

    /** Taps the profile menu's entry and starts the screen it opens. */
    private Activity open(Activity main, String entry) throws Exception {
        tap(entry);
        // peek does not consume the queued intent, so polling cannot lose it; the get on the next
        // line then removes it, so a later wait on the same activity sees only new starts.
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppRun.start(shadowOf(main).getNextStartedActivity());
    }

    /** The click target (the text's view or its nearest clicking parent) of the laid-out row showing the text. */
    private static View row(RecyclerView list, String text) throws Exception {
        // A one-slot array lets the polling lambda hand the found view back out, because a lambda
        // cannot assign a captured local.
        View[] hit = new View[1];
        AppRun.waitFor(() -> {
            // Each poll advances the main looper by 50 ms of simulated time so that adapter data
            // posted from background work gets bound and laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Rows are skipped while adapter updates are pending, because the visible children may
            // still show old data; the scan stops at the first hit.
            for (int i = 0; i < list.getChildCount() && hit[0] == null && !list.hasPendingAdapterUpdates(); i++) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                // Walks upward from the first view whose text contains the label, stopping after
                // the row's own root view, so the click goes to the nearest view that really has a
                // listener, such as a checkbox row's container instead of its label.
                for (View v = found.isEmpty() ? null : found.get(0); v != null && hit[0] == null; v = v == list.getChildAt(i) ? null : (View) v.getParent()) {
                    // Requiring a real adapter position (not the -1 of a row being removed or not
                    // yet bound) keeps a stale row from being clicked; a view that fails the check
                    // leaves the slot null and the walk continues upward.
                    hit[0] = v.hasOnClickListeners() && list.getChildAdapterPosition(list.getChildAt(i)) >= 0 ? v : null;
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Taps the first tile of the list (the add tile of a photo form). */
    private static void tapFirst(RecyclerView list) throws Exception {
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Position 0 having a view holder means the first tile is bound and laid out, not just
            // present in the adapter.
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        View tile = list.findViewHolderForAdapterPosition(0).itemView;
        // The descent follows first children only, so the clickable view must lie on that chain of
        // first children inside the tile.
        while (!tile.hasOnClickListeners()) {
            tile = ((android.view.ViewGroup) tile).getChildAt(0);
        }
        tile.performClick();
    }

    /** Answers the photo picker that the screen opened with a picture file. */
    private static void pickPicture(Activity screen) throws Exception {
        // An 8×8 ARGB PNG written into the screen's cache directory gives the picker result a
        // real, decodable file behind a file URI.
        File file = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Must be called only after the screen has launched its picker for a result; the intent is
        // taken off the queue so that receiveResult can match it to the request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Confirms the latest dialog. */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling right after the click runs the work the dialog's button posts, such as dismissal
        // and the handler's request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the screen shows the text (after a frame). */
    private static boolean shows(Activity activity, String text) {
        // The 50 ms idle lets a pending frame or posted update land before the decor view is
        // searched; text matching is by containment, so a longer string that includes the text
        // also counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Idles a while, for calls that should not be made. */
    private static void settle() throws InterruptedException {
        // Twenty rounds advance 20 × 50 = 1000 ms of looper time and sleep 20 × 25 = 500 ms of
        // real time, giving background network threads a chance to answer, so that a call that
        // should not happen would have shown its effect.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** The intent that next() last started. */
    private Intent started;

    /**
     * Stores the popped intent in started, which returnTo() and one assertion read later; calling
     * next() again in between overwrites it, so returnTo() must follow the next() that opened the
     * finished screen.
     */
    private Activity next(Activity from) throws Exception {
        AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        started = shadowOf(from).getNextStartedActivity();
        return AppRun.start(started);
    }

    /** Hands the finished screen's result to the screen that started it (next()'s last intent). */
    private void returnTo(Activity caller, Activity finished) throws Exception {
        // The result code and intent are only final once the screen has called finish, so the wait
        // comes before reading them.
        AppRun.waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Setting the text directly skips key events, so only text-change listeners see the input.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Beyond the name that profileTab() waits for, the dashboard must also contain the
     * professional's number and the rating, each matched as a substring.
     */
    @Test
    public void dashboardShowsNameNumberAndRating() throws Exception {
        profileTab();
        assertTrue(has("#1201"));
        assertTrue(has("4.8"));
    }

    @Test
    public void unknownKeyShowsTheDashboardError() throws Exception {
        // An api key the server does not know makes the dashboard request fail with 401, and the
        // tab must show that error text instead of the profile.
        session.setApiKey("unknown");
        profileTab("HTTP 401");
        assertFalse(has("Somchai Jaidee."));
    }

    /**
     * The key is revoked on the server first by a direct logout, so the app's own logout request
     * is refused; the tab must then stay open, start nothing and keep the key in preferences.
     */
    @Test
    public void refusedLogoutKeepsTheTab() throws Exception {
        MainActivity main = profileTab();
        String apiKey = session.getString("apiKey");
        assertEquals(200, post("professional/logout", apiKey));
        tap("Log out");
        // The first exact "Log out" node is the menu entry just tapped and the second is the
        // confirming button, so get(1) confirms the logout.
        performClick(onAllNodesWithText(compose, "Log out", false, false, false).get(1));
        // settle() is used here because the expected outcome is that nothing happens, and there is
        // no positive condition to wait for.
        settle();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(apiKey, session.getString("apiKey"));
    }

    /**
     * A successful logout must finish the main screen, start the login screen and remove the
     * stored key; the final 401 shows that the server no longer accepts that key.
     */
    @Test
    public void logoutRevokesTheKeyAndOpensLogin() throws Exception {
        MainActivity main = profileTab();
        String apiKey = session.getString("apiKey");
        tap("Log out");
        performClick(onAllNodesWithText(compose, "Log out", false, false, false).get(1));
        AppRun.waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(session.getString("apiKey"));
        assertEquals(401, post("professional/logout", apiKey));
    }

    @Test
    public void shareSendsTheProfileAddress() throws Exception {
        Activity share = open(profileTab(), "Share profile");
        share.findViewById(app.res.ViewIds.shareProfileButton).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share button starts a chooser, and the actual SEND intent travels inside it as
        // EXTRA_INTENT, so the address is read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://profiles.example/cleaner/1201", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void manageProfileSwitchesOffTicksMopAndSaves() throws Exception {
        Activity manage = open(profileTab(), "Manage profile");
        android.widget.CompoundButton availability = manage.findViewById(ViewIds.materialSwitch10);
        // the loaded profile sets the switch, which sends its own activation first
        AppRun.waitFor(() -> availability.isChecked() && !ShadowDialog.getLatestDialog().isShowing());
        // Clicking flips the loaded on-state to off; the wait then checks that the app wrote
        // isActive false, with true as the default so that a missing key does not pass by mistake.
        availability.performClick();
        AppRun.waitFor(() -> !session.getBoolean("isActive", true));
        assertEquals(0, me.get("active").getAsInt());

        row(manage.findViewById(R.id.equipment_recycler), "Mop").performClick();
        // Compares the stored equipment ids as JSON text, so both the set and the order matter:
        // the tapped item must be added after the one already saved.
        AppRun.waitFor(() -> me.getAsJsonArray("equipment_ids").toString().equals("[1,2]"));

        ((ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        // Leaving by back press must finish the screen with RESULT_OK, which its caller reads as
        // the sign that the profile changed.
        AppRun.waitFor(manage::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
    }

    /** Fills the personal details form and saves it. */
    private Activity editProfile(String idCard) throws Exception {
        // Returns the screen right after the save click without waiting, so each caller chooses
        // whether to wait for stored values or to settle and expect nothing.
        Activity edit = open(profileTab(), "Edit personal details");
        type(edit, R.id.first_name_input, "Suda");
        type(edit, R.id.last_name_input, "Deejai");
        type(edit, R.id.id_card_input, idCard);
        type(edit, R.id.address_input, "1 Sukhumvit Road");
        edit.findViewById(R.id.btnEditProfile).performClick();
        return edit;
    }

    @Test
    public void editProfileStoresTheNames() throws Exception {
        // A 13-digit id card number is accepted, and the wait ends once the server holds the new
        // first name.
        editProfile("1100700123457");
        AppRun.waitFor(() -> "Suda".equals(me.get("firstname_th").getAsString()));
        assertEquals("1100700123457", me.get("id_card_number").getAsString());
    }

    @Test
    public void shortIdCardIsRefusedAndNothingSent() throws Exception {
        // The same form with a 12-digit number must show the invalid-number error on the id card
        // field and send nothing, so the server keeps the original first name.
        Activity edit = editProfile("110070012345");
        settle();
        assertEquals(edit.getString(R.string.invalid_id_card_number_message),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) edit.findViewById(R.id.id_card_layout)).getError()));
        assertEquals("สมชาย", me.get("firstname_th").getAsString());
    }

    /** Opens the district picker from the manage-profile screen. */
    private Activity districts(int maxQty) throws Exception {
        Activity manage = open(profileTab(), "Manage profile");
        // Waiting until the screen is active and has stored its configData means the overwrite
        // below comes after that value is set and is not replaced by it.
        AppRun.waitFor(() -> session.getBoolean("isActive", false) && session.getString("configData") != null);
        // For example maxQty 5 stores {"max_district_qty": 5}, which the district picker reads as
        // the most districts it allows.
        session.putString("configData", "{\"max_district_qty\": " + maxQty + "}");
        manage.findViewById(R.id.edit_district_btn).performClick();
        Activity picker = next(manage);
        // Comparing the class catches the edit button opening some other screen.
        assertEquals(EditDistrictActivity.class, picker.getClass());
        return picker;
    }

    @Test
    public void tappingADistrictAddsIt() throws Exception {
        // With a limit of 5, tapping a district adds a second entry after the one already saved,
        // and the new entry's district id must be 102.
        row(districts(5).findViewById(R.id.rvDistricts), "วัฒนา").performClick();
        AppRun.waitFor(() -> me.getAsJsonArray("professional_districts").size() == 2);
        assertEquals(102, me.getAsJsonArray("professional_districts").get(1).getAsJsonObject().get("district_id").getAsInt());
    }

    @Test
    public void noNewDistrictPastTheLimit() throws Exception {
        // With a limit of 1 and one district already saved, the tap must not add anything;
        // settle() gives a forbidden request time to show up.
        row(districts(1).findViewById(R.id.rvDistricts), "วัฒนา").performClick();
        settle();
        assertEquals(1, me.getAsJsonArray("professional_districts").size());
    }

    @Test
    public void medicalServiceOpensItsExperience() throws Exception {
        Activity services = open(profileTab(), "My services");
        row(services.findViewById(R.id.recycler_view), "Medical Companion").performClick();
        Intent intent = shadowOf(services).getNextStartedActivity();
        assertEquals(EditExperienceActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra would read as the default 0, so the 7 proves the service row passes its
        // experience id to the editor.
        assertEquals(7, intent.getIntExtra("experienceId", 0));
    }

    @Test
    public void experienceTitleIsStoredAndReportedEdited() throws Exception {
        Activity list = open(profileTab(), "Experiences");
        View hospital = row(list.findViewById(R.id.recycler_view), "Hospital visits");
        // The row must not show the text "null", which would appear if the district or province
        // were missing.
        assertFalse(shows(list, "null")); // the row's district and province
        hospital.performClick();
        Activity experience = next(list);
        // Waiting for the description instead of the title ensures the experience detail has
        // actually loaded from the server.
        AppRun.waitFor(() -> shows(experience, "Five years with elderly patients")); // the loaded detail (the toolbar shows the title at once)
        experience.findViewById(ViewIds.layoutTitle).performClick();
        Intent editIntent = shadowOf(experience).getNextStartedActivity();
        Activity editor = AppRun.start(editIntent);
        type(editor, ViewIds.editDetail, "Night care");
        editor.findViewById(ViewIds.buttonSave).performClick();
        AppRun.waitFor(editor::isFinishing);
        assertEquals("Night care", ProfileApi.data(server, "experiences").get(0).getAsJsonObject().get("title").getAsString());

        // The editor's result is handed back by hand, as Robolectric does not deliver it; without
        // RESULT_OK the detail screen would not know the title changed.
        shadowOf(experience).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        ((ComponentActivity) experience).getOnBackPressedDispatcher().onBackPressed();
        // The detail screen passes the edit on to its own caller through the isEdited extra when
        // the user leaves it.
        assertTrue(shadowOf(experience).getResultIntent().getBooleanExtra("isEdited", false));
    }

    /** Opens the gallery from the manage-profile screen's photo card, its photos loaded. */
    private Activity gallery() throws Exception {
        Activity manage = open(profileTab(), "Manage profile");
        AppRun.waitFor(() -> session.getBoolean("isActive", false));
        // The photo card is clicked only after the screen is active, that is after the profile has
        // loaded.
        manage.findViewById(R.id.active_card).performClick();
        Activity gallery = next(manage);
        // A hidden loading indicator means the gallery's photo request has finished.
        AppRun.waitFor(() -> gallery.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
        return gallery;
    }

    /** The gallery's photo list, once its second photo is laid out. */
    private static RecyclerView laidOutPhotos(Activity gallery) throws Exception {
        RecyclerView list = gallery.findViewById(R.id.listRecycler);
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A view holder at position 1 means at least two photos are bound and laid out, which
            // the delete and sort tests both rely on.
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        return list;
    }

    @Test
    public void deletingAPhotoLeavesTheOther() throws Exception {
        Activity gallery = gallery();
        RecyclerView list = laidOutPhotos(gallery);
        // Taps the second photo, so the photo with id 11 is the one expected to remain.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent photoIntent = shadowOf(gallery).getNextStartedActivity();
        Activity photo = AppRun.start(photoIntent);
        photo.findViewById(R.id.deleteButton).performClick();
        confirm();
        // The photo screen's result must reach the gallery by hand before it refreshes its count.
        shadowOf(gallery).receiveResult(photoIntent, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        AppRun.waitFor(() -> ((GalleryActivity) gallery).photoCount == 1);
        assertEquals(11, ProfileApi.data(server, "professional_photos").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, ProfileApi.data(server, "professional_photos").size());

        ((ComponentActivity) gallery).getOnBackPressedDispatcher().onBackPressed();
        // On back press the gallery reports the remaining photo count through photoQty, whose
        // default of 0 would fail here.
        assertEquals(1, shadowOf(gallery).getResultIntent().getIntExtra("photoQty", 0));
    }

    @Test
    public void photoAddedToAnEmptyGalleryShows() throws Exception {
        // Empties the array that ProfileApi.data returns for professional_photos before the
        // gallery opens, so the gallery loads with no photos.
        ProfileApi.data(server, "professional_photos").asList().clear();
        Activity gallery = gallery();
        gallery.findViewById(R.id.addButton).performClick();
        pickPicture(gallery);
        AppRun.waitFor(() -> ((GalleryActivity) gallery).photoCount == 1);
        RecyclerView list = gallery.findViewById(R.id.listRecycler);
        // The adapter count of 1 and the view type of 1 for its only item are what this test
        // expects once the added picture is shown in an empty gallery.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(1, ProfileApi.data(server, "professional_photos").size());
    }

    @Test
    public void sortedPhotoOrderIsStored() throws Exception {
        Activity gallery = gallery();
        RecyclerView list = laidOutPhotos(gallery);
        MenuItem sort = ((Toolbar) gallery.findViewById(ViewIds.toolbar)).getMenu().findItem(ViewIds.actionSortPhotos);
        // Checking the menu title against the string resource confirms that the menu item found by
        // id is the sort action.
        assertEquals(gallery.getString(R.string.sort_photos), sort.getTitle().toString());
        shadowOf(gallery).clickMenuItem(ViewIds.actionSortPhotos);
        shadowOf(Looper.getMainLooper()).idle();
        // Entering sort mode must reveal the save button, which the test uses later to store the
        // new order.
        assertTrue(gallery.findViewById(R.id.saveButton).isShown());
        // A finger held on the first photo moves onto the second, a little past its start
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        // The gesture starts at the first photo's center in the list's coordinates, and dx and dy
        // are the offsets from the first photo's origin to the second's.
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        float dx = second.getLeft() - first.getLeft(), dy = second.getTop() - first.getTop();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click after the down event starts the drag, as a held finger would.
        first.performLongClick();
        for (int i = 1; i <= 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Step i moves i/4 of the offset, so with dx = 300 the finger is at +75, +150, +225,
            // +300 and +375 px; the 20 ms idles between steps let the drag helper react to each
            // move.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        // Lifting at 5/4 of the offset ends the drag just past the second photo's start, so the
        // photos swap places.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x + dx * 5 / 4, y + dy * 5 / 4, 0));
        gallery.findViewById(R.id.saveButton).performClick();
        // After saving, the stored positions must be swapped: the second stored photo gets
        // position 1 and the first gets position 2.
        AppRun.waitFor(() -> ProfileApi.data(server, "professional_photos").get(1).getAsJsonObject().get("position").getAsInt() == 1);
        assertEquals(2, ProfileApi.data(server, "professional_photos").get(0).getAsJsonObject().get("position").getAsInt());
    }

    /** Opens the vaccine form from the profile menu's vaccine list. */
    private Activity vaccineForm(Activity[] list) throws Exception {
        // The list screen is returned through the one-slot array as well, because the test needs
        // both it and the form it opens.
        list[0] = open(profileTab(), "Vaccines");
        list[0].findViewById(ViewIds.btnAddVaccine).performClick();
        return next(list[0]);
    }

    @Test
    public void vaccineRecordWithAPhotoIsCreatedAndListed() throws Exception {
        Activity[] list = new Activity[1];
        Activity form = vaccineForm(list);
        // The settle after typing lets whatever the form does on that text change finish before
        // the vaccine dialog is opened.
        type(form, ViewIds.positionInput, "2");
        settle();
        form.findViewById(ViewIds.vaccineText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The vaccine choice comes from a dialog's list, so the row is searched inside the latest
        // dialog instead of the activity.
        row(ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerView), "Sinovac").performClick();
        ArrayList<View> days = new ArrayList<>();
        // The first view whose text contains "15" in the calendar is clicked as the received date.
        form.findViewById(ViewIds.receivedDateCalendar).findViewsWithText(days, "15", View.FIND_VIEWS_WITH_TEXT);
        days.get(0).performClick();
        tapFirst(form.findViewById(ViewIds.photoList));
        pickPicture(form);
        // Two items mean the add tile plus the picked picture, so the upload has been added to the
        // form.
        AppRun.waitFor(() -> ((RecyclerView) form.findViewById(ViewIds.photoList)).getAdapter().getItemCount() == 2);
        form.findViewById(ViewIds.submitButton).performClick();
        confirm();
        // Hands the form's result to the vaccine list, which is what makes it reload.
        returnTo(list[0], form);

        // Index 1 is read because the new record is expected after the one already stored.
        JsonObject record = ProfileApi.data(server, "professional_vaccines").get(1).getAsJsonObject();
        assertEquals("Sinovac", record.getAsJsonObject("vaccine").get("name").getAsString());
        assertEquals(1, record.getAsJsonArray("professional_vaccine_photos").size());
        RecyclerView shown = list[0].findViewById(ViewIds.recyclerView);
        AppRun.waitFor(() -> shown.getAdapter().getItemCount() == 2);
    }

    @Test
    public void emptyVaccineFormMarksFourFields() throws Exception {
        // Submitting an empty form must mark all four required fields with an error.
        Activity form = vaccineForm(new Activity[1]);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(ViewIds.submitButton).performClick();
        for (int id : new int[]{ViewIds.positionInput, ViewIds.vaccineErrorText, ViewIds.receivedDateErrorText, ViewIds.photosErrorText}) {
            assertTrue(((TextView) form.findViewById(id)).getError() != null);
        }
        // The latest dialog is unchanged, so no confirmation dialog was opened for the invalid
        // form.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Opens the COVID test form from the profile menu's list. */
    private Activity covidForm(Activity[] list) throws Exception {
        list[0] = open(profileTab(), "COVID tests");
        list[0].findViewById(ViewIds.addButton).performClick();
        return next(list[0]);
    }

    /**
     * The steps match the vaccine test, but the record sits at index 0 and the list should show
     * one entry, so the COVID test list is expected to start empty.
     */
    @Test
    public void covidTestWithAPhotoIsCreatedAndListed() throws Exception {
        Activity[] list = new Activity[1];
        Activity form = covidForm(list);
        type(form, ViewIds.input_test_brand, "ATK");
        ArrayList<View> days = new ArrayList<>();
        form.findViewById(ViewIds.calendar_view).findViewsWithText(days, "15", View.FIND_VIEWS_WITH_TEXT);
        days.get(0).performClick();
        form.findViewById(ViewIds.radio_status_no).performClick();
        tapFirst(form.findViewById(ViewIds.recycler_photos));
        pickPicture(form);
        AppRun.waitFor(() -> ((RecyclerView) form.findViewById(ViewIds.recycler_photos)).getAdapter().getItemCount() == 2);
        form.findViewById(ViewIds.btn_submit).performClick();
        confirm();
        returnTo(list[0], form);

        JsonObject record = ProfileApi.data(server, "professional_covid_tests").get(0).getAsJsonObject();
        assertEquals(1, record.getAsJsonArray("professional_covid_test_photos").size());
        RecyclerView shown = list[0].findViewById(ViewIds.covidTestList);
        AppRun.waitFor(() -> shown.getAdapter().getItemCount() == 1);
    }

    @Test
    public void covidFormWithoutPhotoIsRefused() throws Exception {
        Activity form = covidForm(new Activity[1]);
        type(form, ViewIds.input_test_brand, "ATK");
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(ViewIds.btn_submit).performClick();
        // With the brand typed but no photo added, the error lands on the photo label's text view
        // and no confirmation dialog is opened.
        assertEquals(form.getString(R.string.error_required), String.valueOf(((TextView) form.findViewById(ViewIds.text_images)).getError()));
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void replyToAnExperienceReviewIsStored() throws Exception {
        Activity list = open(profileTab(), "Experiences");
        row(list.findViewById(R.id.recycler_view), "Hospital visits").performClick();
        Activity experience = next(list);
        experience.findViewById(ViewIds.layoutReviews).performClick();
        Activity reviews = next(experience);
        // started holds the intent next() popped for the reviews screen, which must carry
        // experience id 7.
        assertEquals(7, started.getIntExtra("experienceId", 0));
        RecyclerView rows = reviews.findViewById(ViewIds.reviewsRecyclerView);
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Waits both for two reviews in the adapter and for the second row to be bound, since
            // its reply button is clicked next.
            return rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null;
        });
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.buttonReview).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.replyCommentInput)).setText("Thank you");
        confirm();
        // The reply written on the second shown row is expected on the first stored review, and
        // the wait ends once its reply_comment is no longer JSON null.
        AppRun.waitFor(() -> !ProfileApi.data(server, "professional_reviews").get(0).getAsJsonObject().get("reply_comment").isJsonNull());
        assertEquals("Thank you", ProfileApi.data(server, "professional_reviews").get(0).getAsJsonObject().get("reply_comment").getAsString());
    }

    @Test
    public void experiencePhotoOrderIsStored() throws Exception {
        Activity list = open(profileTab(), "Experiences");
        row(list.findViewById(R.id.recycler_view), "Hospital visits").performClick();
        Activity experience = next(list);
        AppRun.waitFor(() -> shows(experience, "Five years with elderly patients"));
        RecyclerView photos = experience.findViewById(ViewIds.recyclerViewPhotos);
        AppRun.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0);
        assertTrue(experience.findViewById(ViewIds.layoutManagePhotos).isShown());
        experience.findViewById(ViewIds.layoutManagePhotos).performClick();
        Activity manage = next(experience);
        manage.findViewById(R.id.addPhotosButton).performClick();
        Activity sort = next(manage);
        ((app.adapters.ExperiencePhotoAdapter2) ((RecyclerView) sort.findViewById(ViewIds.recyclerViewPhotos)).getAdapter()).onItemMove(0, 1);
        sort.findViewById(ViewIds.buttonSave).performClick();
        AppRun.waitFor(sort::isFinishing);
        JsonObject first = ProfileApi.data(server, "experience_photos").get(0).getAsJsonObject();
        JsonObject second = ProfileApi.data(server, "experience_photos").get(1).getAsJsonObject();
        // After saving, the two stored photos have swapped positions, and the one now at position
        // 1 must have id 72.
        assertEquals(2, first.get("position").getAsInt());
        assertEquals(1, second.get("position").getAsInt());
        assertEquals(72, second.get("id").getAsInt());
    }

    @Test
    public void pickedPictureIsUploadedAndStored() throws Exception {
        Activity manage = open(profileTab(), "Manage profile");
        // The session must already hold a picture value, since the wait below calls equals on it.
        String before = session.getString("picture");
        manage.findViewById(R.id.profile_image).performClick();
        pickPicture(manage);
        // The session's picture changes only after the upload succeeds, and it must then equal the
        // server's stored value.
        AppRun.waitFor(() -> !before.equals(session.getString("picture")));
        assertEquals(me.get("picture").getAsString(), session.getString("picture"));
    }

    @Test
    public void editedDescriptionWaitsForApproval() throws Exception {
        Activity manage = open(profileTab(), "Manage profile");
        // The description sheet is a dialog, so the main looper is idled after the click to show
        // it before it is read as the latest dialog.
        AppRun.waitFor(() -> session.getBoolean("isActive", false));
        manage.findViewById(R.id.edit_short_description).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(ViewIds.descriptionInput)).setText("Careful with pets");
        sheet.findViewById(ViewIds.submitButton).performClick();
        TextView status = manage.findViewById(R.id.status_short_description);
        // A submitted description is shown right away but marked pending, waiting for approval.
        AppRun.waitFor(() -> manage.getString(R.string.lbl_status_pending).equals(status.getText().toString()));
        assertEquals("Careful with pets", ((TextView) manage.findViewById(R.id.short_description)).getText().toString());
    }

    @Test
    public void deletedExperiencePhotoLeavesTheOtherInTheStrip() throws Exception {
        Activity list = open(profileTab(), "Experiences");
        row(list.findViewById(R.id.recycler_view), "Hospital visits").performClick();
        Activity experience = next(list);
        RecyclerView strip = experience.findViewById(ViewIds.recyclerViewPhotos);
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return strip.findViewHolderForAdapterPosition(0) != null;
        });
        // Taps the first photo in the strip, so the one with id 72 is expected to remain.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity photo = next(experience);
        photo.findViewById(ViewIds.layoutDelete).performClick();
        confirm();
        returnTo(experience, photo);
        assertEquals(72, ProfileApi.data(server, "experience_photos").get(0).getAsJsonObject().get("id").getAsInt());
        // After the deletion the strip's adapter must settle at two items.
        AppRun.waitFor(() -> strip.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pickedRegionAndPetTypeAreStored() throws Exception {
        Activity manage = open(profileTab(), "Manage profile");
        AppRun.waitFor(() -> session.getBoolean("isActive", false));
        manage.findViewById(R.id.region).performClick();
        Intent region = shadowOf(manage).getNextStartedActivity();
        // The region picker is answered by hand with coordinates in the result extras, and the
        // exact double comparison holds because the same values are passed through.
        shadowOf(manage).receiveResult(region, Activity.RESULT_OK, new Intent().putExtra("latitude", 13.73).putExtra("longitude", 100.57));
        AppRun.waitFor(() -> me.get("latitude").getAsDouble() == 13.73);
        assertEquals(100.57, me.get("longitude").getAsDouble(), 0);

        row(manage.findViewById(R.id.pet_recycler), "แมว").performClick();
        row(manage.findViewById(R.id.language_recycler), "English").performClick();
        // The language tap is saved right away, while the pet type is checked only after the back
        // press finishes the screen.
        AppRun.waitFor(() -> me.getAsJsonArray("language_ids").size() == 2);
        ((ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(manage::isFinishing);
        assertEquals(2, me.getAsJsonArray("professional_pet_types").get(0).getAsJsonObject().get("pet_type_id").getAsInt());
    }

    @Test
    public void uncheckingTheOnlyPetTypeClearsIt() throws Exception {
        // Adds a saved pet type 2 to the record before the screen opens, so the screen loads with
        // it already checked.
        JsonObject cat = new JsonObject();
        cat.addProperty("id", 900);
        cat.addProperty("pet_type_id", 2);
        me.getAsJsonArray("professional_pet_types").add(cat);
        Activity manage = open(profileTab(), "Manage profile");
        AppRun.waitFor(() -> session.getBoolean("isActive", false));
        row(manage.findViewById(R.id.pet_recycler), "แมว").performClick();
        ((ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(manage::isFinishing);
        // Unchecking the only pet type and leaving must clear the stored list to empty.
        assertEquals(0, me.getAsJsonArray("professional_pet_types").size());
    }

    @Test
    public void pickedProvinceIsStored() throws Exception {
        Activity list = open(profileTab(), "Experiences");
        row(list.findViewById(R.id.recycler_view), "Hospital visits").performClick();
        Activity experience = next(list);
        AppRun.waitFor(() -> shows(experience, "Five years with elderly patients"));
        experience.findViewById(ViewIds.layoutProvince).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The province list comes from a dialog, so the row is searched in the latest dialog after
        // idling.
        row(ShadowDialog.getLatestDialog().findViewById(ViewIds.recyclerView), "เชียงใหม่").performClick();
        AppRun.waitFor(() -> ProfileApi.data(server, "experiences").get(0).getAsJsonObject().get("province_id").getAsInt() == 2);
    }

    @Test
    public void addedExperiencePhotoIsStored() throws Exception {
        Activity list = open(profileTab(), "Experiences");
        row(list.findViewById(R.id.recycler_view), "Hospital visits").performClick();
        Activity experience = next(list);
        AppRun.waitFor(() -> shows(experience, "Five years with elderly patients"));
        experience.findViewById(ViewIds.layoutManagePhotos).performClick();
        Activity manage = next(experience);
        // Adds a photo from the toolbar menu; with two photos already stored, the new one is the
        // third and must belong to experience 7.
        shadowOf(manage).clickMenuItem(ViewIds.actionAddPhoto);
        pickPicture(manage);
        AppRun.waitFor(() -> ProfileApi.data(server, "experience_photos").size() == 3);
        assertEquals(7, ProfileApi.data(server, "experience_photos").get(2).getAsJsonObject().get("experience_id").getAsInt());
    }
}
