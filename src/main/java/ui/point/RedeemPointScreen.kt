/*
 * Renders the points-redemption dashboard and sends every user choice through the supplied actions
 * object. RedeemPointScreen keeps three pieces of local state: a loading overlay, a confirmation
 * dialog and an error dialog. Each composition shows at most one overlay, in this priority:
 * loading, confirm, error, then the selected reward's bottom sheet. A collector on
 * events.claimEvent drives the loading and error state and navigates on success, and a lifecycle
 * observer reloads the reward data on each resume. RedeemPointContent draws a promotion carousel,
 * a history button and two reward lists, and tapping a list item opens the sheet through
 * onToggleModal.
 */
package ui.point

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.points.RewardDashboardActions
import app.points.RewardDashboardEvents
import app.points.RewardDashboardUiState
import app.points.UiResult
import app.res.DrawableIds
import app.res.ResourceIds
import app.rewards.RewardsDto
import app.ui.components.AppDialog
import ui.point.components.BenefitItemModal
import ui.point.components.BenefitItemView
import ui.point.components.BenefitListView
import ui.point.components.PointAmountView
import app.ui.components.BottomSheet
import app.ui.components.DialogState
import app.ui.components.showLoadingDialog
import app.ui.components.showLoadingIndicator
import app.ui.components.AppToolbar
import app.ui.components.ConfirmationDialog
import app.ui.components.filledButton
import app.ui.components.AutoSlidingCarousel
import coil3.compose.AsyncImage
import theme.AppColors
import com.dorrelix.android.mActivities.WebViewActivity

@Composable
fun RedeemPointScreen(
    state: RewardDashboardUiState = RewardDashboardUiState(),
    actions: RewardDashboardActions = RewardDashboardActions.DEFAULT,
    events: RewardDashboardEvents = RewardDashboardEvents.DEFAULT
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // These flags live only in this composable, not in the shared UI state, so the claim flow's
    // overlays are remembered across recompositions but not kept by the view model.
    var showConfirm = remember { mutableStateOf(false) }
    var dialogState = remember { mutableStateOf(DialogState()) }
    val showLoading = remember { mutableStateOf(false) }

    // The if/else chain decides which overlay wins. While showLoading is true, neither the confirm
    // dialog, the error dialog nor the reward sheet is composed, even if isShowModal is still set.
    if (showLoading.value) {
        showLoadingDialog()
    }
    else if (showConfirm.value) {
        // Passes the current detail rather than null because the confirm click below still reads
        // its id and point.
        actions.onToggleModal(false, state.currentModalDetail)
        // A null point is shown as 0 in the title, so a detail with point 500 shows 500 and one
        // without shows 0. On confirm, the flag is cleared before claimReward runs, and a null id
        // is sent as 0.
        ConfirmationDialog(
            icon = DrawableIds.ic_redeem_confirm,
            title = stringResource(ResourceIds.redeem_confirm_title, state.currentModalDetail.point ?: 0 ),
            message = stringResource(ResourceIds.redeem_confirm_subtitle),
            description = stringResource(ResourceIds.redeem_confirm_description),
            onDismissRequest = { showConfirm.value = false },
            onCancel = { showConfirm.value = false },
            onConfirm = {
                showConfirm.value = false
                actions.claimReward(state.currentModalDetail.id ?: 0)
            },
            iconTint = ColorFilter.tint(AppColors.primary()),
        )
    }
    else if(dialogState.value.isShow){
        // The error dialog dismisses itself by copying its own state with isShow set to false, so
        // drawable, title and message stay unchanged until the next error replaces them.
        val dialog = dialogState.value
        AppDialog(
            onDismissRequest = dialog.onDismissRequest,
            drawableId = dialog.drawableId,
            title = dialog.title,
            subTitle = dialog.subTitle,
            colorFilter = dialog.colorFilter,
        )
    }
    else if(state.isShowModal) {
        // Both ways of closing the sheet clear the selection with null. The sheet's confirm only
        // raises showConfirm, and on the next composition the confirm branch takes priority and
        // closes the modal.
        BottomSheet(
            onDismissRequest = {
                actions.onToggleModal(false , null)
            }
        ) {
            BenefitItemModal(
                state.sheetState,
                onDismiss = { actions.onToggleModal(false, null) },
                onConfirm = { showConfirm.value = true }
            )
        }
    }

    // With Unit as the key, the collector starts once when the screen enters composition and runs
    // until it leaves. Its lambdas keep the actions and context from that first composition.
    LaunchedEffect(Unit) {
        return@LaunchedEffect events.claimEvent.collect{
            when(it) {
                is UiResult.Loading -> showLoading.value = true
                is UiResult.Success -> {
                    // Loading is cleared before navigating, so the overlay is not left showing if
                    // this screen is composed again.
                    showLoading.value = false
                    actions.gotoRewardDetailScreen(it.item)
                }
                is UiResult.Error -> {
                    showLoading.value = false
                    // context.getString is used because stringResource cannot be called inside a
                    // coroutine. The dialog only appears once showLoading is false, which the line
                    // above guarantees.
                    dialogState.value = DialogState(
                        drawableId = DrawableIds.ic_redeem_error,
                        title = context.getString(ResourceIds.redeem_error_title),
                        subTitle = it.message,
                        colorFilter = ColorFilter.tint(AppColors.error()),
                        onDismissRequest = {
                            dialogState.value = dialogState.value.copy(isShow = false)
                        },
                        isShow = true
                    )
                }
            }
        }
    }

    // Keying on the owner means a new lifecycle owner disposes the old handle and registers a
    // fresh observer, so two owners are never observed at once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Lifecycle replays events up to the current state when an observer is added, so a
                // screen that is already resumed reloads at once, and again on every later return
                // to the foreground.
                actions.reloadRewardDetail()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Returning the handle as the effect's result ties removeObserver to this effect's
        // disposal.
        LifecycleObserverHandle(lifecycleOwner, observer)
    }

    // Bottom insets are left out here on purpose. The scrolling content adds its own spacer for
    // the navigation bar, so the last list item can scroll clear of it.
    Scaffold(
        topBar = {
            TopBarContent(state)
        },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    ) { innerPadding ->
        RedeemPointContent(innerPadding, scrollState, state, actions, context)
    }
}

@Composable
fun TopBarContent(state: RewardDashboardUiState) {
    // The toolbar's title slot is filled with the user's point balance instead of only plain text.
    AppToolbar(
        title = stringResource(ResourceIds.redeem_point_title),
        titleContent = {
            TopBarNavigation(state)
        }
    )
}

@Composable
fun TopBarNavigation(state: RewardDashboardUiState) {
    PointAmountView(state.userPoints)
}

/**
 * The whole body sits in one vertically scrolling column, so the carousel, the button and both
 * lists scroll together.
 */
@Composable
fun RedeemPointContent(innerPadding: PaddingValues, scrollState: ScrollState, state: RewardDashboardUiState, actions: RewardDashboardActions, context: Context) {
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(Color.LightGray)
            .padding(innerPadding)
            .verticalScroll(scrollState)
    ) {
        // While state.isLoading is true, only the centred indicator is shown and every other
        // section is skipped.
        if (state.isLoading) {
            Box(
                modifier = androidx.compose.ui.Modifier.weight(1f)
            ) {
                showLoadingIndicator(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                )
            }

        } else {
            // The first list is built from dorrelixRewards and the second from brandRewards; the
            // local names do not match these sources.
            val promotions = state.rewardsDashboard.promotions
            val availableRedeems = state.rewardsDashboard.dorrelixRewards
            val redeemedItems = state.rewardsDashboard.brandRewards

            // The aspect ratio sets the banner height from its width: a 360dp-wide carousel is
            // about 146dp tall. pageCount follows the promotions list, so each page index reads a
            // promotion directly.
            AutoSlidingCarousel(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.4657533f),
                pageCount = promotions.size,
                itemContent = {
                    AsyncImage(
                        model = promotions[it].imageUrl,
                        contentDescription = null,
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxWidth()
                            .clickable(
                                enabled = !promotions[it].pageUrl.isNullOrEmpty(),
                                onClick = {
                                    promotions[it].pageUrl?.let { url ->
                                        context.startActivity(
                                            android.content.Intent(context, WebViewActivity::class.java).apply {
                                                // A tap starts WebViewActivity with the promotion's
                                                // pageUrl. It is enabled only when that URL is
                                                // neither null nor empty, and the let guards null
                                                // again inside the handler.
                                                putExtra("url", url)
                                                // The title is a fixed literal, not a string
                                                // resource, so it is not localised.
                                                putExtra("title", "Promotion")
                                            }
                                        )
                                    }
                                }
                            ),
                        placeholder = ColorPainter(AppColors.imagePlaceholder),
                        contentScale = ContentScale.Crop
                    )
                },
            )
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))

            // gotoRewardHistory is passed as the click handler itself, so the button calls it with
            // no wrapper.
            filledButton(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                icon = DrawableIds.ic_redeem_button,
                containerColor = Color(0xFFF18F26).copy(alpha = 0.14f),
                contentColor = Color(0xFF9F5300),
                onClick = actions.gotoRewardHistory,
                text = stringResource(ResourceIds.redeem_point_button)
            )

            Column(
                modifier = androidx.compose.ui.Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each item of the first list is drawn by RedeemItemContent, with the list's
                // heading taken from a string resource.
                BenefitListView(availableRedeems, stringResource(ResourceIds.available_rewards_title)) {
                    RedeemItemContent(actions, it)
                }

                // Each item of the second list is drawn by RedeemItemRow, which behaves the same
                // as RedeemItemContent.
                BenefitListView(redeemedItems, stringResource(ResourceIds.other_rewards_title)) {
                    RedeemItemRow(actions, it)
                }
            }
        }
        // keeps the content clear of the navigation bar
        Spacer(
            modifier = androidx.compose.ui.Modifier.height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        )
    }
}

@Composable
fun RedeemItemContent(actions: RewardDashboardActions, item: RewardsDto) {
    BenefitItemView(
        info = item,
        onClick = { actions.onToggleModal(true, item.toDomain()) }
    )
}

/**
 * This has the same body as RedeemItemContent: it converts the item and asks onToggleModal to open
 * the sheet.
 */
@Composable
fun RedeemItemRow(actions: RewardDashboardActions, item: RewardsDto) {
    BenefitItemView(
        info = item,
        onClick = { actions.onToggleModal(true, item.toDomain()) }
    )
}
