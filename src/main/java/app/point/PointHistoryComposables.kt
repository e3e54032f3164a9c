/*
 * Shows the point history screen backed by a Hilt-provided RewardHistoryViewModel, with its state
 * collected and its tab, refresh and load-more actions forwarded to that view model. Only
 * previewLambda is public, and it wraps the content in AppTheme.
 */
package app.point

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.points.PointHistoryActions
import app.points.RewardHistoryViewModel
import theme.AppTheme
import ui.point.PointHistoryScreenContent

object PointHistoryComposables {
    @Composable
    private fun pointHistoryContent() {
        val viewModel: RewardHistoryViewModel = hiltViewModel()
        // Collection pauses while the lifecycle is below STARTED, so state updates only reach the
        // screen while it is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        PointHistoryScreenContent(
            uiState = uiState,
            actions = PointHistoryActions(
                selectTab = { tab -> viewModel.selectTab(tab) },
                onRefresh = { viewModel.refresh() },
                onLoadMore = { viewModel.loadMore() }
            )
        )
    }

    private val contentLambda: @Composable () -> Unit = { pointHistoryContent() }

    val previewLambda: @Composable () -> Unit = {
        AppTheme {
            contentLambda()
        }
    }
}
