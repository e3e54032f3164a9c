/*
 * Models the progress of a multi-file upload as idle, per-file progress with an overall fraction,
 * success with a count, or an error.
 */
package app.order.ui

import java.io.File

sealed interface UploadState {
    object UploadIdle : UploadState

    data class UploadProgress(
        val currentIndex: Int,
        val totalCount: Int,
        val currentStep: UploadStatus,
        val overallProgress: Float
    ) : UploadState

    data class UploadSuccess(val uploadedCount: Int) : UploadState
    /**
     * Holds the files not yet uploaded together with orderId and photoTypeId, alongside the
     * counts.
     */
    data class UploadError(
        val message: String,
        val uploadedCount: Int,
        val totalCount: Int,
        val remainingFiles: List<File>,
        val orderId: Int,
        val photoTypeId: Int
    ) : UploadState
}
