// Stands in for Compressor (id.zelory:compressor 3.x), which is not served here: writing a bitmap
// back over an image file, with the extension of the format it is written in.
package id.zelory.compressor.constraint

import android.graphics.Bitmap
import java.io.File

internal fun File.compressFormat(): Bitmap.CompressFormat = when (extension.lowercase()) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> Bitmap.CompressFormat.WEBP
    else -> Bitmap.CompressFormat.JPEG
}

private fun Bitmap.CompressFormat.extension(): String = when (this) {
    Bitmap.CompressFormat.PNG -> "png"
    Bitmap.CompressFormat.JPEG -> "jpg"
    else -> "webp"
}

/**
 * Deletes the file and writes the bitmap under the same name with the format's extension.
 */
internal fun overWrite(
    imageFile: File,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = imageFile.compressFormat(),
    quality: Int = 100
): File {
    val result = if (format == imageFile.compressFormat()) {
        imageFile
    } else {
        File("${imageFile.absolutePath.substringBeforeLast(".")}.${format.extension()}")
    }
    imageFile.delete()
    result.parentFile?.mkdirs()
    result.outputStream().use { bitmap.compress(format, quality, it) }
    return result
}
