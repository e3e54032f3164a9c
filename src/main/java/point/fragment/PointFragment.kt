/*
 * Shows the points dashboard as Compose content inside a fragment and sends its navigation buttons
 * to separate activities. A dashboard view model, taken from the composition's view model store
 * owner, supplies the screen state and the refresh and reload calls. The activity-shared main view
 * model supplies two streams: reload signals, which trigger a points refresh while the screen is
 * composed, and navigation events, which are collected from onCreate.
 */
package point.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.points.PointDashboardActions
import app.points.PointDashboardViewModel
import com.dorrelix.android.ui.point.activity.LeaderboardActivity
import com.dorrelix.android.ui.point.activity.PointHistoryActivity
import com.dorrelix.android.ui.point.activity.RedeemPointActivity
import kotlinx.coroutines.launch
import mainui.MainViewModel
import mainui.NavigationEvent
import ui.point.PointDashboardScreen
import theme.AppTheme

/**
 * Hosts the point dashboard screen, backed by the activity-scoped [MainViewModel] and the screen's
 * own [PointDashboardViewModel].
 */
class PointFragment : BaseFragment() {
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets this
     * one instance and its signals.
     */
    private val pointViewModel: MainViewModel by activityViewModels()

    private fun getViewModel(): MainViewModel = pointViewModel

    @Composable
    private fun PointScreen() {
        AppTheme {
            // Fails right away with an error when the composition provides no store owner, so no
            // view model is created without one.
            val host = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModel: PointDashboardViewModel = hiltViewModel(viewModelStoreOwner = host)
            // Keyed on the view model so the lambdas stay the same across recompositions, which
            // lets the actions object below be rebuilt only when the view model changes.
            val refreshPoints: () -> Unit = remember(viewModel) { { viewModel.refreshPoints() } }
            val reloadData: () -> Unit = remember(viewModel) { { viewModel.reload() } }
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val actions = remember(refreshPoints, reloadData) {
                PointDashboardActions(
                    gotoPointHistory = { gotoActivity(PointHistoryActivity::class.java) },
                    gotoRedeemPoint = { gotoActivity(RedeemPointActivity::class.java) },
                    gotoLeaderboard = { gotoActivity(LeaderboardActivity::class.java) },
                    refreshPoints = { refreshPoints() },
                    reload = { reloadData() }
                )
            }
            // Refresh the points whenever the shared view model signals a reload
            LaunchedEffect(getViewModel(), refreshPoints) {
                // This collection is cancelled when the screen leaves the composition and restarts
                // if either key changes.
                getViewModel().reloadSignals.collect {
                    refreshPoints()
                }
            }
            PointDashboardScreen(screenState = uiState, actions = actions)
        }
    }

    private fun gotoActivity(cls: Class<*>) {
        // The hosting activity is the intent's context.
        startActivity(Intent(activity, cls))
    }

    override fun onCreate(savedInstanceState: Bundle ?){
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collects while the fragment is at least CREATED, so events still arrive while it is
            // stopped, and collection is cancelled when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                getViewModel().navigationEvent.collect { event ->
                    when (event) {
                        // Only this event is handled here; the else branch ignores every other
                        // navigation event.
                        NavigationEvent.NavigateToPointHistory -> {
                            activity?.startActivity(Intent(activity, PointHistoryActivity::class.java))
                           }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle ?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PointScreen() }
        }
    }
}
