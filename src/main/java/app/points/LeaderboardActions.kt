/*
 * Bundles the leaderboard screen's callbacks, each a no-op by default, with a shared all-no-op
 * Default.
 */
package app.points

data class LeaderboardActions(
    val onSelectTab: (Int) -> Unit = {},
    val onSeeRewardClick: () -> Unit = {},
    val gotoCompetitiveGoalInfoScreen: () -> Unit = {}
) {
    companion object {
        val Default = LeaderboardActions()
    }
}
