/*
 * Renders an order detail from OrderDetailState and passes user intent back only through onAction
 * and onDestinationClick. The only local state is whether the step-confirmation sheet is open. The
 * bottom bar picks at most one button from the trip stage, the viewer's id and the next status.
 * The body stacks the customer, job, schedule, recipient and destination boxes once the order is
 * loaded. state.updating both disables that button and drives the pull-to-refresh spinner.
 */
package ui.order.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dto.UserPlaceDto
import app.order.ui.OrderDetailState
import app.order.ui.OrderStatus
import app.order.ui.ScreenAction
import app.res.ResourceIds
import app.ui.components.AppToolbar
import app.ui.components.BaseBoxContent
import app.ui.components.BottomSheet
import app.ui.components.filledButton
import app.ui.components.showLoadingIndicator
import com.dorrelix.android.R
import com.dorrelix.android.mActivities.ChatRoomActivity
import com.dorrelix.android.mActivities.UserReviewActivity
import com.dorrelix.android.mUtilities.UserPreferences
import theme.AppColors
import theme.AppTypography
import ui.order.components.ConfirmStepBottomModal
import ui.order.components.CustomerBoxInfo
import ui.order.components.DestinationsBoxInfo
import ui.order.components.JobOverviewBoxInfo
import ui.order.components.RecipientBoxInfo

/**
 * The medical-companion order detail: customer, job, recipient and destinations, with one bottom
 * button that moves the order on. A pending order is accepted (Dismiss); an accepted one takes the
 * pre-check-in photos first (Cancel); after that each step is confirmed in a sheet and moves the
 * order to its next status (Back). Pulling down reloads (Confirm).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewOrderDetailScreen(
    state: OrderDetailState,
    onAction: (ScreenAction) -> Unit = {},
    onDestinationClick: (UserPlaceDto) -> Unit = {},
) {
    val context = LocalContext.current
    val order = state.data
    // This flag lives only in this composable, not in state. Every way out of the sheet (dismiss,
    // cancel, confirm) sets it back to false, and on confirm that happens before the action is
    // sent.
    var showStepConfirm by remember { mutableStateOf(false) }

    if (showStepConfirm) {
        BottomSheet(onDismissRequest = { showStepConfirm = false }) {
            // The sheet shows state.nextStatus, the same status whose name labels the bottom
            // button, so the user confirms the step they tapped.
            ConfirmStepBottomModal(
                status = state.nextStatus,
                onDismiss = { showStepConfirm = false },
                onConfirm = {
                    showStepConfirm = false
                    onAction(ScreenAction.Back)
                }
            )
        }
    }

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
            // Only the professional the order is for sees a button, and only while the order can
            // still move on.
            val button: Pair<String, () -> Unit>? = when {
                // The branches are checked in order, so the pending-and-available test runs before
                // the professional check. For example, stage PENDING with isAvailableFor true
                // gives the accept button even when matchesSelectedProfessional would return
                // false.
                order == null -> null
                state.tripStage == OrderStatus.PENDING && order.isAvailableFor(state.activeId) ->
                    stringResource(R.string.accept) to { onAction(ScreenAction.Dismiss) }
                // A PENDING order that is not available to this id but does match the selected
                // professional falls past this line. It can still reach the next-step branch below
                // and get that button.
                !order.matchesSelectedProfessional(state.activeId) -> null
                state.tripStage == OrderStatus.ACCEPTED ->
                    stringResource(R.string.pre_check_in_photos) to { onAction(ScreenAction.Cancel) }
                // These stages end with no button, even when a next status is set.
                state.tripStage in listOf(OrderStatus.FINISHED, OrderStatus.COMPLETED, OrderStatus.UNKNOWN) -> null
                // The label is the next status's Thai name. A null name gives an empty label, but
                // the button still appears and opens the sheet.
                state.nextStatus != null ->
                    state.nextStatus.nameTh.orEmpty() to { showStepConfirm = true }
                else -> null
            }
            if (button != null) {
                // navigationBarsPadding keeps the button above the system navigation bar.
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    // Disabling the button while state.updating is true stops a second tap from
                    // sending another action before the first one finishes.
                    filledButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = button.second,
                        text = button.first,
                        enabled = !state.updating
                    )
                }
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = state.updating,
            onRefresh = { onAction(ScreenAction.Confirm) },
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // With no order, the box shows a spinner only while loading and stays blank otherwise.
            // The return leaves just this content lambda, so pull-to-refresh still works on the
            // empty screen.
            if (order == null) {
                if (state.isLoading) {
                    showLoadingIndicator(Modifier.align(Alignment.Center))
                }
                return@PullToRefreshBox
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The user may be null, and then every field passed below is null too.
                // CustomerBoxInfo shows an empty name and the fallback picture, and dialing does
                // nothing without a number.
                val user = order.user
                // canChat controls the call icon, so it appears only while the order is in
                // progress; the chat icon always shows. canReview shows the review label only when
                // reviewCount is at least 1. onCall keeps its empty default, so tapping the call
                // icon only opens the dialer.
                CustomerBoxInfo(
                    displayName = user?.fullName,
                    picture = user?.picture,
                    bookedCount = state.orderCount,
                    reviewedCount = state.reviewCount,
                    tel = user?.tel,
                    canChat = state.isInProgress,
                    canReview = state.reviewCount > 0,
                    onReviewClick = {
                        UserReviewActivity.open(context, user?.id, user?.email, order.service?.parentId)
                    },
                    onChat = { ChatRoomActivity.startChat(context, user) }
                )

                // Income is hidden when the user turned it off or it is not positive
                val income = order.professionalIncome
                // No deposit is passed, so the deposit row never shows here. The preference is
                // read during composition, so a change to it shows up on the next recomposition.
                JobOverviewBoxInfo(
                    title = stringResource(R.string.job_information),
                    service = order.service,
                    income = if (!UserPreferences(context).getBoolean("hidden_income", false) && income != null && income > 0.0)
                        income else null
                )

                // A null orderCode gives a title of just "#". The date and time range are joined
                // with two spaces, and if one is missing only the other shows.
                BaseBoxContent(title = "#" + order.orderCode.orEmpty()) {
                    Text(
                        text = listOfNotNull(order.serviceDate, order.timeRange).joinToString("  "),
                        style = AppTypography.bodyStyle.copy(color = AppColors.textPrimary)
                    )
                }

                // Until the order is accepted the recipient shows as labels, not personal data.
                RecipientBoxInfo(
                    recipient = order.orderServiceRecipientHistory?.itemData?.userServiceRecipient,
                    useLabel = !state.isInProgress
                )

                // The destination box appears only when destinationBoxModel is not null. readOnly
                // is false, so a tap on a destination reaches onDestinationClick.
                state.destinationBoxModel?.let { model ->
                    BaseBoxContent(title = stringResource(ResourceIds.destination_details)) {
                        DestinationsBoxInfo(
                            model = model,
                            readOnly = false,
                            onClick = onDestinationClick
                        )
                    }
                }
            }
        }
    }
}
