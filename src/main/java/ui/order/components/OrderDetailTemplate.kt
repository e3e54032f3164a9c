/*
 * Builds the order detail screen from an OrderUiState and reports every user interaction upward as
 * a ScreenAction through one onAction callback, holding no state of its own. The top-level
 * composable reads the success state's confirm modal and bottom button states, shows the modal in
 * a bottom sheet when it is visible, and shows a loading dialog for Idle. It then lays out a
 * Scaffold whose bottom bar and pull-to-refresh body come from private helpers that each read the
 * same state again. Confirm buttons in the modal and the bar button send BottomButtonClick with
 * the bottom button's action, while dismissing or the modal's other button sends Submit.
 */
package ui.order.components

import com.dorrelix.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.order.ui.ScreenAction
import app.res.DrawableIds
import theme.AppColors
import app.ui.components.AppToolbar
import app.ui.components.BottomSheet
import app.ui.components.filledButton
import app.ui.components.showLoadingDialog
import app.uistate.ActionType
import app.uistate.BottomButtonState
import app.uistate.ConfirmModalState
import app.uistate.ListItemState
import app.uistate.OrderUiState
import app.uistate.ServiceSpecifics
import app.uistate.asSuccess
import app.uistate.isRefreshing

/**
 * Order detail screen template: confirm modal, loading dialog,
 * bottom bar and pull-to-refresh content.
 */
@Composable
fun OrderDetailTemplate(
    state: OrderUiState = OrderUiState.Loading,
    onAction: (ScreenAction) -> Unit
) {
    // Success state, if any
    val successState = state.asSuccess()
    // Both stay null when state has no success form, so the modal is skipped here and
    // buildOrderInfo returns without drawing a bar.
    val confirmModalState = successState?.confirmModalState
    val bottomButtonState = successState?.bottomButtonState

    // Confirm modal shown as a bottom sheet
    if (confirmModalState?.visible == true) {
        // Dismissing the sheet sends Submit, the same action the modal's dismiss-side buttons
        // send, so every way of closing it reports alike.
        BottomSheet(
            onDismissRequest = { onAction(ScreenAction.Submit) }
        ) {
            orderStatusContent(confirmModalState, onAction, bottomButtonState)
        }
    }

    // Handle loading state
    if (state is OrderUiState.Idle) {
        showLoadingDialog()
    }

    // Zeroed contentWindowInsets keep the Scaffold from adding system bar insets to innerPadding;
    // the bottom bar applies navigationBarsPadding itself instead.
    Scaffold(
        topBar = {
            AppToolbar(
                showBack = true,
                title = stringResource(R.string.appbar_order_title),
                backgroundColor = AppColors.background,
                contentColor = Color.White
            )
        },
        bottomBar = {
            buildOrderInfo(state, onAction)
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        buildPullRefreshContent(state, onAction, innerPadding)
    }
}

/**
 * Renders the confirm modal content for its render type.
 */
@Composable
private fun orderStatusContent(
    modalState: ConfirmModalState,
    onAction: (ScreenAction) -> Unit,
    bottomButtonState: BottomButtonState?
) {
    // Basic takes its icon, title and text from the render type itself; Empty takes them from the
    // modal state, falling back to a default icon and empty text when those are null; any other
    // render type leaves the sheet empty.
    when (val content = modalState.renderType) {
        is ListItemState.Basic -> BaseConfirmBottomModal(
            icon = content.drawableId,
            title = content.title.asString(),
            content = content.detailText.asString(),
            onConfirm = { onTrackingClick(onAction, bottomButtonState) },
            onDismiss = { onSupportClick(onAction) }
         )

        // This branch passes no title and adds a fixed call notice block under the text.
        ListItemState.Empty -> BaseConfirmBottomModal(
            icon = modalState.resId ?: DrawableIds.confirmDefault,
            content = modalState.detailText?.asString() ?: "",
            additionalBlocks = listOf(
                ModalAdditionalBlock(
                    drawableId = DrawableIds.callNotice,
                    text = "กรุณาโทรแจ้งก่อนเข้าใช้บริการ"
                )
            ),
            onConfirm = { onStatusClick(onAction, bottomButtonState) },
            onDismiss = { onContactClick(onAction) }
        )

        else -> {
        }
    }
}

// Click handlers for the confirm modal
private fun onTrackingClick(onAction: (ScreenAction) -> Unit, bottomButtonState: BottomButtonState?) {
    // With no bottom button state the click is still reported, as
    // BottomButtonClick(ActionType.None), rather than dropped.
    val action = bottomButtonState?.action ?: ActionType.None
    onAction.invoke(ScreenAction.BottomButtonClick(action))
}

private fun onSupportClick(onAction: (ScreenAction) -> Unit) {
    onAction.invoke(ScreenAction.Submit)
}

/**
 * Resolves the action exactly as onTrackingClick does; one handler is wired to the Basic modal and
 * the other to the Empty modal.
 */
private fun onStatusClick(onAction: (ScreenAction) -> Unit, bottomButtonState: BottomButtonState?) {
    val action = bottomButtonState?.action ?: ActionType.None
    onAction.invoke(ScreenAction.BottomButtonClick(action))
}

private fun onContactClick(onAction: (ScreenAction) -> Unit) {
    onAction.invoke(ScreenAction.Submit)
}

// Click handler for the bottom bar button
private fun onBarClick(onAction: (ScreenAction) -> Unit, bottomButtonState: BottomButtonState) {
    // Takes a non-null state because buildOrderInfo returns before creating the button whenever
    // that state is null.
    onAction.invoke(ScreenAction.BottomButtonClick(bottomButtonState.action))
}

/**
 * Bottom bar with the order action button.
 */
@Composable
private fun buildOrderInfo(
    state: OrderUiState,
    onAction: (ScreenAction) -> Unit
) {
    val successState = state.asSuccess()
    val bottomButtonState = successState?.bottomButtonState
    // A nullable Boolean that is null when there is no success state or no button state; the check
    // below treats null the same as false.
    val isBarVisible = bottomButtonState?.isVisible

    // Nothing to show unless the bar is visible
    if (isBarVisible != true || bottomButtonState == null) return

    // Modifier order sets the drawn area: the navigation bar inset sits outside it, and the 1 px
    // divider runs along the top edge above the 10 dp vertical padding rather than touching the
    // button.
    Box(
        modifier = Modifier.navigationBarsPadding()
            .fillMaxWidth()
            .drawBehind {
                // Top divider line
                drawLine(
                    color = AppColors.divider,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 1f
                )
            }
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        // A disabled button is still drawn; only its enabled flag follows the state.
        filledButton(
            modifier = Modifier.fillMaxWidth(),
            icon = bottomButtonState.iconResource,
            containerColor = bottomButtonState.containerColor,
            contentColor = bottomButtonState.textColor,
            onClick = { onBarClick(onAction, bottomButtonState) },
            text = bottomButtonState.text.asString(),
            enabled = bottomButtonState.isEnabled
        )
    }
}

/**
 * Pull-to-refresh wrapper around the order content.
 */
@Composable
private fun buildPullRefreshContent(
    state: OrderUiState,
    onAction: (ScreenAction) -> Unit,
    innerPadding: PaddingValues
) {
    // Padding comes before the background, so the white fill covers only the area between the
    // Scaffold's bars.
    val modifier = Modifier
        .padding(innerPadding)
        .background(Color.White)
    // Read from state on each composition, so the indicator stays until a new state arrives with
    // the flag cleared.
    val isRefreshing = state.isRefreshing()

    // Pulling sends Confirm, and this helper never ends the refresh itself; the indicator follows
    // isRefreshing from the next state.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { onAction.invoke(ScreenAction.Confirm) },
        modifier = modifier,
        content = { renderContent(state, onAction, this) }
    )
}

/**
 * Renders the order detail content for a successful state.
 */
@Composable
private fun renderContent(
    state: OrderUiState,
    onAction: (ScreenAction) -> Unit,
    pullToRefreshBox: BoxScope
) {
    // Content is drawn only for Success with SelmeVioSpecifics; every other state leaves the
    // refresh box empty. The call button sends Refresh, while pulling sends Confirm.
    when (state) {
        is OrderUiState.Success -> when (state.serviceSpecifics) {
            is ServiceSpecifics.SelmeVioSpecifics -> SelmeVioOrderDetailScreen(
                onBack = { onAction.invoke(ScreenAction.Refresh) },
                onAction = { orderPhase: OrderPhase ->
                    onAction.invoke(ScreenAction.SelmeVioNavigateTo(orderPhase))
                },
                data = state
            )
        }
        else -> {}
    }
}
