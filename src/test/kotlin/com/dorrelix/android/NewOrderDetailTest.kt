/*
 * Drives the new order detail screen through Robolectric and the Compose test APIs against a
 * BackendServer, checking both what the screen shows and what the server's stored order JSON holds
 * afterwards. Each test starts a server and logs in one phone number before opening an order. It
 * opens the order either by tapping its row in the main screen's new-orders list (openFromHome) or
 * by launching the detail intent directly (open). Taps are made on nodes found by their text.
 * Because answers arrive on the server's own threads, the waiting helpers poll in real time while
 * idling the main looper and stepping the compose clock. After each test the server is stopped and
 * the api.base.url property is cleared.
 */
package com.dorrelix.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.activity.ComponentActivity
import android.content.ClipData
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.answer.ServiceType
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Medical-companion and deep-cleaning orders in the new order detail, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen: the rows and buttons under test are on it
class NewOrderDetailTest {
    /**
     * The empty rule launches no activity of its own; the tests launch theirs through
     * ActivityScenario and the rule finds whatever compose content is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        // Runs before any screen opens, so every test starts with a saved login for the same
        // number.
        server = AppRun.startServer()
        AppRun.logIn(server, "0812345678")
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so nothing run later points at the stopped server's address.
        System.clearProperty("api.base.url")
    }

    /** Opens the main screen with the saved login and taps the home new-orders row of the order. */
    private fun openFromHome(orderId: Int): ActivityScenario<Activity> {
        val main = AppRun.launch()
        val list = main.findViewById<RecyclerView>(R.id.newOrdersList)
        // The rows come from a network answer, so the loop below can only start once some are
        // bound.
        AppRun.waitFor { list.childCount > 0 }
        // Each position is scrolled into view and the looper idled so its holder is bound, then
        // clicked; rows with no bound holder are skipped by the safe calls.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.performClick()
            // Reading nextStartedActivity takes that intent off the queue, so a non-matching row's
            // intent does not linger; an intent without the extra reads as 0, which no test id
            // matches.
            val intent: Intent? = shadowOf(main).nextStartedActivity
            if (intent?.getIntExtra("orderId", 0) == orderId) {
                return ActivityScenario.launch(intent)
            }
        }
        // Reached when every row was tried and none opened the wanted order.
        throw AssertionError("no row for order $orderId")
    }

    /** The detail of one of the professional's own orders, as the jobs tab or a push opens it. */
    private fun open(orderId: Int, type: ServiceType): ActivityScenario<Activity> =
        ActivityScenario.launch(NewOrderDetailActivity.createIntent(app, orderId, type))

    /** Waits in real time (answers come from the stand-in's threads) while the app's looper and compose idle. */
    private fun waitFor(condition: () -> Boolean) {
        // A ten second real-time limit with 20 ms steps allows about 500 rounds before failing.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // Fake time follows real time, for the app's delays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Steps the compose clock one frame so recomposition and animations move along with
            // the looper.
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) =
        waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * assertIsEnabled throws when the node is missing, ambiguous or disabled, so runCatching turns
     * every such case into false and the wait continues.
     */
    private fun waitForEnabled(text: String) = waitFor { runCatching { compose.onNodeWithText(text).assertIsEnabled() }.isSuccess }

    private fun click(text: String) {
        // The node may not be composed yet; onNodeWithText matches the whole text by default and
        // fails on zero or several matches.
        waitForText(text)
        compose.onNodeWithText(text).performClick()
    }

    /**
     * The server's stored JSON of the order; a missing id fails the test through the not-null
     * assertion.
     */
    private fun order(id: Int): JsonObject = server.orders[id]!!

    private fun locationOn(lat: Double, lng: Double) {
        // Grants the permission, enables GPS and pushes one fix with the current time, so a
        // location request gets exactly these coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    /**
     * Fails with a cast error if the latest dialog is not an appcompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun medicalAndDeepCleaningOrdersOpenFromHome() {
        val medical = openFromHome(501)
        waitForText("Napat Wongsa")
        waitForText("#MC501")
        waitForText("1873 Rama IV Rd")
        // The income row's label carries no format placeholders
        waitForText("Your income")
        // No text containing "%1" may remain, so a placeholder left unfilled anywhere on screen
        // fails the test.
        assertTrue(compose.onAllNodesWithText("%1", substring = true).fetchSemanticsNodes().isEmpty())
        medical.close()
        openFromHome(502)
        waitForText("Kanya Dee")
        waitForText("#DC502")
        waitForText("12 Sukhumvit 21")
        // The price box shows the order's total price
        waitForText("\u0e3f2400")
        // Without a maps app, "Get direction" only tells so
        compose.onNodeWithText("Get direction").performScrollTo().performClick()
        // No activity in the test package manager handles the directions intent, so the screen
        // shows the not-found toast instead.
        assertEquals(app.getString(R.string.maps_app_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun medicalOrderIsAcceptedThenAdvancedWithTheLocation() {
        openFromHome(501)
        click("Accept")
        waitForText("Take pre-check-in photos")
        // The accept reached the server: the stored order changed, not only the screen.
        assertEquals(1, order(501)["status"].asInt)
        assertEquals(1201, order(501)["selected_professional_id"].asInt)

        // Set before the next order opens, so the coordinates sent with the travel step are known:
        // 13.75 and 100.52.
        locationOn(13.75, 100.52)
        open(504, ServiceType.Medical)
        click("เริ่มเดินทาง")
        click("Confirm")
        // Waits because the step is stored on the server's thread; exactly one history entry is
        // expected.
        waitFor { order(504)["order_status_history"].asJsonArray.size() == 1 }
        val step = order(504)["order_status_history"].asJsonArray[0].asJsonObject
        assertEquals("start_traveling", step["order_status"].asJsonObject["status_name"].asString)
        // The small delta allows for the doubles' trip through JSON.
        assertEquals(13.75, step["latitude"].asDouble, 1e-9)
        assertEquals(100.52, step["longitude"].asDouble, 1e-9)
    }

    @Test
    fun deepCleaningOrderIsAcceptedAfterConfirmingThenStartsTravelling() {
        locationOn(13.76, 100.53)
        openFromHome(502)
        // The dialog's Cancel button sends nothing
        click("Accept")
        assertEquals("Cancel", latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).text)
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        compose.waitForIdle()
        // After Cancel the stored status is still 0.
        assertEquals(0, order(502)["status"].asInt)

        click("Accept")
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click("Start travelling")
        // The first tap only opens the step sheet
        waitForText("Please confirm")
        // Before Confirm the stored status has not moved on, showing the travel step is sent only
        // from the sheet.
        assertEquals("confirm_order", order(502)["deep_cleaning_status"].asString)
        assertEquals(1201, order(502)["professional_id"].asInt)
        click("Confirm")
        waitFor { order(502)["deep_cleaning_status"].asString == "start_traveling" }
        val step = order(502)["deep_cleaning_status_history"].asJsonArray[0].asJsonObject
        assertEquals(13.76, step["latitude"].asDouble, 1e-9)
        assertEquals(100.53, step["longitude"].asDouble, 1e-9)
    }

    @Test
    fun preChecklistIsSubmittedOnceAnsweredAndSigned() {
        open(505, ServiceType.SelmeVio)
        click("Checklist before service")
        waitForText("สภาพห้องก่อนเริ่มงาน")
        // Submit stays disabled until an option is chosen and a signature is drawn; each half
        // alone is checked as not enough.
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        click("ปกติ")
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        // The unmerged tree is searched because the signature hint may be merged into a parent
        // node; a left-to-right swipe draws the stroke.
        compose.onNodeWithText("เซ็นตรงนี้", useUnmergedTree = true).performTouchInput {
            swipe(centerLeft, centerRight, 200)
        }
        waitForEnabled("Submit")
        click("Submit")
        click("Confirm")
        waitForText("Upload photos before service")
        // The answers are stored under form key "7"; the single answer names topic 71 and option
        // 711.
        val form = order(505)["order_deep_cleaning_forms"].asJsonObject["7"].asJsonObject
        val answer = form["answers"].asJsonArray[0].asJsonObject
        assertEquals(71, answer["deep_cleaning_form_topic_id"].asInt)
        assertEquals(711, answer["selected_options"].asJsonArray[0].asInt)
    }

    @Test
    fun deepCleaningOrderWithoutCleaningDateStillShows() {
        // A JSON null is stored for the date before opening, and the screen must still load as far
        // as the customer's name.
        order(505).add("cleaning_date", JsonNull.INSTANCE)
        open(505, ServiceType.SelmeVio)
        waitForText("Suda Chai")
    }

    /** Picks the files in the photo picker the upload button opens. */
    private fun pick(scenario: ActivityScenario<Activity>, vararg files: File) {
        // Takes the picker request the upload button started and answers it with RESULT_OK, as if
        // the picker returned all the files.
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            val data = Intent()
            // The first file creates the ClipData and each later file is added as an item, keeping
            // the order given; at least one file is required, or files[0] throws.
            data.clipData = ClipData.newRawUri("", Uri.fromFile(files[0]))
            files.drop(1).forEach { data.clipData!!.addItem(ClipData.Item(Uri.fromFile(it))) }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        }
    }

    /**
     * Three bytes are written so the file exists with content when uploaded.
     */
    private fun image(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /**
     * Counts the stored photos, treating a missing field as 0.
     */
    private fun photos(id: Int) = order(id)["order_deep_cleaning_photos"]?.asJsonArray?.size() ?: 0

    @Test
    fun photosAreUploadedOneByOneAndRemoved() {
        val scenario = open(506, ServiceType.SelmeVio)
        click("Upload photos before service")
        click("ห้องนั่งเล่น ก่อน")
        click("อัพโหลดรูปภาพ")
        val second = image("b.jpg")
        pick(scenario, image("a.jpg"), second)
        // Deleting the second file after picking makes only its upload fail, so one photo is
        // stored and the retry has a single file to send.
        second.delete()
        waitForEnabled("Upload photos")
        click("Upload photos")
        // The second upload fails: the error dialog shows, and retry sends only that one
        waitForText("Retry")
        assertEquals(1, photos(506))
        // The file is rewritten before Retry so the second attempt can succeed and the count
        // reaches 2.
        second.writeBytes(byteArrayOf(1, 2, 3))
        click("Retry")
        waitFor { photos(506) == 2 }
        waitForText("2 photos")

        // The first of the type's two photos is removed by its corner icon
        click("ห้องนั่งเล่น ก่อน")
        // More than two clickable nodes means the photo tiles and their icons are composed; the
        // click below relies on the first clickable node being the first photo's remove icon.
        waitFor { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 2 }
        compose.onAllNodes(hasClickAction())[0].performClick()
        waitFor { photos(506) == 1 }
        // Back leaves the photo page for the list with the confirm button.
        scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        click("Confirm photos")
        click("Confirm")
        waitForText("Check in")
    }

    @Test
    fun destinationPageStartsNavigationInTheMapsApp() {
        // Registers an activity that handles ACTION_VIEW for the google.navigation scheme, so the
        // navigation intent resolves instead of showing the not-found toast.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.google.android.apps.maps", "Maps"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("com.google.android.apps.maps", "Maps"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        val scenario = openFromHome(501)
        waitForText("1873 Rama IV Rd")
        // Matches the clickable row holding the address, not the plain text node inside it.
        compose.onNode(hasClickAction() and hasText("1873 Rama IV Rd", substring = true)).performClick()
        waitForText("Start navigation")
        waitForText("1873 Rama IV Rd, Chulalongkorn Hospital")
        click("Start navigation")
        scenario.onActivity {
            // The started intent's URI carries the destination's latitude and longitude.
            assertEquals("google.navigation:q=13.7325,100.536", shadowOf(it).nextStartedActivity.data.toString())
        }
    }

    @Test
    fun missingOrderShowsTheErrorAndClosing() {
        // Launched for result so the result code can be read; order 999 is not on the server, so
        // loading fails.
        val scenario = ActivityScenario.launchActivityForResult<Activity>(NewOrderDetailActivity.createIntent(app, 999, ServiceType.Medical))
        waitForText("Something went wrong")
        click("Close")
        // Closing from the error finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
    }

    @Test
    fun withoutLocationPermissionTheTitledDialogShowsAndNothingIsSent() {
        // No location permission is granted in this test, unlike the travel test above.
        open(504, ServiceType.Medical)
        click("เริ่มเดินทาง")
        click("Confirm")
        compose.waitForIdle()
        assertEquals("Allow location access", shadowOf(latestDialog()).title)
        // The history stays empty, so the step was not sent.
        assertEquals(0, order(504)["order_status_history"].asJsonArray.size())
    }

    @Test
    fun phoneTapIsLoggedAndBackReturnsTheCalledOrder() {
        val scenario = ActivityScenario.launchActivityForResult<Activity>(NewOrderDetailActivity.createIntent(app, 505, ServiceType.SelmeVio))
        waitForText("Suda Chai")
        // The phone icon is the first of the customer row's icons, level with the name
        val name = compose.onNodeWithText("Suda Chai").fetchSemanticsNode().boundsInRoot
        // Keeps clickable nodes whose vertical centre lies from the name's top down to its bottom
        // plus twice its height, then takes the leftmost; with top 100, bottom 140 and height 40,
        // centres from 100 to 220 count.
        val phone = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in name.top..name.bottom + name.height * 2 }
            .minBy { it.boundsInRoot.left }.id
        // Matches by semantics id, so exactly that node is clicked even if others share its
        // properties.
        compose.onNode(SemanticsMatcher("phone icon") { it.id == phone }).performClick()
        // Waits until the server has stored the call log for the order.
        waitFor { order(505).has("latest_professional_call_log") }
        scenario.onActivity {
            assertEquals(Intent.ACTION_DIAL, shadowOf(it).nextStartedActivity.action)
            (it as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
        // Back returns RESULT_FIRST_USER and the order's JSON, which now marks the order as
        // called.
        assertEquals(Activity.RESULT_FIRST_USER, scenario.result.resultCode)
        assertTrue(scenario.result.resultData.getStringExtra("responseOrderDetail")!!.contains("\"is_called\":true"))
    }
}
