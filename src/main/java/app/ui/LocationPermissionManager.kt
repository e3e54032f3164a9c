package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Runs an action that needs the device's location only once location permission is granted and
 * location is turned on. Without permission the titled dialog leads to the permission request; a
 * refused request leads through the warning dialog to the app's settings. With location off the
 * confirm dialog leads to the location settings. The action waits meanwhile and runs once both
 * hold; it is dropped when either is refused.
 */
class LocationPermissionManager(
    private val activity: Activity,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val gpsLauncher: ActivityResultLauncher<Intent>,
    private val showTitledDialog: (() -> Unit) -> Unit,
    private val showWarningDialog: (() -> Unit) -> Unit,
    private val showConfirmDialog: (() -> Unit) -> Unit,
) {
    private var pendingAction: (() -> Unit)? = null

    fun withLocationAction(action: () -> Unit) {
        pendingAction = action
        if (hasPermission()) {
            runPendingOrAskGps()
        } else {
            showTitledDialog { permissionLauncher.launch(LOCATION_PERMISSIONS) }
        }
    }

    /**
     * Result of the permission request: either location permission is enough.
     */
    fun onPermissionResult(result: Map<String, Boolean>) {
        if (result.values.any { it }) {
            runPendingOrAskGps()
        } else {
            pendingAction = null
            showWarningDialog {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
        }
    }

    /**
     * Called on return from the location settings.
     */
    fun runPendingIfGpsEnabled() {
        if (hasPermission() && isLocationEnabled()) {
            runPending()
        } else {
            pendingAction = null
        }
    }

    private fun runPendingOrAskGps() {
        if (isLocationEnabled()) {
            runPending()
        } else {
            showConfirmDialog { gpsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        }
    }

    private fun runPending() {
        val action = pendingAction ?: return
        pendingAction = null
        action()
    }

    private fun hasPermission(): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun isLocationEnabled(): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    private companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
