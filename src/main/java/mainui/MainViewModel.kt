/*
 * Merges unread activity, new-order state and the current profile into one MainUiState exposed as
 * LiveData. One-off reload and navigation events go out through shared flows. Each source is
 * collected in its own coroutine in viewModelScope, so all of them stop when the ViewModel is
 * cleared.
 */
package mainui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ai.summary.AiSummaryRepository
import app.notification.NotificationStateManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(
    private val profileRepository: AiSummaryRepository,
    private val notificationStateManager: NotificationStateManager
) : ViewModel() {

    // Use MutableSharedFlow for events, as they are fire-and-forget.

    // 1. Signal for Fragments to know when to reload data
    private val _reloadSignals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * There is no replay, so an emission made while nothing collects is lost. The one buffered
     * slot lets tryEmit succeed while a collector is still busy.
     */
    val reloadSignals = _reloadSignals.asSharedFlow()

    // 2. Navigation events to a specific tab/fragment
    private val _navigateToFragment = MutableSharedFlow<NavigationEvent>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With a replay of one, a collector that subscribes later still receives the latest event, and
     * every new collector receives it again. DROP_OLDEST keeps only the newest event when the
     * buffer is full.
     */
    val navigationEvent = _navigateToFragment.asSharedFlow()

    // Using a single UiState StateFlow to manage all UI data.
    private val _uiState = kotlinx.coroutines.flow.MutableStateFlow(MainUiState.getDefault())

    // Map the StateFlow to LiveData.
    val uiState: LiveData<MainUiState> = _uiState.asLiveData()

    /**
     * update applies each change as an atomic read-modify-write, so the three collectors can each
     * set their own field without losing another's change.
     */
    init {
        viewModelScope.launch {
            notificationStateManager.unreadActivityFlow().collect { activity ->
                _uiState.update { it.copy(unreadActivities = activity) }
            }
        }
        viewModelScope.launch {
            notificationStateManager.newOrderComingFlow().collect { isLaunch ->
                _uiState.update { it.copy(isNewOrderComing = isLaunch) }
            }
        }
        viewModelScope.launch {
            profileRepository.professionalFlow.collect { profile ->
                _uiState.update { it.copy(userProfile = profile) }
            }
        }
    }
    fun emitNavigateToPointHistory() {
        // tryEmit does not suspend, so these methods can be called from non-suspending code.
        if (!_navigateToFragment.tryEmit(NavigationEvent.NavigateToPointHistory))
            println("Warning: No collector for reload signal or buffer full. NavigationEvent<>")
    }
    fun emitReload() {
        if (!_reloadSignals.tryEmit(Unit))
            println("Warning: No collector for reload signal or buffer full.")
    }
}
