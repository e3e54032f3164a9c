/*
 * Renders the points dashboard from a PointDashboardUiState and sends every user intent out
 * through PointDashboardActions. Remembered local flags drive two overlays: a mission bottom sheet
 * opened by tapping a mission card, and a winner dialog raised when a Success carries ownTopGain.
 * One effect calls refreshPoints each time the lifecycle turns RESUMED, and another maps each new
 * state onto the loading and winner flags. The last Success is kept so that a reloading Loading
 * state leaves the content on screen under the pull-to-refresh indicator, while other Loading
 * states and Error replace the whole screen.
 */
package ui.point

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrelix.android.R
import coil3.compose.AsyncImage
import app.ui.components.filledButton
import app.ui.components.BottomSheet
import app.ui.components.showLoadingIndicator
import ui.point.components.ComingSoonPointFeature
import ui.point.components.TopLeaderBoardCard
import ui.point.components.PointCollectDurationHint
import ui.point.components.PointExpired
import ui.point.components.MissionItemModal
import ui.point.components.MyPointView
import ui.point.components.HeaderMissionView
import ui.point.components.MissionItem
import ui.point.components.WinnerDialog
import ui.point.components.gridItemsInTwoColumns
import java.time.LocalDate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.rewards.ProfessionalPointTypesGroupsDto
import app.utils.DateTimeParser
import theme.AppColors
import theme.AppTypography
import app.points.PointDashboardActions
import app.points.PointDashboardUiState

/**
 * The state is read-only input. Flags for the overlays and the refresh indicator are held locally
 * with remember, so they live only as long as this composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointDashboardScreen(
    screenState: PointDashboardUiState,
    actions: PointDashboardActions = PointDashboardActions.DEFAULT
) {
    // Keys the refresh effect below, so a new lifecycle owner restarts the observation.
    val lifecycleOwner = LocalLifecycleOwner.current
    // True while the mission bottom sheet is shown. It is only set after selectedItem, so the
    // sheet always opens with the tapped mission.
    val isExpanded = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<ProfessionalPointTypesGroupsDto?>(null) }
    // Mirrors "Loading with isReloading" and drives PullToRefreshBox; any other state clears it.
    val isLoading = remember { mutableStateOf(false) }
    // Controls the winner dialog. The state effect only ever sets it to true; only dismissing the
    // dialog sets it back to false.
    val showError = remember { mutableStateOf(false) }

    // Handle Global UI States (Overlays)
    if (isExpanded.value) {
        // The sheet takes precedence. While it is open, a pending winner dialog waits and appears
        // once the sheet is dismissed, because showError stays true.
        BottomSheet({ isExpanded.value = false }, false) {
            MissionItemModal({ isExpanded.value = false }, selectedItem.value)
        }
    } else if (showError.value) {
        // The dialog needs the live state to be Success. During a reload that shows lastSuccess,
        // it is hidden but not cleared.
        if (screenState is PointDashboardUiState.Success) {
            // Points arrive as a string and are truncated: "12.7" gives 12. A non-numeric string
            // or a missing ownTopGain gives 0.
            WinnerDialog(
                onDismissRequest = { showError.value = false },
                points = screenState.ownTopGain?.points?.toDoubleOrNull()?.toInt() ?: 0,
                rankingItem = screenState.ownTopGain?.reward,
                isSingle = true
            )
        }
    }

    // 1. Lifecycle Management: refresh each time the screen becomes resumed
    LaunchedEffect(lifecycleOwner, actions.refreshPoints) {
        // The scope hash and previousState only feed the log lines, so effect restarts can be told
        // apart. They do not affect when refresh runs.
        val scope = this
        var previousState: Lifecycle.State? = null
        println("PointDisplayScreen [${scope.hashCode()}]: Starting lifecycle effect. Initial state: ${lifecycleOwner.lifecycle.currentState}")
        // currentStateFlow emits the current state at once, so if the screen is already RESUMED
        // when the effect starts, refreshPoints runs immediately.
        lifecycleOwner.lifecycle.currentStateFlow
            .map { state ->
                val isResumed = state == Lifecycle.State.RESUMED
                println("PointDisplayScreen [${scope.hashCode()}]: Lifecycle state received: $state. Is Resumed: $isResumed. Previous: $previousState")
                // Mapping to a Boolean makes CREATED and STARTED look the same. After
                // distinctUntilChanged, CREATED, STARTED, RESUMED, STARTED, RESUMED becomes false,
                // true, false, true.
                previousState = state
                isResumed
            }
            .distinctUntilChanged()
            .filter { isResumed ->
                println("PointDisplayScreen [${scope.hashCode()}]: Distinct RESUMED state change: $isResumed")
                // Only the false-to-true transitions pass, so in the example above refreshPoints
                // runs twice: once per return to RESUMED.
                isResumed
            }
            .collect {
                println("PointDisplayScreen [${scope.hashCode()}]: Lifecycle became RESUMED via stateFlow. Calling onRefresh lambda.")
                // Runs inside the collecting coroutine. A change of refreshPoints cancels this
                // collector and starts a new one with the new lambda.
                actions.refreshPoints()
            }
    }

    // 2. State Sync & Side Effects
    LaunchedEffect(screenState) {
        // Recomputed whenever screenState changes by equality. A plain first load (isReloading
        // false) leaves the flag false, because the full-screen indicator covers that case.
        isLoading.value = screenState is PointDashboardUiState.Loading && 
            (screenState as PointDashboardUiState.Loading).isReloading
        
        if (screenState is PointDashboardUiState.Success) {
            // The dialog is raised only once the point refresh has finished. An equal Success does
            // not restart this effect, so it does not raise the dialog again.
            if (screenState.ownTopGain != null && !screenState.isRefreshingPoint) {
                showError.value = true
            }
        }
    }

    // 3. Main UI Composition
    // A reloading Loading state keeps the last Success on screen, so the refresh indicator shows.
    val lastSuccess = remember { mutableStateOf<PointDashboardUiState.Success?>(null) }
    // Written during composition, so the fallback below always sees the newest Success.
    if (screenState is PointDashboardUiState.Success) lastSuccess.value = screenState
    // Only a reloading Loading is swapped for lastSuccess. Before any Success has arrived, it
    // falls through and shows the full-screen indicator. A non-reloading Loading and Error pass
    // through unchanged.
    val shownState: PointDashboardUiState =
        if (screenState is PointDashboardUiState.Loading && screenState.isReloading) lastSuccess.value ?: screenState else screenState
    when (shownState) {
        is PointDashboardUiState.Success -> {
            // Compared with true, so a null isComingSoon still shows the dashboard.
            if (shownState.data.isComingSoon == true) {
                ComingSoonPointFeature(stringResource(R.string.coming_soon_message))
            } else {
                // The insets are zeroed because the top bar applies statusBarsPadding itself and
                // the list ends with a navigationBarsPadding spacer.
                Scaffold(
                    topBar = {
                        // Title bar with the leaderboard shortcut on the right
                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(56.dp)
                                .padding(horizontal = 16.dp)
                        ) {
                            Text(
                                text = "พอยต์แลกรางวัล",
                                modifier = Modifier.align(Alignment.Center),
                                textAlign = TextAlign.Center,
                                style = AppTypography.titleStyle()
                            )
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                // A fixed 44dp tap target pinned to the right edge by the
                                // enclosing CenterEnd box, while the title stays centred over the
                                // full width.
                                Box(
                                    modifier = Modifier
                                        .width(44.dp)
                                        .height(44.dp)
                                        .border(1.dp, Color(0xFFE9E9E9), RoundedCornerShape(4.dp))
                                        .clickable(onClick = actions.gotoLeaderboard),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_leaderboard),
                                        contentDescription = "",
                                        modifier = Modifier.width(24.dp).height(24.dp)
                                    )
                                }
                            }
                        }
                    },
                    containerColor = Color.White,
                    contentWindowInsets = WindowInsets(0, 0, 0, 0)
                ) { padding ->
                    PullToRefreshBox(
                        isRefreshing = isLoading.value,
                        onRefresh = actions.reload,
                        modifier = Modifier.padding(padding)
                    ) {
                        // Reads from shownState, so during a reload the content comes from the
                        // last Success.
                        val data = shownState.data

                        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
                            // Groups are split by their type string. Groups of any other type are
                            // not shown, and a null pointTypeGroups skips both sections.
                            val professionalItems = data.pointTypeGroups?.filter { it.type == "primary" }
                            val secondaryItems = data.pointTypeGroups?.filter { it.type == "secondary" }

                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Points Balance & History Entry
                                item {
                                    // The balance is collected from a flow inside the lazy item,
                                    // so it is only observed while this item is composed. The card
                                    // is dimmed while points are refreshing.
                                    MyPointView(
                                        modifier = Modifier.testTag("PointDashboard_Points"),
                                        onClick = actions.gotoPointHistory,
                                        points = shownState.points.collectAsStateWithLifecycle().value,
                                        isDimmed = shownState.isRefreshingPoint,
                                        pointsExpiringOn = data.points.orEmpty().map {
                                            // Each expiring amount is truncated like the winner
                                            // points: "50.9" gives 50 and a bad string gives 0. A
                                            // missing expiry date becomes an empty string.
                                            PointExpired((it.points?.toDoubleOrNull()?.toInt() ?: 0), it.expiredAt.orEmpty())
                                        }
                                    )
                                }

                                // Action banner
                                item {
                                    filledButton(
                                        modifier = Modifier.fillMaxWidth(),
                                        icon = R.drawable.ic_action_banner,
                                        containerColor = AppColors.primary().copy(alpha = 0.14f),
                                        onClick = actions.gotoRedeemPoint,
                                        text = stringResource(R.string.action_banner_text)
                                    )
                                }

                                // Promotion banner image
                                data.note?.let { note ->
                                    item {
                                        // This item exists only when note is non-null. Its value
                                        // is passed straight to AsyncImage as the model.
                                        AsyncImage(
                                            model = note,
                                            contentDescription = null,
                                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                                            contentScale = ContentScale.FillWidth
                                        )
                                    }
                                }

                                // Primary Leaderboard
                                if (!professionalItems.isNullOrEmpty()) {
                                    // Header and duration hint share one lazy item, so they scroll
                                    // as a unit above the grid.
                                    item {
                                        HeaderMissionView(R.drawable.ic_section_header, stringResource(R.string.primary_points_title))
                                        // A date that is null or fails to parse falls back to
                                        // today. Both sections read the same startDate and
                                        // endDate.
                                        PointCollectDurationHint(
                                            modifier = Modifier.padding(top = 16.dp),
                                            startDate = DateTimeParser.parse(data.startDate)?.toLocalDate() ?: LocalDate.now(),
                                            endDate = DateTimeParser.parse(data.endDate)?.toLocalDate() ?: LocalDate.now(),
                                        )
                                    }
                                    // Tapping a card stores the item first and then opens the
                                    // sheet, so MissionItemModal receives that card's data.
                                    gridItemsInTwoColumns(
                                        professionalItems,
                                        Arrangement.spacedBy(16.dp),
                                        Arrangement.spacedBy(16.dp)
                                    ) { itemData ->
                                        MissionItem(
                                            onClick = { selectedItem.value = itemData; isExpanded.value = true },
                                            item = itemData
                                        )
                                    }
                                }

                                // Secondary Leaderboard
                                if (!secondaryItems.isNullOrEmpty()) {
                                    item {
                                        HeaderMissionView(R.drawable.ic_section_header, stringResource(R.string.secondary_points_title))
                                        PointCollectDurationHint(
                                            modifier = Modifier.padding(top = 16.dp),
                                            startDate = DateTimeParser.parse(data.startDate)?.toLocalDate() ?: LocalDate.now(),
                                            endDate = DateTimeParser.parse(data.endDate)?.toLocalDate() ?: LocalDate.now(),
                                        )
                                    }
                                    // Same layout and tap handling as the primary grid, applied to
                                    // the secondary groups.
                                    gridItemsInTwoColumns(
                                        secondaryItems,
                                        Arrangement.spacedBy(16.dp),
                                        Arrangement.spacedBy(16.dp)
                                    ) { itemData ->
                                        MissionItem(
                                            onClick = { selectedItem.value = itemData; isExpanded.value = true },
                                            item = itemData
                                        )
                                    }
                                }

                                // Leaderboard
                                item {
                                    // A null gainEntries is shown as an empty list. The card's
                                    // add-point callback opens the leaderboard, like the top-bar
                                    // button.
                                    TopLeaderBoardCard(
                                        onAddPoint = actions.gotoLeaderboard,
                                        data = data.gainEntries.orEmpty()
                                    )
                                }

                                // Adds to the 16dp list spacing, leaving extra room below the
                                // leaderboard card.
                                item {
                                    Spacer(modifier = Modifier.height(16.dp))
                                }

                                item {
                                    // Its height equals the navigation bar inset, so the last
                                    // content can scroll clear of the system bar even though the
                                    // Scaffold insets are zeroed.
                                    Spacer(modifier = Modifier.navigationBarsPadding())
                                }
                            }
                        }
                    }
                }
            }
        }
        is PointDashboardUiState.Loading -> {
            // A first load, or a reload before any Success, replaces the whole screen. Other
            // reloads keep the last Success with its pull-to-refresh indicator.
            showLoadingIndicator(
                modifier = Modifier.fillMaxSize().background(Color.White).testTag("PointDashboard_Loading")
            )
        }
        is PointDashboardUiState.Error -> {
            // Reached when the live state is Error, which replaces any previously shown Success.
            // The message is fixed text with no retry action, and the test tag lets UI tests
            // detect this branch.
            Box(
                modifier = Modifier.fillMaxSize().background(Color.White).testTag("PointDashboard_Error"),
            ) {
                Text("เกิดข้อผิดพลาดในการโหลดข้อมูล")
            }
        }
    }
}
