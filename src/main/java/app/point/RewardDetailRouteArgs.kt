package app.point

import kotlinx.serialization.Serializable

/**
 * The property name rewardId is the argument key RewardDetailViewModel reads from its
 * SavedStateHandle.
 */
@Serializable
data class RewardDetailRouteArgs(
    val rewardId: Int
)
