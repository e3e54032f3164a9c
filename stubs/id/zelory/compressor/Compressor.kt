// Stands in for Compressor (id.zelory:compressor 3.x), which is not served here: compress() copies
// the image into the cache and applies the requested constraints to the copy, as the library does.
package id.zelory.compressor

import android.content.Context
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Compressor {

    /**
     * Returns the compressed copy in the cache's "compressor" folder; the original is left as it is.
     * Without a compression block the default constraint applies.
     */
    suspend fun compress(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        compressionPatch: Compression.() -> Unit = { default() }
    ): File = withContext(coroutineContext) {
        val compression = Compression().apply(compressionPatch)
        var result = imageFile.copyTo(
            File(context.cacheDir, "compressor" + File.separator + imageFile.name),
            overwrite = true
        )
        compression.constraints.forEach { constraint ->
            while (!constraint.isSatisfied(result)) {
                result = constraint.satisfy(result)
            }
        }
        result
    }
}
