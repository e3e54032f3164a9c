/*
 * Drives an order photo screen. It loads an order's photo types into one state flow, deletes
 * single photos, and uploads a batch of images one by one with progress, error and retry states in
 * a second flow. Only one upload job runs at a time, and retry resumes from the files and count
 * saved in the error state. One-shot events tell the UI when an upload finished or failed.
 */
package app.order.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import gc.UploadCompressor
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhotoUploadViewModel(
    private val orderRepository: OrderRepository,
    private val uploadImageManager: UploadCompressor
) : ViewModel() {

    private val mutableState = MutableStateFlow<OrderListState>(OrderListState.OrderListInitial)
    val state: StateFlow<OrderListState> = mutableState.asStateFlow()

    private val mutableUploadState = MutableStateFlow<UploadState>(UploadState.UploadIdle)
    val uploadState: StateFlow<UploadState> = mutableUploadState.asStateFlow()

    /**
     * One spare buffer slot lets an event be emitted without waiting for a slow collector.
     */
    private val events = MutableSharedFlow<UploadEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    /**
     * Shared by startUpload and retryUpload so neither launches while an upload is still active.
     */
    private var uploadJob: Job? = null

    // startIndex is the number of images already uploaded by an earlier attempt
    private suspend fun uploadImages(
        orderId: Int,
        photoTypeId: Int,
        images: List<File>,
        startIndex: Int
    ) {
        // Earlier uploads count toward the total, so with 2 done and 3 remaining the total is 5
        // and progress starts at 2 of 5.
        val total = images.size + startIndex
        var uploaded = startIndex

        for ((i, original) in images.withIndex()) {
            val globalI = startIndex + i

            mutableUploadState.update {
                // Progress before sending an image, e.g. index 2 of 5 gives 0.4.
                UploadState.UploadProgress(globalI, total, UploadStatus.UPLOADING, globalI.toFloat() / total)
            }

            // If compression yields null, the original file is uploaded instead; the original is
            // kept either way.
            val file = uploadImageManager.compressFile(original, deleteUncompressed = false) ?: original
            val error = orderRepository.uploadDeepCleaningPhotos(orderId, photoTypeId, listOf(file)).exceptionOrNull()
            if (error != null) {
                mutableUploadState.update {
                    // Keeps the failed image and every image after it, plus the count uploaded so
                    // far, which retryUpload passes back as startIndex.
                    UploadState.UploadError(
                        error.message ?: "unexpected error",
                        uploaded,
                        total,
                        images.subList(i, images.size),
                        orderId,
                        photoTypeId
                    )
                }
                events.emit(UploadEvent.ShowUploadFailed)
                return
            }

            uploaded++

            mutableUploadState.update {
                UploadState.UploadProgress(globalI, total, UploadStatus.UPLOADING, (globalI + 1f) / total)
            }
        }

        // The DONE state stays visible for one second before success is published and the state
        // returns to idle.
        mutableUploadState.update { UploadState.UploadProgress(total - 1, total, UploadStatus.DONE, 1f) }
        delay(1000L)
        mutableUploadState.update { UploadState.UploadSuccess(uploaded) }
        events.emit(UploadEvent.ShowUploadComplete)
        mutableUploadState.update { UploadState.UploadIdle }
        uploadImageManager.clearTempUploads()
    }

    fun setSelected(orderId: Int, isSelected: Boolean) {
        viewModelScope.launch {
            mutableState.update { OrderListState.OrderListLoading }

            // isSelected marks the post-check-in photos, so the pre-checklist flag is its opposite.
            orderRepository.fetchDeepCleaningPhotos(orderId, !isSelected).fold(
                onSuccess = { response ->
                    mutableState.update {
                        // A null photo type list is shown as an empty list.
                        OrderListState.OrderListLoaded(response.photoTypes.orEmpty())
                    }
                },
                onFailure = { throwable ->
                    mutableState.update {
                        OrderListState.OrderListFailed(throwable.message ?: "unexpected error")
                    }
                }
            )
        }
    }

    fun deleteDeepCleaningPhoto(orderId: Int, fileId: Int) {
        viewModelScope.launch {
            orderRepository.deleteDeepCleaningPhoto(orderId, fileId)
        }
    }

    fun retryUpload() {
        val state = mutableUploadState.value
        // Retry needs a stored error and no running job; otherwise the call does nothing.
        if (state is UploadState.UploadError && uploadJob?.isActive != true) {
            uploadJob = viewModelScope.launch {
                uploadImages(state.orderId, state.photoTypeId, state.remainingFiles, state.uploadedCount)
            }
        }
    }

    fun startUpload(orderId: Int, photoTypeId: Int, images: List<File>) {
        if (uploadJob?.isActive != true) {
            uploadJob = viewModelScope.launch {
                uploadImages(orderId, photoTypeId, images, 0)
            }
        }
    }

    fun cancelUpload() {
        uploadJob?.cancel()
        // The state is reset here because a cancelled job skips its own reset to idle and its
        // cleanup.
        mutableUploadState.update { UploadState.UploadIdle }
        uploadImageManager.clearTempUploads()
    }
}
