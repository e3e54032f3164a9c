/*
 * Image entry for a local URI, optional file; each instance without an explicit id gets a fresh
 * random UUID.
 */
package ui.order.components

import android.net.Uri
import java.io.File
import java.util.UUID

internal data class LocalImage(
    override val id: String = UUID.randomUUID().toString(),
    val uri: Uri,
    val file: File? = null,
) : ImageEntry
