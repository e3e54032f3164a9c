/*
 * Describes the dashboard screen as loading, loaded or failed; Success carries the response, a
 * live points flow, a refreshing flag and an optional own gain entry.
 */
package app.points

import app.rewards.GainEntry
import app.rewards.HomeDashboardResponse
import kotlinx.coroutines.flow.StateFlow

sealed interface PointDashboardUiState {
    data class Loading(val isReloading: Boolean) : PointDashboardUiState
    data class Success(val data: HomeDashboardResponse = HomeDashboardResponse.empty(), val points: StateFlow<Int>, val isRefreshingPoint : Boolean = false, val ownTopGain: GainEntry? = null) : PointDashboardUiState
    data class Error(val message: String) : PointDashboardUiState
}
