package ui.order.components

/**
 * A cell of the uploader grid: an image, or the tile that opens the picker.
 */
sealed interface UploadItem {
    data class Entry(val entry: ImageEntry) : UploadItem
    object Add : UploadItem
}
