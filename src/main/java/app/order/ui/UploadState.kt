package app.order.ui

sealed interface UploadState {
    object UploadIdle : UploadState

    data class Uploading(
        val currentIndex: Int,
        val totalCount: Int,
        val currentStep: UploadStatus,
        val overallProgress: Float
    ) : UploadState

    data class Success(val uploadedCount: Int) : UploadState
    /**
     * Error keeps the counts, the files not yet uploaded, and the order and photo type.
     */
    data class Error(
        val message: String,
        val uploadedCount: Int,
        val totalCount: Int,
        val remainingFiles: List<Any>,
        val orderId: Int,
        val photoTypeId: Int
    ) : UploadState
}
