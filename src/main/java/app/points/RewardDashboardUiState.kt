/*
 * Immutable snapshot of the reward dashboard screen, assembled by RewardDashboardViewModel, where
 * every field has a default so an empty state exists before data arrives.
 */
package app.points

import app.enums.RewardInfoModel
import app.rewards.RewardDashboardDto

data class RewardDashboardUiState(
    val rewardsDashboard: RewardDashboardDto = RewardDashboardDto(),
    val isShowModal: Boolean = false,
    val currentModalDetail: RewardInfoModel = RewardInfoModel(),
    val isLoading: Boolean = false,
    val userPoints: Int = 0,
    val sheetState: SheetContentState = SheetContentState()
)
