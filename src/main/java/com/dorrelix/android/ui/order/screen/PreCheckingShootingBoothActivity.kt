/*
 * Opens a full-screen camera capture screen for a given image type, choosing the front or back
 * camera from the caller's request. The companion's start puts the camera direction and image type
 * into the intent as extras and launches it through the caller's ActivityResultLauncher. onCreate
 * reads those extras back, falling back to defaults when either is missing, and turns the
 * direction into a CameraSelector. The composables then nest in a fixed chain: screen surface,
 * camera permission wrapper, scaffold, padded box and finally SelfieComponentContent, each passing
 * the selector and image type down unchanged.
 */
package com.dorrelix.android.ui.order.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ScreenSurface
import timber.log.Timber
import app.ui.components.CameraPermissionWrapper
import ui.order.screen.SelfieComponentContent

class PreCheckingShootingBoothActivity : ComponentActivity() {

    companion object {
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, imageType: String, cameraDirection: String?) {
            val intent = Intent(context, PreCheckingShootingBoothActivity::class.java).apply {
                // An explicit cameraDirection always wins. Only when it is null does the image
                // type decide: "selfie" gives "front" and any other type gives "back", so
                // start(ctx, launcher, "document", null) sends "back".
                val direction = cameraDirection ?: if (imageType == "selfie") "front" else "back"
                putExtra("CAMERA_DIRECTION", direction)
                putExtra("image_type", imageType)
            }
            Timber.tag("SelfieActivity").d("Starting SelfieActivity with camera direction: ${if (imageType == "selfie") "front" else "back"}")
            launcher.launch(intent)
        }
    }

    @Composable
    private fun PreCheckingContent(
        initialCameraDirection: CameraSelector,
        imageType: String
    ) {
        ScreenSurface {
            ShootingBoothScaffoldContent(initialCameraDirection, imageType)
        }
    }

    @Composable
    private fun ShootingBoothScaffoldContent(
        initialCameraDirection: CameraSelector,
        imageType: String
    ) {
        // The scaffold is passed to CameraPermissionWrapper as a content lambda rather than
        // composed directly.
        CameraPermissionWrapper({
            ShootingBoothScaffold(initialCameraDirection, imageType)
        })
    }

    @Composable
    private fun ShootingBoothScaffold(initialCameraDirection: CameraSelector, imageType: String) {
        Scaffold { innerPadding ->
            ShootingBoothBody(initialCameraDirection, imageType, innerPadding)
        }
    }

    @Composable
    private fun ShootingBoothBody(
        initialCameraDirection: CameraSelector,
        imageType: String,
        innerPadding: PaddingValues
    ) {
        // Applying innerPadding keeps the camera content inside the scaffold's insets, since
        // enableEdgeToEdge lets the window draw behind the system bars.
        Box(modifier = Modifier.padding(innerPadding)) {
            SelfieComponentContent(
                cameraSelector = initialCameraDirection,
                imageType = imageType
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        
        // Both extras have defaults, so an intent built without start still opens the front camera
        // for a "selfie".
        val cameraDirectionString = intent.getStringExtra("CAMERA_DIRECTION") ?: "front"
        val imageType = intent.getStringExtra("image_type") ?: "selfie"
        
        Timber.tag("SelfieActivity").d("SelfieActivity started with camera direction: $cameraDirectionString, image type: $imageType")
        
        // Only the exact string "front" maps to the front camera. Any other value, including
        // "back", maps to the back camera.
        val initialCameraDirection = if (cameraDirectionString == "front") CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

        setContent {
            PreCheckingContent(
                initialCameraDirection = initialCameraDirection,
                imageType = imageType
            )
        }
    }
}
