package app.points

import app.enums.RewardInfoModel

/**
 * Reward changes made on the detail screen that the redemption history follows.
 */
sealed interface PointEvent {
    data class RewardClaimed(val id: Int) : PointEvent
    data class RewardDetailsUpdated(val reward: RewardInfoModel) : PointEvent
}
