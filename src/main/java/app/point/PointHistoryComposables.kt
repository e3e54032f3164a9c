package app.point

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.points.PointHistoryActions
import app.points.PointHistoryViewModel
import he.MyApplicationTheme
import ui.point.PointHistoryScreen

object PointHistoryComposables {
    /**
     * Binds the history screen to its view model. Each action forwards straight to one view model
     * call.
     */
    @Composable
    private fun pointHistoryContent() {
        // The view model is scoped to whichever LocalViewModelStoreOwner hosts this lambda, not to
        // a navigation entry.
        val viewModel: PointHistoryViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        PointHistoryScreen(
            state = uiState,
            actions = PointHistoryActions(
                onTabSelected = { tab -> viewModel.selectTab(tab) },
                onRetry = { viewModel.refresh() },
                onLoadMore = { viewModel.loadMore() }
            )
        )
    }

    private val contentLambda: @Composable () -> Unit = { pointHistoryContent() }

    val previewLambda: @Composable () -> Unit = {
        MyApplicationTheme {
            contentLambda()
        }
    }
}
