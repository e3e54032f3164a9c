/*
 * Exercises the screens reached from a classic order's detail, using detail, order, click, until
 * and the other helpers inherited from OrderScreens, under Robolectric's native graphics mode.
 * Image sources are faked: image writes a small PNG into the activity's cache directory, pick
 * answers the pending picker request with such files, and shoot answers the booth camera request
 * with a file path. Each test then checks the server's order JSON, reached through order(id), or
 * its event list, and not only the screen. The summary helpers walk the Compose semantics tree
 * inside the detail's AISummaryBox to read it and tap it.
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
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.res.ViewIds;
import com.dorrelix.android.ui.order.components.AISummaryBox;
import com.dorrelix.android.ui.order.screen.PreCheckingShootingBoothActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OrdersApi;

/** Around a classic order's detail: photos, pre-check-in, partner order, claim, reviews, summary. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderExtrasTest extends OrderScreens {

    /** A small PNG the test writes, as a picked or shot image. */
    private static File image(Activity activity, String name) throws IOException {
        // Written for real with ImageIO, so the file URIs handed to the app point at an existing
        // 16 by 16 RGB image.
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the picker the activity started with the files. */
    private static void pick(Activity activity, File... files) {
        // Takes the request the activity started for a result; calling pick with no such request
        // pending fails on null here.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The first file goes in as the raw clip's item and also through setData, and the rest are
        // added as further items, so two files give a clip of two URIs; at least one file must be
        // passed.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        data.setClipData(clip);
        // Replies with RESULT_OK to the same intent that was started, as a picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void claimWithTextAndAPhoto() throws Exception {
        Activity detail = detail(101);
        shadowOf(detail).clickMenuItem(ViewIds.actionReportClaim);
        Activity claim = AppRun.start(shadowOf(detail).getNextStartedActivity());
        // Submitting with nothing filled in must show the validation error text.
        click(claim, ViewIds.submitButton);
        assertNotNull(text(claim, claim.getString(R.string.validation_error)));
        // Half a second is idled so that a claim sent by mistake would have time to reach the
        // server before the check.
        idle(500);
        assertFalse(order(101).has("claims"));

        File photo = image(claim, "vase.png");
        click(claim, ViewIds.addPhotoButton);
        pick(claim, photo);
        // The picked file disappearing is taken as the sign that the screen has taken it in, after
        // which one photo tile is expected.
        until(() -> !photo.exists());
        assertEquals(1, ((ViewGroup) claim.findViewById(ViewIds.photoContainer)).getChildCount());
        ((TextView) claim.findViewById(ViewIds.descriptionInput)).setText("broken vase");
        click(claim, ViewIds.submitButton);
        until(() -> dialogText(claim.getString(R.string.claim_submitted_message)) != null);
        // The server keeps the text as detail and only a count of photos, here 1 for the one
        // picked file.
        JsonObject stored = order(101).getAsJsonArray("claims").get(0).getAsJsonObject();
        assertEquals("broken vase", stored.get("detail").getAsString());
        assertEquals(1, stored.get("photos").getAsInt());
        // Pressing OK in the confirmation dialog is what closes the claim screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialogOkButton).performClick();
        assertTrue(claim.isFinishing());
    }

    @Test
    public void customerReviewsListAndRatingDialog() throws Exception {
        Activity detail = detail(101);
        // In this detail, contactUsButton is the control that opens the customer's review list.
        click(detail, R.id.contactUsButton);
        Activity reviews = AppRun.start(shadowOf(detail).getNextStartedActivity());
        RecyclerView list = reviews.findViewById(ViewIds.userReviewsRecyclerView);
        until(() -> list.getAdapter().getItemCount() == 3);
        for (String comment : new String[]{"Very tidy and kind", "Came on time", "Forgot the balcony"}) {
            assertTrue(comment, listed(list, comment));
        }

        click(detail, R.id.customerRatingLayout);
        // The rating dialog's list is found as the first RecyclerView in its window, since no id
        // is looked up for it.
        RecyclerView rows = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(listed(rows, "Forgot the balcony"));
    }

    @Test
    public void aCustomerWithoutReviewsShowsTheEmptyView() throws Exception {
        // The test expects order 109's customer to have no reviews, so the adapter must stay empty
        // while the empty layout shows.
        Activity detail = detail(109);
        click(detail, R.id.contactUsButton);
        Activity reviews = AppRun.start(shadowOf(detail).getNextStartedActivity());
        until(() -> reviews.findViewById(ViewIds.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) reviews.findViewById(ViewIds.userReviewsRecyclerView)).getAdapter().getItemCount());
    }

    private static int position(JsonArray photos, int i) {
        // Reads the 1-based position the server stored for the i-th photo; after two picks these
        // are 1 and 2.
        return photos.get(i).getAsJsonObject().get("position").getAsInt();
    }

    /** Waits till the manager's last tile holds the stored photo, no longer the upload's placeholder. */
    private static void uploaded(Activity manage) throws InterruptedException {
        // Item count minus 2 is treated as the last photo tile, so with 3 items position 1 is
        // checked until its view type is 1, the type taken here for a stored photo and not a
        // placeholder.
        RecyclerView.Adapter<?> tiles = ((RecyclerView) manage.findViewById(ViewIds.recycler_view)).getAdapter();
        until(() -> tiles.getItemViewType(tiles.getItemCount() - 2) == 1);
    }

    @Test
    public void addSortDeleteOrderPhotosAndMarkThemSent() throws Exception {
        Activity detail = detail(101);
        click(detail, R.id.manageOrderPhotoButton);
        Activity manage = AppRun.start(shadowOf(detail).getNextStartedActivity());
        shadowOf(manage).clickMenuItem(ViewIds.actionAddPhoto);
        pick(manage, image(manage, "a.png"), image(manage, "b.png"));
        // The array is fetched once and re-checked in later conditions, so those conditions only
        // see changes made to this same JSON array.
        JsonArray photos = order(101).getAsJsonArray("order_photos");
        until(() -> photos.size() == 2);
        assertEquals(1, position(photos, 0));
        assertEquals(2, position(photos, 1));

        // Sorting starts only after the upload settles, so the sort screen sees both stored
        // photos.
        uploaded(manage);
        click(manage, ViewIds.sortBtn);
        Activity sort = AppRun.start(shadowOf(manage).getNextStartedActivity());
        RecyclerView grid = sort.findViewById(ViewIds.recyclerView);
        ((adapters.OrderPhotoAdapter) grid.getAdapter()).onItemMove(0, 1);
        // Moving item 0 to 1 swaps the two photos; after submitting, the first stored photo's
        // position goes from 1 to 2 and the second's from 2 to 1.
        click(sort, ViewIds.actionButton);
        until(() -> position(photos, 0) == 2);
        assertEquals(1, position(photos, 1));

        RecyclerView tiles = manage.findViewById(ViewIds.recycler_view);
        // Tapping the first tile opens its edit screen, where delete plus the positive answer
        // leave a single photo.
        tiles.getChildAt(0).performClick();
        Activity edit = AppRun.start(shadowOf(manage).getNextStartedActivity());
        click(edit, ViewIds.deleteBtn);
        answer(DialogInterface.BUTTON_POSITIVE);
        until(() -> photos.size() == 1);
        ((ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        // Leaving the manager after a change reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());

        step(detail, R.id.markPhotosSentButton);
        // The detail's mark-sent action must set sent_photo_status to 1 on the server.
        until(() -> order(101).get("sent_photo_status").getAsInt() == 1);
    }

    /** Takes the booth's photo for the pre-check-in row: the test hands back the file as the booth would. */
    private static void shoot(Activity pre, int row, File photo) throws Exception {
        click(pre, row);
        ShadowActivity.IntentForResult booth = shadowOf(pre).getNextStartedActivityForResult();
        // The row must open the booth screen for a result; the reply carries the file path under
        // image_path.
        assertEquals(PreCheckingShootingBoothActivity.class.getName(), booth.intent.getComponent().getClassName());
        shadowOf(pre).receiveResult(booth.intent, Activity.RESULT_OK, new Intent().putExtra("image_path", photo.getPath()));
        // Done once the compressed copy exists: for selfie.png the test looks for
        // compressor/selfie.jpg in the cache directory.
        until(() -> new File(pre.getCacheDir(), "compressor/" + photo.getName().replace(".png", ".jpg")).exists());
        idle(200);
    }

    @Test
    public void preCheckInSelfieAndEquipmentPhotos() throws Exception {
        // Camera permission is granted up front so the booth opens without a permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // Travel and arrival times set for today make the pre-check-in button show on the detail.
        order(101).addProperty("start_traveling_date", today(0) + " 09:20:00");
        order(101).addProperty("reach_destination_date", today(0) + " 09:50:00");
        Activity detail = detail(101);
        assertTrue(detail.findViewById(R.id.preCheckInButton).isShown());
        click(detail, R.id.preCheckInButton);
        Intent start = shadowOf(detail).getNextStartedActivity();
        Activity pre = AppRun.start(start);
        shoot(pre, ViewIds.upload_selfie_image_button, image(pre, "selfie.png"));
        // With only the selfie taken, submit must refuse with the photos-required toast.
        click(pre, ViewIds.submit_button);
        assertEquals(pre.getString(R.string.pre_check_in_photos_required), ShadowToast.getTextOfLatestToast());

        shoot(pre, ViewIds.upload_equipment_image_button, image(pre, "tools.png"));
        click(pre, ViewIds.submit_button);
        // With both photos taken, submit asks for confirmation, and the positive answer sends them
        // and closes the screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        until(pre::isFinishing);
        assertTrue(order(101).get("has_pre_checkin_photos").getAsBoolean());
        assertEquals(2, order(101).getAsJsonObject("pre_checkin_photos").size());
        // The detail is handed the pre-check-in screen's result code by hand, as on a return, and
        // must then hide the pre-check-in button and show the tertiary action.
        shadowOf(detail).receiveResult(start, shadowOf(pre).getResultCode(), null);
        until(() -> !detail.findViewById(R.id.preCheckInButton).isShown());
        assertTrue(detail.findViewById(R.id.actionTertiaryButton).isShown());
    }

    @Test
    public void aDeniedCameraAsksForTheSettings() throws Exception {
        order(101).addProperty("start_traveling_date", today(0) + " 09:20:00");
        order(101).addProperty("reach_destination_date", today(0) + " 09:50:00");
        Activity detail = detail(101);
        click(detail, R.id.preCheckInButton);
        Activity pre = AppRun.start(shadowOf(detail).getNextStartedActivity());
        click(pre, ViewIds.upload_selfie_image_button);
        // The screen's own permission request is answered with a denial; the single result entry
        // matches one requested permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(pre).getLastRequestedPermission();
        pre.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        // The denial must lead to the camera permission dialog, with no photos reaching the
        // server.
        assertNotNull(dialogText(pre.getString(R.string.camera_permission_denied)));
        assertFalse(order(101).has("pre_checkin_photos"));
    }

    /** The semantics node under the detail's summary box that the test accepts, or null. */
    private static SemanticsNode summary(Activity detail, Predicate<SemanticsNode> test) {
        View box = find(detail.getWindow().getDecorView(), v -> v instanceof AISummaryBox);
        // No box, or a box without children, means no summary is shown, so null is returned
        // instead of failing.
        if (box == null || ((ViewGroup) box).getChildCount() == 0) {
            return null;
        }
        // The box's first child is the Compose host, and its unmerged semantics tree keeps each
        // text node separate for the search.
        return search(((ViewRootForTest) ((ViewGroup) box).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), test);
    }

    private static SemanticsNode search(SemanticsNode node, Predicate<SemanticsNode> test) {
        // Depth-first in pre-order: a node is tested before its children, and the first match
        // found is returned.
        if (test.test(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = search(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Predicate<SemanticsNode> showing(String text) {
        // The node's text list is turned into a string and searched for the substring; a node
        // without text gives the string "null".
        return n -> String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText())).contains(text);
    }

    private static void tapMore(Activity detail) {
        // Invokes the click action of the first clickable node in the box; if there is none, the
        // chained call fails on null.
        summary(detail, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle(500);
    }

    @Test
    public void customerSummaryListsFocusPointsAndLogsTheFirstRead() throws Exception {
        Activity detail = detail(101);
        // Both focus points must show once the summary has loaded.
        until(() -> summary(detail, showing("Likes a quiet visit")) != null);
        assertNotNull(summary(detail, showing("Has two cats")));
        tapMore(detail);
        JsonArray events = OrdersApi.events(server);
        // The first tap must log exactly one read_user_ai_summary event, for order 101.
        until(() -> events.size() == 1);
        assertEquals("read_user_ai_summary", events.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("101", events.get(0).getAsJsonObject().get("order_id").getAsString());
        tapMore(detail);
        // A second tap, with time for any request to arrive, must not add a second event, so only
        // the first read is logged.
        Thread.sleep(300);
        idle(100);
        assertEquals(1, events.size());
    }

    @Test
    public void theSummaryBoxStaysHiddenWithoutASummary() throws Exception {
        // Neither order 109 nor order 110 may show the box.
        for (int id : new int[]{109, 110}) {
            Activity detail = detail(id);
            // Absence cannot be awaited, so the test idles 20 rounds of 50 ms, each with a 20 ms
            // sleep, before checking that no AISummaryBox was added.
            for (int i = 0; i < 20; i++) {
                idle(50);
                Thread.sleep(20);
            }
            assertNull(find(detail.getWindow().getDecorView(), v -> v instanceof AISummaryBox));
        }
    }

    /** Adds one photo to the partner order's group through the photo manager it opens. */
    private void importPhoto(Activity partner, int button, int group) throws Exception {
        click(partner, button);
        Intent start = shadowOf(partner).getNextStartedActivity();
        // Each import button must open the manager for its own group, passed as photoTypeId; 0
        // means the extra was missing.
        assertEquals(group, start.getIntExtra("photoTypeId", 0));
        Activity manage = AppRun.start(start);
        shadowOf(manage).clickMenuItem(ViewIds.actionAddPhoto);
        pick(manage, image(manage, "group" + group + ".png"));
        // Done once order 108 holds a photo whose photo_type_id is this group.
        until(() -> order(108).getAsJsonArray("order_photos").asList().stream()
                .anyMatch(p -> p.getAsJsonObject().get("photo_type_id").getAsInt() == group));
        uploaded(manage);
        ((ComponentActivity) manage).getOnBackPressedDispatcher().onBackPressed();
        // The manager's result is fed back to the partner screen so its group list can update.
        shadowOf(partner).receiveResult(start, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
    }

    private static void sign(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {60, 50}, {120, 40}, {180, 90}};
        for (int i = 0; i < points.length; i++) {
            // The first point goes down, the last goes up and the ones between move, so four
            // points give DOWN, MOVE, MOVE, UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event comes 40 ms after the previous one, all sharing the same down time and no
            // meta state.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, points[i][0], points[i][1], 0));
        }
    }

    @Test
    public void partnerOrderPhotosSignatureAndChecks() throws Exception {
        Activity detail = detail(108);
        click(detail, R.id.actionQuaternaryButton);
        Activity partner = AppRun.start(shadowOf(detail).getNextStartedActivity());
        // Group 1 already holds one photo before any import, yet submit still reports missing
        // photos.
        until(() -> ((RecyclerView) partner.findViewById(ViewIds.recyclerPhotos1)).getAdapter().getItemCount() == 1);
        click(partner, ViewIds.buttonSubmit);
        assertNotNull(text(partner, partner.getString(R.string.photos_required)));

        importPhoto(partner, ViewIds.buttonImportPhotos1, 1);
        importPhoto(partner, ViewIds.buttonImportPhotos2, 2);
        importPhoto(partner, ViewIds.buttonImportPhotos3, 3);
        // After the three imports, group 3 shows two items.
        until(() -> ((RecyclerView) partner.findViewById(ViewIds.recyclerPhotos3)).getAdapter().getItemCount() == 2);
        click(partner, ViewIds.buttonSubmit);
        // With photos present, submit now stops at the missing signature.
        until(() -> text(partner, partner.getString(R.string.signature_required)) != null);

        sign(partner.findViewById(ViewIds.signaturePad));
        LocationManager lm = (LocationManager) partner.getSystemService(Application.LOCATION_SERVICE);
        // With location turned off, submit shows the location dialog instead of the confirmation.
        shadowOf(lm).setLocationEnabled(false);
        click(partner, ViewIds.buttonSubmit);
        assertNotNull(dialogText(partner.getString(R.string.location_dialog_message)));
        shadowOf(lm).setLocationEnabled(true);

        click(partner, ViewIds.buttonSubmit);
        // The confirmation's positive button must carry the OK label before it is pressed.
        assertEquals(partner.getString(R.string.confirm_dialog_ok),
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        until(partner::isFinishing);
        // The server records the signature as a byte count, which must be above zero.
        assertTrue(order(108).getAsJsonObject("partner_data").get("signature_bytes").getAsInt() > 0);
    }
}
