/*
 * Holds the three callbacks a reward detail screen can trigger; each defaults to a function that
 * does nothing, so callers override only what they need.
 */
package app.points

import android.content.Intent

data class RewardDetailActions(
    val markRewardAsUsed: () -> Unit = ::noOpMarkRewardAsUsed,
    val gotoSeeRewardClaimed: (String, Boolean) -> Unit = ::noOpGotoSeeRewardClaimed,
    val gotoActivity: (Intent) -> Unit = ::noOpGotoActivity,
) {
    companion object {
        private fun noOpMarkRewardAsUsed() {}
        private fun noOpGotoSeeRewardClaimed(status: String, isHistory: Boolean) {}
        private fun noOpGotoActivity(intent: Intent) {}
        /**
         * Shared instance with every callback left as a no-op.
         */
        val DEFAULT = RewardDetailActions()
    }
}
