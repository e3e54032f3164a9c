/*
 * Maps a Uri to a File the app can read. File Uris are used by their path, content Uris are copied
 * into the cache directory under their display name, and any other scheme gives null.
 */
package gc

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

object UriFileResolver {
    private fun queryDisplayName(uri: Uri, context: Context): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // If the column is missing or holds null, the code falls through to the name
                    // built from the path.
                    if (index != -1) cursor.getString(index)?.let { return it }
                }
            }
        }
        val path = uri.path ?: return null
        // This keeps everything after the first slash, e.g. the path /a/b.png gives a/b.png, and
        // resolveFile later keeps only b.png.
        val cut = path.indexOf('/')
        return if (cut == -1) path else path.substring(cut + 1)
    }

    fun resolveFile(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let { return File(it) }
        }
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val contentResolver = context.contentResolver

            // Two Uris with the same display name map to the same cache file, so the later copy
            // overwrites the earlier one.
            val name = queryDisplayName(uri, context) ?: "temp_file_${System.currentTimeMillis()}"

            // Only the last path segment is used so the copy stays inside the cache directory
            val cacheFile = File(context.cacheDir, File(name).name)

            try {
                // A null stream means the provider gave no stream. Exceptions while copying are
                // logged and also lead to null.
                val inputStream = contentResolver.openInputStream(uri) ?: return null

                inputStream.use { input ->
                    val outputStream = FileOutputStream(cacheFile)
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }

                return cacheFile
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
