/*
 * Shows one reward's details from a RewardDetailUiState and lets the user act on it, either by
 * marking it as used, entering a delivery address or viewing the claimed reward. The body is
 * chosen from state alone: a loading indicator, an error text, or the detail view with one
 * optional action button. User intents go out through RewardDetailActions, and the outcome of
 * marking comes back as RewardUiEvent values on events.markAsUsedEvent. Remembered local flags
 * link the two: the button sets a flag, the dialog calls the action, and the event collector flips
 * the progress and error flags.
 */
package ui.point

import ui.point.components.RequestRewardPendingModal
import ui.point.components.RewardDetailView

import android.app.Activity
import android.content.Intent

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.points.RewardUiEvent
import app.points.RewardDetailActions
import app.points.RewardDetailEvents
import app.points.RewardDetailUiState

import app.enums.DiscountType
import app.enums.ShipmentStatus
import app.enums.VoucherStatus
import app.enums.RewardInfoModel

import app.res.DrawableIds
import app.res.ResourceIds

import app.ui.components.BottomSheet
import app.ui.components.ConfirmationDialog
import app.ui.components.AppDialog
import app.ui.components.AppToolbar
import app.ui.components.showLoadingDialog
import app.ui.components.showLoadingIndicator
import app.ui.components.filledButton
import app.ui.components.outlinedButton

import theme.AppColors
import theme.AppTypography

import app.utils.openSupport

import java.time.format.DateTimeFormatter

import com.dorrelix.android.mActivities.PostAddressActivity

/**
 * The four remembered flags are local UI state, so they reset when the screen leaves composition;
 * only state, actions and events come from the caller.
 */
@Composable
fun RewardDetailScreen(
    state: RewardDetailUiState = RewardDetailUiState(),
    actions: RewardDetailActions = RewardDetailActions.DEFAULT,
    events: RewardDetailEvents = RewardDetailEvents.DEFAULT,
) {
    // The cast throws if no Activity hosts this composable; the activity serves as the Context for
    // every PostAddressActivity intent built below.
    val activity = LocalActivity.current as Activity
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Each remember returns a MutableState that is destructured into a value and a setter, and
    // calling a setter triggers recomposition.
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }
    val (showSheet, setShowSheet) = remember { mutableStateOf(false) }
    val (markingInProgress, setMarkingInProgress) = remember { mutableStateOf(false) }
    val (errorUsingLouyalty, setErrorUsingReward) = remember { mutableStateOf(false) }

    // Only one overlay shows at a time, chosen in this priority order: confirm dialog, pending
    // sheet, error dialog, loading dialog. So if the error flag and the progress flag were both
    // true, only the error dialog would appear.
    if (showDialog) {
        ConfirmationDialog(
            onDismissRequest = { setShowDialog(false) },
            icon = DrawableIds.markAsUsedImage,
            title = stringResource(ResourceIds.markAsUsedTitle),
            message = stringResource(ResourceIds.markAsUsedLabel),
            description = stringResource(ResourceIds.markAsUsedMessage),
            onCancel = { setShowDialog(false) },
            onConfirm = {
                setShowDialog(false)
                // Call the mark as used action when user confirms
                actions.markRewardAsUsed()
            }
        )
    } else if (showSheet) {
        // Any dismissal, whether from the sheet itself or the modal's close button, clears the
        // same flag; the help button leaves the sheet open.
        BottomSheet(onDismissRequest = { setShowSheet(false) }) {
            RequestRewardPendingModal(
                onClosePress = { setShowSheet(false) },
                onHelpPress = { openSupport(context) }
            )
        }
    } else if (errorUsingLouyalty) {
        // The dialog stays up until dismissed, because the collector never clears this flag
        // itself.
        AppDialog(
            onDismissRequest = { setErrorUsingReward(false) },
            drawableId = DrawableIds.errorImage,
            title = "unexpected error occurred",
            colorFilter = ColorFilter.tint(AppColors.error()),
        )
    } else if (markingInProgress) {
        // Show loading indicator when marking as used
        showLoadingDialog()
    }
    // Because the key is Unit, collection starts once when the screen enters composition and is
    // cancelled when it leaves. It is not restarted if events or actions change, so the instances
    // captured on the first composition stay in use.
    LaunchedEffect(Unit) {
        events.markAsUsedEvent.collect { event ->
            when (event) {
                is RewardUiEvent.Started -> {
                    // Setting this flag shows the loading dialog through the overlay chain above,
                    // unless a higher-priority overlay is already visible.
                    setMarkingInProgress(true)
                }

                is RewardUiEvent.Failed -> {
                    // Progress is cleared before the error is raised, so the loading dialog is
                    // replaced by the error dialog rather than shown alongside it.
                    setMarkingInProgress(false)
                    setErrorUsingReward(true)
                }

                is RewardUiEvent.Succeeded -> {
                    setMarkingInProgress(false)
                    // Navigation happens only when the returned reward carries a pageUrl; without
                    // one, success just hides the loading dialog. The second argument is always
                    // false here, while the button below passes rewardDetail.used.
                    event.rewardInfo.pageUrl?.let { pageUrl ->
                        actions.gotoSeeRewardClaimed(pageUrl, false)
                    }
                }
            }
        }
    }

    Scaffold(
        topBar = { AppToolbar(title = "รายละเอียดรางวัล") },
        containerColor = Color.White,
    ) { innerPadding ->


        Column(
            modifier = Modifier.fillMaxWidth().padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isLoading takes precedence over error and details. When loading is false, error is
            // null and details is null, the column stays empty.
            if (state.isLoading) {
                showLoadingIndicator(Modifier.fillMaxHeight().align(Alignment.CenterHorizontally))
            } else if (state.error != null) {
                Spacer(Modifier.height(32.dp))
                Text(text = "Unexpected error occurred", modifier = Modifier.align(Alignment.CenterHorizontally), style = AppTypography.body)

            } else {
                // The inner column gets weight 1f, so it takes all remaining height and scrolls,
                // while the Crossfade button below stays pinned under it.
                state.details?.let { rewardDetail ->
                    Column(modifier = Modifier.weight(1f).verticalScroll(scrollState)) {
                        RewardDetailView(reward = rewardDetail)

                        // The address section appears whenever an address exists, and its change
                        // link opens the same PostAddressActivity that the enter-address button
                        // opens.
                        if (rewardDetail.deliveryAddress != null) {
                            val sectionModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                            DeliveryAddressSection(sectionModifier, rewardDetail, { actions.gotoActivity(Intent(activity, PostAddressActivity::class.java)) })
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    // Claimable rewards show the action button, otherwise the pending-request button
                    Crossfade(
                        targetState = listOf(VoucherStatus.READY, VoucherStatus.USED, VoucherStatus.EXPIRED).contains(rewardDetail.rewardStatus) &&
                            rewardDetail.rewardType != DiscountType.PERCENTAGE_DISCOUNT
                    ) { validByShippingStatus ->
                        if (validByShippingStatus) {
                            // The true branch draws no button for a shipped physical item, or for
                            // any reward that already has a delivery address. For example, a READY
                            // physical item without an address gets the enter-address button, a
                            // READY item of another type gets the mark-as-used confirmation, and a
                            // USED or EXPIRED reward opens its pageUrl, doing nothing if pageUrl
                            // is null.
                            if ((rewardDetail.shippingStatus == ShipmentStatus.SHIPPED && rewardDetail.rewardType == DiscountType.PHYSICAL_ITEM) || rewardDetail.deliveryAddress != null) return@Crossfade
                            filledButton(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                contentColor = Color.White,
                                onClick = {
                                    if (rewardDetail.rewardStatus == VoucherStatus.READY) {
                                        // A READY physical item is never marked used from here;
                                        // the user is sent to enter an address instead.
                                        if (rewardDetail.rewardType == DiscountType.PHYSICAL_ITEM) actions.gotoActivity(Intent(activity, PostAddressActivity::class.java))
                                        else setShowDialog(true)
                                    } else rewardDetail.pageUrl?.let { actions.gotoSeeRewardClaimed(it, rewardDetail.used) }
                                },
                                text = ("${
                                    if (rewardDetail.rewardStatus == VoucherStatus.READY) {
                                        if (rewardDetail.rewardType == DiscountType.PHYSICAL_ITEM) (stringResource(ResourceIds.enterAddressButton))
                                        else (stringResource(ResourceIds.markAsUsedButton))
                                    } else (stringResource(ResourceIds.viewRewardButton))
                                }")
                            )
                        } else {
                            // In the false branch only PENDING rewards get a button, so a READY
                            // percentage discount, for instance, shows no button at all. A pending
                            // reward that already has an address also shows none.
                            if (rewardDetail.rewardStatus == VoucherStatus.PENDING) {
                                if (rewardDetail.deliveryAddress != null) return@Crossfade
                                outlinedButton(
                                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                                    icon = DrawableIds.pendingIcon,
                                    onClick = { setShowSheet(true) },
                                    text = stringResource(ResourceIds.requestPendingButton),
                                    borderColor = AppColors.secondary(),
                                    contentColor = AppColors.secondary()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the delivery address header, the address text and a shipping status line from a nullable
 * reward. A null reward renders an empty address and the not-shipped label.
 */
@Composable
fun DeliveryAddressSection(
    modifier: Modifier = Modifier, rewardInfo: RewardInfoModel?, onClick: () -> Unit = {}
) {

    Column(
        modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(ResourceIds.deliveryAddressTitle), style = AppTypography.body)
            // The change-address link is offered only while shipping is PENDING. Since clickable
            // comes before padding in the modifier chain, the touch area includes the horizontal
            // padding.
            if (rewardInfo?.shippingStatus == ShipmentStatus.PENDING) {
                Row(
                    modifier = Modifier.clickable { onClick() }.padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(ResourceIds.changeAddress),
                        style = AppTypography.body.copy(color = AppColors.primary(), fontSize = 14.sp)
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(DrawableIds.changeAddressIcon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.primary()
                    )
                }
            }
        }
        // A missing reward or address shows as empty text instead of failing.
        Text(
            text = rewardInfo?.deliveryAddress ?: "", style = AppTypography.body.copy(color = Color(0xFF6D6D6D), fontSize = 14.sp)
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(ResourceIds.shippingStatusLabel) + ":", style = AppTypography.body)

            Text(
                text = if (rewardInfo?.shippingStatus == ShipmentStatus.SHIPPED) {
                    // This is reached only when rewardInfo is non-null, because the safe-call
                    // comparison against SHIPPED fails for null. A null shippedDate fills the
                    // placeholder with an empty string. The pattern needs date and time fields,
                    // and the month abbreviation follows the default locale.
                    stringResource(ResourceIds.shippedOn, rewardInfo.shippedDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")) ?: "")
                } else stringResource(ResourceIds.notShippedYet),
                style = AppTypography.body.copy(
                    color = if (rewardInfo?.shippingStatus == ShipmentStatus.SHIPPED) AppColors.success() else AppColors.secondary(),
                    fontSize = 14.sp
                )
            )
        }
    }
}
