package app.order.ui

/**
 * One-off results of a photo upload for the screen to react to.
 */
sealed interface UploadEvent {
    object ShowUploadFailed : UploadEvent
    object ShowUploadComplete : UploadEvent
}
