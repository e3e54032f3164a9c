/*
 * Loads one reward's details using the "rewardId" saved-state argument and publishes them as a
 * single UI state built from three separate state flows. On creation it fetches the reward, trying
 * up to three times ten seconds apart while the call fails or the reward is still PENDING.
 * specifyDeliveryAddress calls the repository and then reloads, broadcasting the refreshed details
 * on the point event bus. markRewardAsUsed reports progress through a shared event flow and
 * announces the claim on the same bus.
 */
package app.points

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enums.RewardInfoModel
import app.enums.VoucherStatus
import app.repository.RewardApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RewardDetailViewModel(
    private val pointRepository: RewardApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing argument leaves this null, and every repository call then falls back to id 0.
     */
    private val rewardId: Int? = savedStateHandle.get<Int>("rewardId")
    private val detailsState = MutableStateFlow<RewardInfoModel?>(null)
    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow<String?>(null)
    private val eventFlow = MutableSharedFlow<RewardUiEvent>()
    /**
     * Any change to one of the three flows rebuilds the state; the upstream is kept alive for five
     * seconds after the last collector leaves.
     */
    val uiState: StateFlow<RewardDetailUiState> = combine(
        loadingState,
        errorState,
        detailsState,
    ) { isLoading, errorMessage, details ->
        RewardDetailUiState(
            isLoading = isLoading,
            details = details,
            error = errorMessage,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RewardDetailUiState())

    /**
     * The flow has no replay, so events emitted while nothing collects are dropped.
     */
    val markAsUsedEvent: RewardDetailEvents = RewardDetailEvents(markAsUsedEvent = eventFlow.asSharedFlow())

    init {
        loadReward()
    }

    /**
     * The flag is true only when reloading after a delivery address was specified.
     */
    private fun loadReward(isFromSpecifyAddress: Boolean = false) {
        viewModelScope.launch {
            loadingState.value = true
            var attempt = 0
            val maxAttempts = 3
            var shouldRetry = true
            // With a reward that stays PENDING, attempts run at 0s, 10s and 20s, then stop with
            // the pending details shown.
            var delayTime = 10_000L
            // Reload while the reward is still pending, waiting between attempts.
            while (attempt < maxAttempts && shouldRetry) {
                // The first attempt runs immediately.
                if (attempt > 0) delay(delayTime)
                val result = pointRepository.getRewardDetails(rewardId ?: 0)
                result.fold(
                    onSuccess = {
                        detailsState.value = it
                        errorState.value = null
                        loadingState.value = false
                        shouldRetry = detailsState.value?.rewardStatus == VoucherStatus.PENDING
                        if (isFromSpecifyAddress) {
                            // Other screens learn about the new status only on this path.
                            detailsState.value?.let { PointEventBus.send(PointEvent.RewardDetailsUpdated(it)) }
                        }
                    },
                    onFailure = {
                        Log.d("RewardDetailViewModel", "Error on attempt ${attempt + 1}: ${it.message}")
                        if (attempt == maxAttempts - 1) {
                            detailsState.value = null
                            errorState.value = it.message
                            loadingState.value = false
                        }
                    }
                )
                attempt++
            }
        }
    }

    fun specifyDeliveryAddress() {
        // Read before launching, so a null id becomes 0 here.
        val id = rewardId ?: 0
        viewModelScope.launch {
            loadingState.value = true
            // Loading stays set on success because loadReward takes it over.
            val result = pointRepository.specifyDeliveryAddress(id)
            result.fold(
                onSuccess = { loadReward(true) },
                onFailure = {
                    errorState.value = it.message
                    loadingState.value = false
                }
            )
        }
    }

    fun markRewardAsUsed() {
        val id = rewardId ?: 0
        viewModelScope.launch {
            // Emitted before the request, so the screen can show progress.
            eventFlow.emit(RewardUiEvent.Started)
            val result = pointRepository.markRewardAsUsed(id)
            result.fold(
                onSuccess = { response ->
                    if (response != null) {
                        eventFlow.emit(RewardUiEvent.Succeeded(response))
                        // A missing id on the response is sent as 0.
                        PointEventBus.send(PointEvent.RewardClaimed(response.id ?: 0))
                    }
                },
                onFailure = { throwable ->
                    Log.d("RewardDetailViewModel", "Error: ${throwable.message}")
                    eventFlow.emit(RewardUiEvent.Failed(throwable.message ?: ""))
                }
            )
        }
    }
}
