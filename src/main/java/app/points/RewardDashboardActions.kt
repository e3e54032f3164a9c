/*
 * Bundles the reward dashboard's callbacks. Every parameter defaults to a no-op, so DEFAULT and
 * partial instances need no handlers.
 */
package app.points

import app.enums.RewardInfoModel

data class RewardDashboardActions(
    val onToggleModal: (Boolean, RewardInfoModel?) -> Unit = { _, _ -> },
    val gotoRewardDetailScreen: (RewardInfoModel) -> Unit = { },
    val gotoRewardHistory: () -> Unit = {},
    val claimReward:(Int) -> Unit={},
    val reloadRewardDetail: () -> Unit = {},
    ) {
    companion object {
        val DEFAULT = RewardDashboardActions()
    }
}
