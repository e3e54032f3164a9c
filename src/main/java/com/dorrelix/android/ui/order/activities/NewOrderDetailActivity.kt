/*
 * Opens the detail screen for one order. The order id comes from a NotificationData JSON in the
 * "data" extra or from the "orderId" extra, and the service type is chosen the same way. onCreate
 * wires a LocationPermissionManager to two result launchers and three dialog builders, then
 * composes the route screen. The route screen flags changes through markModified, and the back
 * handler reads that flag to decide whether a result goes back to the caller.
 */
package com.dorrelix.android.ui.order.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.answer.ServiceType
import app.order.detail.NewOrderDetailRouteScreen
import app.res.StringIds
import app.screen.ScreenSurface
import app.ui.LocationPermissionManager
import com.dorrelix.android.mModels.NotificationData
import com.dorrelix.android.mModels.ProfessionalCallLog
import com.dorrelix.android.mResponses.ResponseOrderDetail
import com.dorrelix.android.mUtilities.ContextHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Order Detail Screen.
 * Shows the order details and the dialogs used by the location state.
 */
class NewOrderDetailActivity : NewOrderDetailInjectActivity() {

    /**
     * Injected Gson, used to read the notification payload for the service type and to serialize
     * the returned order.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Assigned in setupLocationState, which onCreate calls before setContent, so the composables
     * and launcher callbacks find it set.
     */
    private lateinit var locationState: LocationPermissionManager

    private val locationTracker: ContextHelper by lazy {
        ContextHelper(this)
    }

    /**
     * Set to true only through the markModified lambda from LocationScreen and never reset, so
     * once a change is reported, every later back press returns a result.
     */
    private var orderModified = false
    fun isOrderModified(): Boolean = orderModified

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Must run during onCreate: registerForActivityResult has to be called before the activity
        // is started, and the manager must exist before the composition reads it.
        setupLocationState()

        // --- Read order id from Intent ---
        val orderId: Int?
        if (intent.extras?.containsKey("data") == true) {
            // The data extra holds a NotificationData as JSON; only its orderId is taken here.
            orderId = Gson().fromJson(
                intent.getStringExtra("data"),
                NotificationData::class.java
            ).orderId
        } else {
            // Without the orderId extra, this yields -1 rather than null.
            orderId = intent.getIntExtra("orderId", -1)

        }

        // A parentServiceId of 59 forces SelmeVio. Otherwise the serviceType extra is read by
        // enum name, and an unknown name throws. Medical is the fallback when that extra or all
        // extras are missing.
        val serviceType = intent.extras?.let {
            val notification = gson.fromJson(it.getString("data", ""), NotificationData::class.java)
            // notification may be null, and ?. sends that case to the serviceType extra. An intent
            // built by start has no data extra and takes that path.
            if (notification?.parentServiceId == 59) ServiceType.SelmeVio
            else intent.getStringExtra("serviceType")?.let { t -> ServiceType.valueOf(t) } ?: ServiceType.Medical
        } ?: ServiceType.Medical

        // --- Set Compose UI ---
        setContent {
            ScreenContent(orderId, serviceType)
        }

        // Return the updated order to the caller when it was modified
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Without a change, no result is set, so the caller gets the default
                // RESULT_CANCELED.
                if(isOrderModified()) {
                    val resultIntent = Intent()
                    // The returned order carries only the id, the called flag and an empty
                    // ProfessionalCallLog, not the fetched detail.
                    val responseOrderDetail = ResponseOrderDetail().apply {
                        id = orderId!!
                        setCalled(true)
                        latestProfessionalCallLog = ProfessionalCallLog()
                    }
                    resultIntent.putExtra("responseOrderDetail", gson.toJson(responseOrderDetail))
                    // RESULT_FIRST_USER, not RESULT_OK, marks this result, so callers must check
                    // for that code.
                    setResult(RESULT_FIRST_USER, resultIntent)
                }
                // The registered callback replaces the default back behaviour, so finish is called
                // explicitly on both paths.
                finish()

            }
        })
    }

    /** Sets up location and GPS permission launchers with state manager */
    private fun setupLocationState() {
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { locationState.onPermissionResult(it) }

        // The result code is ignored; runPendingIfGpsEnabled is called on every return from the
        // launched activity.
        val gpsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { locationState.runPendingIfGpsEnabled() }

        // Each dialog lambda receives the action the manager wants run if the user confirms.
        locationState = LocationPermissionManager(
            activity = this,
            permissionLauncher = permissionLauncher,
            gpsLauncher = gpsLauncher,
            showTitledDialog = { showTitledConfirmDialog(it) },
            showWarningDialog = { showWarningDialog(it) },
            showConfirmDialog = { showConfirmDialog(it) }
        )
    }

    /** Basic confirmation dialog */
    private fun showConfirmDialog(onConfirm: () -> Unit) {
        // Not cancelable, so back or an outside tap cannot close it; only confirm or cancel can.
        MaterialAlertDialogBuilder(this).setMessage(resources.getString(StringIds.confirm_message))
            .setCancelable(false).setPositiveButton(
                resources.getString(StringIds.confirm_label)
            ) { dialog, which -> onConfirmClick(onConfirm, dialog, which) }
            .setNegativeButton(resources.getString(StringIds.confirm_cancel_label), ::onCancelClick)
            .show()
    }

    /** Click listeners for confirm/cancel */
    private fun onConfirmClick(onConfirm: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onConfirm()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** Dialogs for titled confirm and warning confirm */
    private fun showTitledConfirmDialog(onConfirm: () -> Unit) {
        // Unlike the basic dialog, this one stays cancelable, so a back press closes it without
        // calling onConfirm.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(StringIds.titled_confirm_title))
            .setMessage(getString(StringIds.titled_confirm_message))
            .setPositiveButton(
                StringIds.titled_confirm_label
            ) { dialog, which -> onConfirmOrderClick(onConfirm, dialog, which) }
            .setNegativeButton(
                StringIds.cancel_label,
                ::onCancelOrderClick
            )
            .show()
    }

    private fun onConfirmOrderClick(onConfirm: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onConfirm()
    }

    private fun onCancelOrderClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showWarningDialog(onConfirm: () -> Unit) {
        // The negative button has no listener, so the dialog just closes and onConfirm is not
        // called.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(StringIds.warning_title))
            .setMessage(getString(StringIds.warning_message))
            .setPositiveButton(
                StringIds.warning_confirm_label
            ) { dialog, which -> onWarningConfirmClick(onConfirm, dialog, which) }
            .setNegativeButton(getString(StringIds.cancel_label), null as DialogInterface.OnClickListener?)
            .show()
    }

    private fun onWarningConfirmClick(onConfirm: () -> Unit, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onConfirm()
    }

    // --- Compose UI ---

    @Composable
    private fun ScreenContent(
        orderId: Int?,
        serviceType: ServiceType
    ) {
        ScreenSurface {
            LocationScreen(orderId, serviceType)
        }
    }

    /** Shows the order detail with the location state */
    @Composable
    private fun LocationScreen(
        orderId: Int?,
        serviceType: ServiceType
    ) {

        // Remembered, so recompositions pass NewOrderDetailRouteScreen the same lambda.
        val markModified = remember(this) { { orderModified = true } }
        // The route screen gets the shared locationState and calls markModified to flag a change
        // for the back handler.
        NewOrderDetailRouteScreen(orderId!!, serviceType, locationState, markModified)
    }

    companion object Companion {

        // Helper method to build the Intent
        private fun buildIntent(context: Context, orderId: Int, serviceType: ServiceType): Intent {
            // The extra keys match those read in onCreate. No data extra is added, so onCreate
            // uses the orderId and serviceType extras.
            return Intent(context, NewOrderDetailActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("serviceType", serviceType.name)
            }
        }

        // Easy way for others to get an Intent without starting it
        fun createIntent(context: Context, orderId: Int, serviceType: ServiceType): Intent {
            return buildIntent(context, orderId, serviceType)
        }

        // Starts the screen directly
        fun start(context: Context, orderId: Int, serviceType: ServiceType) {
            context.startActivity(buildIntent(context, orderId, serviceType))
        }
    }
}
