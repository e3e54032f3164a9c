/*
 * Hosts a navigation graph for redeeming points that starts at the reward dashboard and leads to
 * point history, reward detail and a web view for claimed rewards. Each destination gets its own
 * Hilt view model scoped to its back stack entry and collects that view model's UI state. Its
 * action lambdas either call the view model or navigate through the one shared NavHostController.
 * Only previewLambda is public, and it shows the whole flow under AppTheme.
 */
package app.point

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.points.RewardDashboardActions
import app.points.RewardDashboardEvents
import app.points.RewardDashboardViewModel
import app.points.RewardDetailActions
import app.points.RewardDetailViewModel
import app.points.RedeemHistoryActions
import app.points.PointsViewModel
import theme.AppTheme
import ui.point.RewardClaimedCodeScreen
import ui.point.RedeemPointScreen
import ui.point.RewardDetailScreen
import ui.point.RedeemHistoryScreen

object RedeemPointComposables {
    /**
     * The controller is remembered, so recompositions reuse the same back stack rather than
     * restarting at the dashboard.
     */
    private val navHostLambda: @Composable () -> Unit = {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = RedeemDashboardRoute
        ) {
            buildNavGraph(navController, this)
        }
    }

    val previewLambda: @Composable () -> Unit = {
        AppTheme {
            navHostLambda()
        }
    }

    /**
     * Registers the typed routes used by the actions below; navigating to a route type not
     * registered here throws at navigate time.
     */
    private fun buildNavGraph(
        navController: NavHostController,
        navScope: NavGraphBuilder
    ) {
        navScope.composable<RedeemDashboardRoute> { backStackEntry ->
            redeemDashboardDestination(navController, this, backStackEntry)
        }
        navScope.composable<PointHistoryRoute> { backStackEntry ->
            pointHistoryDestination(navController, this, backStackEntry)
        }
        navScope.composable<RewardDetailRouteArgs> { backStackEntry ->
            redeemResultDestination(navController, this, backStackEntry)
        }
        navScope.composable<WebViewRouteArgs> { backStackEntry ->
            webViewDestination(navController, this, backStackEntry)
        }
    }

    @Composable
    private fun AnimatedContentScope.redeemDashboardDestination(
        navController: NavHostController,
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scoped to the dashboard entry, so this view model survives while detail or history
        // screens are pushed above it.
        val viewModel: RewardDashboardViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // A reward with a null id opens the detail route with id 0. For example, item.id == null
        // navigates to RewardDetailRouteArgs(0). Modal and claim actions stay on this screen and
        // only update the view model.
        RedeemPointScreen(
            state = uiState,
            actions = RewardDashboardActions(
                gotoRewardDetailScreen = { item ->
                    navController.navigate(RewardDetailRouteArgs(item.id ?: 0))
                },
                onToggleModal = { show, item ->
                    viewModel.updateModal(show, item)
                },
                gotoRewardHistory = {
                    navController.navigate(PointHistoryRoute)
                },
                claimReward = { id ->
                    viewModel.redeemReward(id)
                },
                reloadRewardDetail = {
                    viewModel.refreshModalDetail()
                }
            ),
            events = RewardDashboardEvents(viewModel.events)
        )
    }

    @Composable
    private fun AnimatedContentScope.pointHistoryDestination(
        navController: NavHostController,
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // State and paging come from PointsViewModel scoped to this entry, so the selected tab and
        // loaded pages remain while a detail or web view sits above.
        val homePointViewModel: PointsViewModel = hiltViewModel()
        val historyUiState by homePointViewModel.uiState.collectAsStateWithLifecycle()

        // As on the dashboard, a null reward id becomes 0. A claimed reward opens the web view
        // directly on top of history, with hideTopBar left at its default.
        RedeemHistoryScreen(
            state = historyUiState,
            actions = RedeemHistoryActions(
                selectTab = { newValue ->
                    homePointViewModel.selectTab(newValue)
                },
                onRefresh = {
                    homePointViewModel.reload()
                },
                onLoadMore = {
                    homePointViewModel.loadMore()
                },
                gotoRewardDetail = { item ->
                    navController.navigate(RewardDetailRouteArgs(item.id ?: 0))
                },
                gotoClaimedRewardDetail = { url ->
                    navController.navigate(WebViewRouteArgs(url = url))
                }
            )
        )
    }

    @Composable
    private fun AnimatedContentScope.redeemResultDestination(
        navController: NavHostController,
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The launcher callback below calls this same entry-scoped instance.
        val viewModel: RewardDetailViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The launcher is registered during composition, which lets the result be delivered to
        // this destination even if the activity is recreated while the launched one is open.
        val launcher = rememberLauncherForActivityResult(
            contract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK specifies the delivery address, which then reloads the detail. A
                // cancelled or failed activity leaves the shown detail unchanged.
                viewModel.specifyDeliveryAddress()
            }
        }

        // For gotoSeeRewardClaimed, the stack Dashboard → Detail becomes Dashboard → WebView, so
        // back from the web view skips the detail screen.
        RewardDetailScreen(
            state = uiState,
            actions = RewardDetailActions(
                markRewardAsUsed = {
                    viewModel.markRewardAsUsed()
                },
                gotoSeeRewardClaimed = { url, hideTopBar ->
                    // Replace the current destination with the web view
                    navController.navigateUp()
                    navController.navigate(WebViewRouteArgs(url, hideTopBar)) {
                        // Reuses an existing web view entry at the top instead of stacking a
                        // second one.
                        launchSingleTop = true
                    }
                },
                gotoActivity = { intent ->
                    launcher.launch(intent)
                }
            ),
            events = viewModel.markAsUsedEvent
        )
    }

    @Composable
    private fun AnimatedContentScope.webViewDestination(
        navController: NavHostController,
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Decodes url and hideTopBar from the entry's arguments exactly as they were passed to
        // navigate.
        val args = backStackEntry.toRoute<WebViewRouteArgs>()

        // The hideTopBar flag is passed as hasConfirmed. Confirming only pops this entry.
        RewardClaimedCodeScreen(
            pageUrl = args.url,
            onConfirm = {
                navController.navigateUp()
            },
            hasConfirmed = args.hideTopBar
        )
    }
}
