package gc

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun ImageBitmap.createImagePart(context: Context, partName: String, fileName: String = "temp_file_${System.currentTimeMillis()}.png"): MultipartBody.Part {
    val bitmap = asAndroidBitmap()
    val file = File(context.cacheDir, fileName).also {
        // If the name already exists this returns false, and FileOutputStream then overwrites the
        // old contents anyway.
        it.createNewFile()
        FileOutputStream(it).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
    }
    // The part reads the cached file, so the file must not be deleted before the request body is
    // sent.
    val body = file.asRequestBody("image/*".toMediaType())
    return MultipartBody.Part.createFormData(partName, file.name, body)
}
