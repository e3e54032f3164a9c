package app.order.ui

/**
 * The step an upload is in: still sending, or finished.
 */
enum class UploadStatus {
    UPLOADING,
    DONE,
}
