/*
 * Serializable navigation route carrying an optional reward remark to the goal detail screen.
 */
package app.point

import kotlinx.serialization.Serializable

@Serializable
data class CompetitiveGoalInfoRoute(
    val rewardRemark:String? = null
)
