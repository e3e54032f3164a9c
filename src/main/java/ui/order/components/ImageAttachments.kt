/*
 * Keeps an observable list of image entries capped at maxCount, adding local images resolved from
 * URIs off the main thread and reporting removed remote entries through a callback.
 */
package ui.order.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import gc.UriFileResolver
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageAttachments(
    initialImages: List<ImageEntry>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val maxCount: Int,
    private val onDeleteRemote: (RemoteImage) -> Unit
) {
    private val imageList = mutableStateListOf<ImageEntry>().apply { addAll(initialImages) }

    val images: List<ImageEntry> get() = imageList

    fun addUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        // Resolution runs on IO, and URIs that do not resolve to a file are dropped.
        scope.launch(Dispatchers.IO) {
            val files = uris.mapNotNull { uri ->
                UriFileResolver.resolveFile(context, uri)?.let { file ->
                    LocalImage(uri = uri, file = file)
                }
            }

            withContext(Dispatchers.Main) {
                // Room is measured on Main at insert time, so with 3 entries and maxCount 5 only
                // the first 2 resolved files are added and the rest are discarded.
                val allowed = maxCount - imageList.size
                if (allowed > 0) {
                    imageList.addAll(files.take(allowed))
                }
            }
        }
    }

    fun removeItem(item: ImageEntry) {
        imageList.remove(item)
        // Only remote entries trigger onDeleteRemote, while local ones are just dropped from the
        // list.
        if (item is RemoteImage) {
            onDeleteRemote(item)
        }
    }

    val files: List<File>
        get() = imageList.filterIsInstance<LocalImage>().mapNotNull { it.file }

    val isFull: Boolean get() = imageList.size >= maxCount
}
