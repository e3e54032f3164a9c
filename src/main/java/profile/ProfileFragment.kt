/*
 * Shows the profile screen as Compose UI inside a fragment and asks ProfileViewModel to reload the
 * profile whenever the fragment becomes visible again. The composable code gets the view model
 * through Hilt and writes it back into the fragment's lateinit field, so lifecycle callbacks can
 * only reload once the first composition has run. User actions are bundled into
 * ProfileScreenActions: plain navigation, navigation that waits for a result through one of two
 * launchers, and logout. A collector of the view model's events opens and closes a loading dialog,
 * and on Secondary it sends the user to the login screen and finishes the activity.
 */
package profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.profile.LoadResult
import app.profile.ProfileScreenActions
import app.profile.ProfileViewModel
import app.profile.ScreenState
import com.dorrelix.android.mActivities.LoginActivity
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.components.showLoadingDialog
import kotlinx.coroutines.launch
import mainui.MainViewModel
import theme.AppTheme

class ProfileFragment : BaseFragment() {

    /**
     * Set from inside composition, not in onCreate, so every use outside composition first checks
     * isInitialized.
     */
    private lateinit var viewModel: ProfileViewModel
    /**
     * Scoped to the host activity, so navigation events emitted there reach this fragment.
     */
    private val viewModelOf: MainViewModel by activityViewModels()
    /**
     * Written by the three visibility callbacks below and read by the navigation-event collector
     * to decide whether a reload is wanted.
     */
    private var isVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's lifecycleScope rather than the view's, so collection continues
        // while the view is destroyed and recreated.
        lifecycleScope.launch {
            viewModelOf.navigationEvent.collect {
                // Events that arrive while hidden or before composition are dropped, not queued.
                if (isVisible && ::viewModel.isInitialized) {
                    viewModel.loadProfile(true)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment view's lifecycle owner, so it is
        // released in onDestroyView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The fragment is passed in so the composables can assign viewModel and start activities
        // on its behalf.
        setContent { composeContent(this@ProfileFragment) }
    }

    /**
     * Handles hosts that report visibility through the user-visible hint instead of resume and
     * pause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisible = isVisibleToUser
        if (isVisibleToUser && ::viewModel.isInitialized) viewModel.loadProfile(true)
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
        // Skipped on a resume that comes before composition has assigned the view model.
        if (::viewModel.isInitialized) viewModel.loadProfile(true)
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show and hide transactions, which change visibility without pausing the fragment.
        isVisible = !hidden
        if (!hidden && ::viewModel.isInitialized) viewModel.loadProfile(true)
    }

    companion object {

        @Composable
        private fun composeContent(fragment: ProfileFragment) {
            AppTheme { composeProfileContent(fragment) }
        }

        @Composable
        private fun composeProfileContent(fragment: ProfileFragment) {
            // Resolved from the composition's ViewModelStoreOwner, so recompositions get the same
            // instance and the reassignment below stays consistent.
            val profileViewModel = hiltViewModel<ProfileViewModel>()
            fragment.viewModel = profileViewModel
            val state = profileViewModel.uiState.collectAsStateWithLifecycle()
            // Held only by remember, so it resets when the composition is recreated.
            val showSheet = remember { mutableStateOf(false) }

            // The ActivityResult is ignored, so any return from the launched activity, including
            // cancellation, re-reads the profile from preferences.
            val refreshProfile = remember(fragment) {
                { _: ActivityResult ->
                    fragment.viewModel.refreshProfileFromPreferences()
                }
            }
            // Both launchers are registered on every composition. The one chosen at launch time
            // decides which callback runs on return.
            val refreshLauncher = rememberLauncherForActivityResult(
                contract = StartActivityForResult(),
                onResult = refreshProfile,
            )

            // Calls loadProfile with its default argument, unlike the lifecycle callbacks, which
            // pass true.
            val reloadProfile = remember(fragment) {
                { _: ActivityResult ->
                    fragment.viewModel.loadProfile()
                }
            }
            val reloadLauncher = rememberLauncherForActivityResult(
                contract = StartActivityForResult(),
                onResult = reloadProfile,
            )

            val onNavigate =  remember(fragment) { { intent: Intent -> startIntent(fragment, intent) } }

            // Keyed on the launchers, so the lambda is rebuilt if a launcher instance changes.
            val onNavigateForResult =  remember(reloadLauncher, refreshLauncher) { 
                { intent: Intent, sheet: Boolean -> launchIntent(reloadLauncher, refreshLauncher, intent, sheet) }
            }

            val onLogout = remember(fragment) { { onLogoutRequested(fragment) } }

            val actions = ProfileScreenActions(
                gotoActivity = onNavigate,
                goToActivityWithResult = onNavigateForResult,
                logout = onLogout,
            )


            // Reading the state during composition makes each toggle recompose and show or drop
            // the dialog.
            if (showSheet.getBooleanValue()) showLoadingDialog()

            // Keyed on Unit, so the collector starts once when this composable enters composition
            // and is cancelled when it leaves.
            LaunchedEffect(Unit) {
                profileViewModel.events.collect { event ->
                    when (event) {
                        // Tertiary opens the loading dialog. Primary and Secondary both close it.
                        ScreenState.Tertiary -> {
                            showSheet.setBooleanValue(true)
                        }

                        // The topic unsubscribe is not awaited. Finishing the activity after
                        // starting login keeps back navigation from returning to this screen.
                        ScreenState.Secondary -> {
                            showSheet.setBooleanValue(false)
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("dorrelixProfessional")
                            val intent = Intent(fragment.activity, LoginActivity::class.java)
                            fragment.startActivity(intent)
                            fragment.activity?.finish()
                        }

                        ScreenState.Primary -> {
                            showSheet.setBooleanValue(false)
                        }
                    }
                }
            }

            // Wraps the screen in AppTheme a second time, inside the AppTheme applied by
            // composeContent.
            AppTheme { composeScreen(state, actions) }
        }

        @Composable
        private fun composeScreen(uiState: State<LoadResult>, actions: ProfileScreenActions) {
            // The state's value is read here, so a new LoadResult recomposes this scope.
            ProfileScreenContent(
                uiState = uiState.value,
                actions = actions
            )
        }

        private fun onLogoutRequested(fragment: ProfileFragment) {
            // The outcome reaches the screen only through the events collector above.
            fragment.viewModel.logout()
        }

        // The second flag picks the launcher whose result triggers a reload instead of a user update.
        private fun launchIntent(
            reloadLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            refreshLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
            intent: Intent,
            sheet: Boolean
        ) = if (sheet) reloadLauncher.launch(intent)
        else refreshLauncher.launch(intent)

        /**
         * Uses the fragment's startActivity, so no result comes back.
         */
        private fun startIntent(
            fragment: ProfileFragment,
            intent: Intent
        ) = fragment.startActivity(intent)

        /**
         * Accessors for the dialog flag, used both during composition and from the event
         * collector.
         */
        private fun MutableState<Boolean>.getBooleanValue() = value

        private fun MutableState<Boolean>.setBooleanValue(booleanValue: Boolean) {
            value = booleanValue
        }

    }

}
