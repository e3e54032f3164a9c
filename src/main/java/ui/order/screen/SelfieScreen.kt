/*
 * Shows a CameraX preview bound through CameraViewModel, with an optional face and logo guide
 * overlay and a shutter button. Pressing the shutter creates a timestamped JPEG in the app's
 * external pictures directory and asks the view model's ImageCapture to save into it. On success,
 * the file path and image type go back to the calling activity as its result, and the activity
 * finishes. Failures are logged and shown as a toast. The preview appears only after the view
 * model publishes a surface request, so bindCamera has to run first.
 */
package ui.order.screen

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.camera.compose.CameraXViewfinder
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.AppTypography
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SelfieComponentContent - Shared composable for camera preview and capture.
 */
@Composable
fun SelfieComponentContent(
    cameraSelector: CameraSelector,
    imageType: String,
) {
    // This may be null; captureImage then still saves the image, but sets no result and closes
    // nothing.
    val activity = LocalActivity.current
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so bindCamera
    // and getImageCapture act on the same object across recompositions.
    val viewModel: CameraViewModel = viewModel()
    // Collected in a lifecycle-aware way; it stays null until the view model has a request to
    // publish.
    val surfaceRequest by viewModel.surfaceRequest.collectAsStateWithLifecycle()
    val appContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // bindCamera จะ trigger ทุกครั้งที่ lifecycleOwner เปลี่ยน
    LaunchedEffect(lifecycleOwner) {
        // The application context keeps the binding off the activity context, and cameraSelector
        // is not an effect key, so changing only the selector does not rebind.
        viewModel.bindCamera(appContext.applicationContext, lifecycleOwner, cameraSelector)
    }

    // Until a surface request arrives, nothing is drawn at all.
    if (surfaceRequest != null) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the preview all the height left after the fixed 80dp bottom bar.
            Box(Modifier.weight(1f)) {
                // Camera preview
                CameraXViewfinder(
                    surfaceRequest = surfaceRequest!!,
                    modifier = Modifier
                )
                // Selfie overlay (only for selfie images)
                if (imageType == "selfie") {
                    // Declared after the viewfinder, so it draws on top of it inside the Box.
                    SelfieOverlay()
                }
            }
            // Bottom bar with shutter button only
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(Color.Black)
            ) {
                // Shutter/Capture button - circular button
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(56.dp)
                        .clickable { captureImage(viewModel, imageType, activity, appContext) }
                        .background(Color.White, CircleShape)
                )
            }
        }
    }
}

/**
 * Overlays two layers of the same size: a Canvas draws the oval, and a separate layout reserves
 * matching space so the captions line up with it.
 */
@Composable
fun SelfieOverlay() {
    Box(modifier = Modifier.fillMaxSize()) {
        // --- วงกลมกลาง ---
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Alpha 0.64 keeps the camera image visible through the frame.
            val frameColor = Color(0xFF00DB24).copy(alpha = 0.64f)
            val frameWidth = 160.dp.toPx()
            val frameHeight = 212.dp.toPx()
            // The oval is centred horizontally; for example, on a 360dp-wide canvas, left = (360 -
            // 160) / 2 = 100dp.
            val frameSize = Size(frameWidth, frameHeight)
            // Horizontally centered, 32dp from the top
            val frameLeft = (size.width - frameSize.width) / 2f
            // This must match padding(top = 32.dp) and the 160 by 212 Spacer in the column below;
            // changing only one of them moves the caption off the oval.
            val frameTop = 32.dp.toPx()
            // The stroke is centred on the oval's edge, so 2dp of it falls outside the 160 by 212
            // bounds.
            val frameStroke = Stroke(width = 4.dp.toPx())
            drawOval(
                color = frameColor,
                topLeft = Offset(frameLeft, frameTop),
                size = frameSize,
                style = frameStroke
            )
        }
        // Both child columns take weight 1f, which splits the height equally between the face
        // guide and the logo guide.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Face guide: space for the frame drawn above, then its caption
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An invisible placeholder the size of the drawn oval, so the caption lands
                // beneath it.
                Spacer(Modifier.width(160.dp).height(212.dp))
                // With spacedBy(8.dp) on both sides, the gap between the placeholder and the
                // caption is 8 + 8 + 8 = 24dp.
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "ตำแหน่งใบหน้าที่เหมาะสม",
                    style = AppTypography.titleStyle().copy(color = Color.White, fontSize = 14.sp)
                )
            }
            // Logo guide near the bottom
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 96.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An outline in the same colour and stroke width as the oval, held 96dp above the
                // bottom of the overlay by Arrangement.Bottom.
                Box(
                    modifier = Modifier
                        .width(205.dp)
                        .height(72.dp)
                        .border(
                            4.dp,
                            Color(0xFF00DB24).copy(alpha = 0.64f),
                            RoundedCornerShape(14.dp)
                        )
                )
                // This column has no spacedBy, so this Spacer alone provides the 8dp gap.
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "ตำแหน่งโลโก้ Sparkle ที่เหมาะสม",
                    style = AppTypography.titleStyle().copy(color = Color.White, fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * Create a temporary image file for camera capture
 */
@Throws(IOException::class)
fun createImageFile(context: android.content.Context): File {
    // Locale.US keeps the digits ASCII whatever the device locale; createTempFile adds its own
    // suffix, so two captures in the same second get different names.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    // Returns null when external storage is unavailable, and createTempFile then falls back to the
    // default temporary directory.
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        "JPEG_${timeStamp}_",
        ".jpg",
        storageDir
    )
}

/**
 * Capture image and save to file
 */
private fun captureImage(
    viewModel: CameraViewModel,
    imageType: String,
    activity: Activity?,
    context: android.content.Context
) {
    // Catches only synchronous failures, such as file creation or capture setup; failures during
    // the save itself arrive through onError.
    try {
        val imageFile = createImageFile(context)
        Timber.tag("SelfieActivity").d("Capturing image to: ${imageFile.absolutePath}")
        // Ensure directory exists
        if (imageFile.parentFile?.exists() != true) {
            imageFile.parentFile?.mkdirs()
        }
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build()
        // Saving runs asynchronously, and the callbacks run on the main executor so they can touch
        // the activity and show toasts.
        viewModel.getImageCapture().takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Timber.tag("SelfieActivity").d("Image saved successfully: ${imageFile.absolutePath}")
                    Timber.tag("SelfieActivity").d("File exists: ${imageFile.exists()}, size: ${imageFile.length()} bytes")
                    // The result carries the saved file's absolute path and the imageType given to
                    // this screen, under these two keys.
                    val resultIntent = Intent().apply {
                        putExtra("image_path", imageFile.absolutePath)
                        putExtra("image_type", imageType)
                    }
                    // With a null activity, no result is returned and the screen stays open.
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                }
                // The screen stays open after an error, so the shutter can be pressed again.
                override fun onError(exception: ImageCaptureException) {
                    Timber.tag("SelfieActivity").e(exception, "Failed to capture image")
                    Toast.makeText(
                        context,
                        "Failed to capture image: ${exception.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    } catch (e: Exception) {
        // Errors thrown before takePicture starts surface here, for example an IOException from
        // createImageFile.
        Timber.tag("SelfieActivity").e(e, "Exception in captureImage")
        Toast.makeText(
            context,
            "Error capturing image: ${e.message}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
