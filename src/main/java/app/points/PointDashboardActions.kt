/*
 * Bundles the points dashboard's navigation and refresh callbacks; each defaults to a no-op, and
 * DEFAULT holds the all-default instance.
 */
package app.points

data class PointDashboardActions(
    val gotoPointHistory: () -> Unit = {},
    val gotoRedeemPoint: () -> Unit = {},
    val gotoLeaderboard: () -> Unit = {},
    val gotoRewardClaimed: () -> Unit = {},
    val refreshPoints: () -> Unit = {},
    val reload: () -> Unit = {}
) {
    companion object {
        val DEFAULT = PointDashboardActions()
    }
}
