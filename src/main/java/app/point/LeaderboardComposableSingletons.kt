/*
 * Defines a themed navigation host with three type-safe destinations, starting at the leaderboard.
 * The leaderboard screen drives a province ViewModel. From there it navigates either to the top
 * gainer reward screen or to the goal info screen. When it opens the goal info screen, it passes
 * its current reward remark as a route argument, and the info screen reads that argument back from
 * its back stack entry.
 */
package app.point

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.points.LeaderboardActions
import app.points.ProvinceViewModel
import app.points.ProvinceViewModel2
import theme.AppTheme
import ui.point.CompetitiveGoalDetailScreen
import ui.point.RewardScreen
import ui.point.LeaderboardScreen

object LeaderboardComposableSingletons {
    // Themed navigation graph: leaderboard, top gainer reward and competitive goal info screens
    val content: @Composable () -> Unit = {
        AppTheme {
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = LeaderboardRoute) {
                competitiveGoalScreen(navController)
                topGainerRoute()
                rewardRemarkRoute()
            }
        }
    }

    fun NavGraphBuilder.competitiveGoalScreen(navController: NavHostController) = composable<LeaderboardRoute> {
        val vm = hiltViewModel<ProvinceViewModel>()
        // The State object itself is kept rather than its value, so the goal info lambda reads the
        // remark current at click time, not the one from composition.
        val state = vm.uiState.collectAsStateWithLifecycle()
        LeaderboardScreen(
            state = state.value,
            actions = LeaderboardActions(
                onSelectTab = { index ->
                    vm.selectProvince(index)
                },
                onSeeRewardClick = {
                    navController.navigate(route=TopGainerRewardRoute)
                },
                gotoCompetitiveGoalInfoScreen = {
                    navController.navigate(route = CompetitiveGoalInfoRoute(rewardRemark = state.value.rewardRemark))
                }
            )
        )
    }

    fun NavGraphBuilder.topGainerRoute() = composable<TopGainerRewardRoute> {
        // This screen uses a separate ViewModel type, so its province selection comes from
        // ProvinceViewModel2's own flow rather than the leaderboard's.
        val vm = hiltViewModel<ProvinceViewModel2>()
        RewardScreen(
            state = vm.state.collectAsStateWithLifecycle().value,
            selectedProvince = vm.selectedProvince.collectAsStateWithLifecycle().value
        )
    }

    fun NavGraphBuilder.rewardRemarkRoute() = composable<CompetitiveGoalInfoRoute> {
        // The remark is looked up under the route property's name, so it is null when the bundle
        // or the key is absent.
        val args = it.arguments
        CompetitiveGoalDetailScreen(
            description = args?.getString("rewardRemark")
        )
    }
}
