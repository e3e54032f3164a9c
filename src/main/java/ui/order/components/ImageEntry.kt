package ui.order.components

/**
 * An image in an uploader: one picked on the device or one already on the server.
 */
sealed interface ImageEntry {
    val id: String
}
