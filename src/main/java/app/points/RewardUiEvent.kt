package app.points

import app.enums.RewardInfoModel

/**
 * Progress of marking a reward as used, as the detail screen follows it.
 */
sealed interface RewardUiEvent {
    data object Started : RewardUiEvent
    data class Succeeded(val rewardInfo: RewardInfoModel) : RewardUiEvent
    data class Failed(val message: String) : RewardUiEvent
}
