/*
 * Loads the points dashboard from the repository and publishes it as one UI state flow.
 * Construction starts a load at once; loadPoints and reload first emit Loading, then Success or
 * Error from the fetched result. refreshPoints re-fetches in place, but only from a Success state
 * with a nonzero point count, and flags the refresh while it runs. The point total shown is the
 * shared counter's state flow, not a value from the response, so it can change without any fetch.
 */
package app.points

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RewardCounter
import app.repository.RewardRedemptionService
import app.rewards.GainEntry
import app.rewards.HomeDashboardResponse
import com.dorrelix.android.mUtilities.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PointDashboardViewModel(
    private val pointRepository: RewardRedemptionService,
    private val userHelper: UserPreferences,
    private val userStateService : RewardCounter
) : ViewModel() {
    /**
     * Starts as a first-time Loading, so collectors see a loading state before the initial fetch
     * finishes.
     */
    private val _uiState = MutableStateFlow<PointDashboardUiState>(PointDashboardUiState.Loading(false))
    val uiState: StateFlow<PointDashboardUiState> = _uiState.asStateFlow()

    init {
        loadPoints()
    }

    // Returns the user's own gain entry only when the dashboard's end date changed since it was last stored.
    private fun findOwnTopGain(data: HomeDashboardResponse): GainEntry? {
        val myId = userHelper.getInt("professionalId")
        val myGain = data.gainEntries?.firstOrNull { it.professionalId == myId }
        val prevEndDate = userHelper.getPreviousEndDate()
        // All three checks must pass; when any fails, nothing is stored and null is returned, so a
        // given end date yields the entry at most once.
        return if (myGain != null && prevEndDate != "" && prevEndDate != data.date) {
            userHelper.setPreviousEndDate(data.date)
            myGain
        } else {
            null
        }
    }

    fun loadPoints(isReloading : Boolean = false) {
        // Set before the coroutine starts, so Loading is visible at once; isReloading is passed
        // through unchanged.
        _uiState.value = PointDashboardUiState.Loading(isReloading)
        viewModelScope.launch {
            val result =
                pointRepository.fetchDeliveryAddresses()
            result.fold(
                onSuccess = { data ->
                    _uiState.value = PointDashboardUiState.Success(data = data, points = userStateService.state, ownTopGain = findOwnTopGain(data))
                },
                onFailure = { e ->
                    _uiState.value = PointDashboardUiState.Error("Failed to load data: ${e.message}")
                }
            )
        }
    }

    fun refreshPoints() {
        val currentSuccessState = uiState.value as? PointDashboardUiState.Success
        // Refresh does nothing while loading, after an error, or when the counter reads 0.
        if(currentSuccessState != null && userStateService.state.value != 0) {
            _uiState.value = currentSuccessState.copy(isRefreshingPoint = true)
            viewModelScope.launch {
                try {
                    val result =
                        pointRepository.fetchDeliveryAddresses()
                    result.fold(
                        onSuccess = { data ->
                            _uiState.value = PointDashboardUiState.Success(data = data, points = userStateService.state)
                        },
                        onFailure = { e ->
                            println("Error fetching data in ViewModel: ${e.message}")
                            _uiState.value = PointDashboardUiState.Error("Failed to load data: ${e.message}")
                        }
                    )
                }finally {
                    (uiState.value as? PointDashboardUiState.Success)?.let {
                        // Runs after success, failure or cancellation; it clears the flag only if
                        // the state is still Success, leaving an Error unchanged.
                        _uiState.value = it.copy(isRefreshingPoint = false)
                    }
                }
            }
        }
    }

    fun reload() {
        // Same fetch as loadPoints, with the Loading state marked as a reload.
        loadPoints(true)
    }


}
