/*
 * Gates camera-dependent UI behind the runtime camera permission, showing the wrapped content only
 * once the permission is granted. A remembered permission state starts as Unknown. On the first
 * composition, a direct permission check either moves it to Granted or leaves it Unknown, and
 * Unknown triggers a system request. The launcher callback, a resume observer and the two dialogs
 * are the only places that change the state afterwards, and each change is reported through
 * onResult. A remembered counter of denials and rationale dismissals decides whether a retry shows
 * the rationale dialog, relaunches the system prompt, or treats the denial as permanent.
 */
package app.ui.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dorrelix.android.R
import theme.AppTypography

private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

/**
 * Caps how often the rationale dialog is offered on retry: with counts 1 and 2 the dialog is
 * shown, but from 3 onward onDeniedRetry skips it and launches the system prompt directly.
 */
private const val MAX_RATIONALE_COUNT = 3

/**
 * Composable wrapper that manages camera permission state.
 * Shows permission UI when permission is not granted.
 *
 * @param content Content to show when camera permission is granted
 * @param permissionContent Optional custom content to show when permission is not granted
 * @param onResult Callback with permission result
 */
@Composable
fun CameraPermissionWrapper(
    content: @Composable () -> Unit,
    permissionContent: (@Composable (PermissionState, onRequestPermission: () -> Unit) -> Unit)? = null,
    onResult: ((PermissionState) -> Unit)? = null,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Unknown only exists before the first check or while the first request is pending; no code
    // path assigns Unknown after that.
    var permissionState by remember { mutableStateOf<PermissionState>(PermissionState.Unknown) }
    var showPermissionRationale by remember { mutableStateOf(false) }
    var showSettingsDialog by remember { mutableStateOf(false) }
    // Incremented on each denial result and each rationale dismissal, and never reset, not even
    // after a grant. Because it uses remember rather than rememberSaveable, it is lost when the
    // activity is recreated.
    var rationaleRequestCount by remember { mutableIntStateOf(0) }

    // The callback maps the system's boolean result to a state using the counter; the counter is
    // read before it is incremented.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        permissionState =
            when {
                isGranted -> {
                    PermissionState.Granted
                }

                // The first denial always lands in Denied because the count is still 0. Example:
                // the first deny gives count 0 → Denied and count 1; a second deny with the
                // system's rationale flag false gives count 1 > 0 and no rationale →
                // PermanentlyDenied, count 2.
                rationaleRequestCount > 0 && !shouldShowPermissionRationale(context) -> {
                    rationaleRequestCount++
                    PermissionState.PermanentlyDenied
                }

                else -> {
                    rationaleRequestCount++
                    PermissionState.Denied
                }
            }

        // Fires once for every result the system returns, including repeated denials.
        onResult?.invoke(permissionState)
    }

    // Handle app resume - user might have granted permission in settings
    DisposableEffect(lifecycleOwner) {
        // Covers a grant made in system settings while the app was in the background. This
        // observer only ever moves the state to Granted; a revocation made while the app was in
        // the background does not change it.
        val observer =
            LifecycleEventObserver { _, lifecycleEvent ->
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    // Check if permission was granted while app was in background
                    val status =
                        ContextCompat.checkSelfPermission(
                            context,
                            CAMERA_PERMISSION,
                        )
                    // The second condition stops onResult from firing again on every resume once
                    // the state is already Granted.
                    if (status == PackageManager.PERMISSION_GRANTED && permissionState != PermissionState.Granted) {
                        permissionState = PermissionState.Granted
                        onResult?.invoke(permissionState)
                    }
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returning the remover as the effect result detaches the observer when the wrapper leaves
        // composition or lifecycleOwner changes. The lambda keeps the onResult it captured at that
        // time, because the effect is keyed only on lifecycleOwner.
        LifecycleObserverRemover(lifecycleOwner, observer)
    }

    // Initial permission check
    val currentPermission = checkCameraPermission(context)
    // Runs on every recomposition but assigns only while the state is Unknown. A non-granted check
    // result is itself Unknown, so the state stays Unknown, onResult receives Unknown, and the
    // Unknown branch below starts the system request.
    if (permissionState == PermissionState.Unknown) {
        permissionState = currentPermission
        onResult?.invoke(permissionState)
    }

    // Handle different permission states
    when (permissionState) {
        PermissionState.Granted -> {
            // Permission granted - show camera content
            content()
        }

        PermissionState.Denied -> {
            if (permissionContent != null) {
                // Custom content gets the current state plus a request lambda; for Denied that
                // lambda follows the same retry rules as the default screen.
                permissionContent(permissionState) {
                    // Passes the counter value read during this composition, not a live reference.
                    onDeniedRetry(context, permissionLauncher, rationaleRequestCount, { showPermissionRationale = it })
                }
            } else {
                PermissionDeniedContent(
                    onRetry = {
                        onDeniedRetry(context, permissionLauncher, rationaleRequestCount, {
                            showPermissionRationale = it
                        })
                    },
                )
            }
        }

        PermissionState.PermanentlyDenied -> {
            if (permissionContent != null) {
                // In the permanently denied state, the system prompt would no longer appear, so
                // the request lambda opens the settings dialog instead of relaunching.
                permissionContent(permissionState) {
                    showSettingsDialog = true
                }
            } else {
                PermanentlyDeniedContent(onOpenSettings = { showSettingsDialog = true })
            }
        }

        PermissionState.Unknown -> {
            // Initial state - launch permission request
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the prompt launches once each time this branch enters
                // composition, and not on every recomposition.
                permissionLauncher.launch(CAMERA_PERMISSION)
            }
        }
    }

    // Show permission rationale dialog
    if (showPermissionRationale) {
        // Confirm relaunches the system prompt, whose result goes through the launcher callback.
        // Dismiss, including a back press or outside tap, keeps the state Denied but still
        // increments the counter, so repeated dismissals eventually push retries past the dialog.
        PermissionRationaleDialog(
            onConfirm = {
                showPermissionRationale = false
                permissionLauncher.launch(CAMERA_PERMISSION)
            },
            onDismiss = {
                showPermissionRationale = false
                permissionState = PermissionState.Denied
                rationaleRequestCount++
                onResult?.invoke(permissionState)
            },
        )
    }

    // Show settings dialog when permission is permanently denied
    if (showSettingsDialog) {
        // Confirm leaves the app for its settings screen; a grant made there is picked up by the
        // ON_RESUME observer. Dismiss only hides the dialog and leaves the state
        // PermanentlyDenied.
        SettingsNavigationDialog(
            onConfirm = {
                showSettingsDialog = false
                openAppSettings(context)
            },
            onDismiss = {
                showSettingsDialog = false
            },
        )
    }
}

/**
 * Decides what a retry from the Denied state does. The dialog is shown only when at least one
 * denial has happened, the system still advises a rationale, and the count is below the cap.
 * Examples: count 0 → launch; count 2 with the rationale flag set → dialog; count 3 with the
 * rationale flag set → launch; rationale flag false → launch.
 */
private fun onDeniedRetry(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    rationaleRequestCount: Int,
    setShowRationale: (Boolean) -> Unit,
) {
    // shouldShowPermissionRationale returns false for a non-Activity context, so in that case this
    // always falls through to a direct launch.
    if (rationaleRequestCount > 0 && shouldShowPermissionRationale(context)) {
        if (rationaleRequestCount < MAX_RATIONALE_COUNT) {
            setShowRationale(true)
        } else {
            permissionLauncher.launch(CAMERA_PERMISSION)
        }
    } else {
        permissionLauncher.launch(CAMERA_PERMISSION)
    }
}

/**
 * Content for permanently denied state.
 */
@Composable
private fun PermanentlyDeniedContent(onOpenSettings: () -> Unit) {
    // The default screen for the permanent case has a title, a message and a single button that
    // opens the settings dialog.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
            Text(
                text = stringResource(R.string.camera_permission_permanently_denied_title),
                style = AppTypography.textStyle().copy(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.camera_permission_permanently_denied_message),
                style = AppTypography.textStyle().copy(
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                ),
            )

            Spacer(modifier = Modifier.height(32.dp))

        filledButton(onClick = onOpenSettings, text = stringResource(R.string.open_settings))
    }
}

/**
 * Content for denied state (can retry).
 */
@Composable
private fun PermissionDeniedContent(onRetry: () -> Unit) {
    // The default screen for a retryable denial has a title, a message and a retry button that
    // goes through onDeniedRetry.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
            Text(
                text = stringResource(R.string.camera_permission_denied_title),
                style = AppTypography.textStyle().copy(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.camera_permission_denied_message),
                style = AppTypography.textStyle().copy(
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                ),
            )

            Spacer(modifier = Modifier.height(32.dp))

        filledButton(
            onClick = onRetry,
            modifier = Modifier.width(200.dp),
            text = stringResource(R.string.try_again),
        )
    }
}

/**
 * Dialog to explain why camera permission is needed.
 */
@Composable
private fun PermissionRationaleDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the card's own 320dp width decide the dialog
    // size. Any dismiss request routes to onDismiss, which the caller treats as a refusal.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier.width(320.dp).padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                    Text(
                        text = stringResource(R.string.camera_permission_rationale_title),
                        style = AppTypography.textStyle().copy(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        ),
                    )

                    Text(
                        text = stringResource(R.string.camera_permission_rationale_message),
                        style = AppTypography.textStyle().copy(
                            color = Color.Gray,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )

                filledButton(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.allow),
                )

                outlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cancel),
                    borderColor = Color.Gray,
                    contentColor = Color.Gray,
                )
            }
        }
    }
}

/**
 * Dialog to guide user to app settings.
 */
@Composable
private fun SettingsNavigationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The layout is the same as the rationale dialog, but here dismissing only closes it without
    // changing permission state.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier.width(320.dp).padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                    Text(
                        text = stringResource(R.string.camera_permission_settings_title),
                        style = AppTypography.textStyle().copy(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        ),
                    )

                    Text(
                        text = stringResource(R.string.camera_permission_settings_message),
                        style = AppTypography.textStyle().copy(
                            color = Color.Gray,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )

                filledButton(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.settings_dialog_confirm),
                )

                outlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.settings_dialog_dismiss),
                    borderColor = Color.Gray,
                    contentColor = Color.Gray,
                )
            }
        }
    }
}

/**
 * Checks if camera permission is granted.
 */
private fun checkCameraPermission(context: Context): PermissionState {
    val status =
        ContextCompat.checkSelfPermission(
            context,
            CAMERA_PERMISSION,
        )

    // Anything other than granted maps to Unknown instead of Denied, because a denial cannot be
    // told apart from never having asked until a request returns.
    return when (status) {
        PackageManager.PERMISSION_GRANTED -> PermissionState.Granted
        else -> PermissionState.Unknown // Will be Denied or PermanentlyDenied after request
    }
}

/**
 * Opens app settings so user can manually grant permission.
 */
private fun openAppSettings(context: Context) {
    // A "package" URI built from this app's package name makes the system open this app's details
    // page, where permissions can be changed.
    val intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
    context.startActivity(intent)
}

/**
 * Checks if we should show permission rationale.
 */
private fun shouldShowPermissionRationale(context: Context): Boolean =
    when (context) {
        is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(context, CAMERA_PERMISSION)
        else -> false
    }
