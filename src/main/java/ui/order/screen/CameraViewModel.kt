/*
 * Holds one camera preview and one still-capture use case and binds both to a lifecycle for as
 * long as a coroutine runs. The preview's surface provider pushes each new surface request into a
 * state flow, which the UI collects to render frames. bindCamera suspends until its coroutine is
 * cancelled, then unbinds every use case from the provider.
 */
package ui.order.screen

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CameraViewModel : ViewModel() {

    private val surfaceRequests = MutableStateFlow<SurfaceRequest?>(null)
    val surfaceRequest: StateFlow<SurfaceRequest?> = surfaceRequests

    private val preview = Preview.Builder().build().apply {
        setSurfaceProvider { newSurfaceRequest ->
            surfaceRequests.value = newSurfaceRequest
        }
    }

    private val imageCapture = ImageCapture.Builder().build()

    suspend fun bindCamera(context: Context, lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector) {
        val cameraProvider = ProcessCameraProvider.awaitInstance(context)

        try {
            // A bind failure is logged and toasted but not rethrown, so the call still waits for
            // cancellation below.
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
            Log.e("CameraBinding", "Failed to bind camera", e)
            Toast.makeText(context, "Failed to bind camera", Toast.LENGTH_SHORT).show()
        }

        try {
            // Cancelling the caller's coroutine is the only way past this point; the finally block
            // then unbinds.
            awaitCancellation()
        } finally {
            cameraProvider.unbindAll()
        }
    }

    fun getImageCapture(): ImageCapture = imageCapture
}
