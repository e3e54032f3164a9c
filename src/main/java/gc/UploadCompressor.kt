/*
 * Compresses image files with the Compressor library and can clear a temp_uploads folder in the
 * cache directory. A failed compression gives null instead of throwing.
 */
package gc

import android.content.Context
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

class UploadCompressor(
    private val context: Context,
) {
    companion object

    fun clearTempUploads() {
        val tempUploadsPath = File(context.cacheDir, "temp_uploads")
        if (tempUploadsPath.exists()) {
            tempUploadsPath.deleteRecursively()
        }
    }

    /**
     * Returns the compressed file, or null on any error other than cancellation. With
     * deleteUncompressed set, the source file is removed in both cases.
     */
    suspend fun compressFile(file: File, deleteUncompressed: Boolean) = try {
        val compressedFile = Compressor.compress(context, file) {
            default(1280, quality = 80)
        }
        if (file.exists() && deleteUncompressed) file.delete()
        compressedFile
    } catch (e: Exception) {
        // This is rethrown before the delete below, so a cancelled call keeps the source file.
        if (e is CancellationException) throw e
        e.printStackTrace()
        if (file.exists() && deleteUncompressed) {
            file.delete()
        }
        null
    }
}
