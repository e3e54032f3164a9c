/*
 * Builds the content of a bottom sheet that asks the user to confirm an order step.
 * BaseConfirmBottomModal lays out a generic sheet from an icon, a title, a text and optional
 * blocks. It holds no state and never hides itself, so the caller decides what a dismiss or
 * confirm tap does. ConfirmStepBottomModal only turns a status into an icon and a text and passes
 * them on, with the default title and no blocks.
 */
package ui.order.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dto.OrderStatusDto
import app.order.OrderStatus
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.filledButton
import theme.AppColors
import theme.AppTypography

/**
 * The confirmation sheet: a header with the title and a close icon, the main icon, the content
 * text on a shaded box, one row per additional block, and one full-width confirm button. The close
 * icon calls onDismiss and the button calls onConfirm.
 */
@Composable
fun BaseConfirmBottomModal(
    icon: Int,
    title: String = stringResource(ResourceIds.defaultTitle),
    additionalBlocks: List<ModalAdditionalBlock> = emptyList(),
    content: String = "",
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // The column stacks three parts from top to bottom: the header, the padded body, and the
    // button bar.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The header fills the width and is 56 high. The title is centred, and the close icon
        // sits at the end, pulled 14 in from the edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            // The title is centred on the whole header width, not on the space left of the icon,
            // so a long title can run under the close icon.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = AppTypography.bodyStyle.copy(
                    color = AppColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
            // The offset comes before clickable, so the tap area moves with the icon. The icon has
            // no content description.
            Icon(
                painter = painterResource(DrawableIds.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-14).dp)
                    .clickable { onDismiss() }
            )
        }

        // The body's 25 side padding narrows the icon, the content box and the blocks alike.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp, vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tint replaces the drawable's own colours, so every status icon shows in
            // textSecondary.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(124.dp),
                tint = AppColors.textSecondary
            )
            // This gap, and the one under the content box, stays even when content is empty or
            // there are no blocks.
            Spacer(modifier = Modifier.height(14.dp))

            // With the default empty content, the shaded box still shows as a strip 28 high, the
            // 14 padding on each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background, RoundedCornerShape(8.dp))
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                // The passed Modifier is the empty one, so the text only wraps within the box's
                // padding.
                Text(
                    text = content,
                    modifier = Modifier,
                    style = AppTypography.bodyStyle.copy(
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The 14 gap above the blocks matches the gap above the content box.
            Spacer(modifier = Modifier.height(14.dp))

            // Blocks are spaced 8 apart, each filled with textSecondary at alpha 0.08.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The blocks are drawn in list order. An empty list adds no rows and no 8 spacing.
                additionalBlocks.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                AppColors.textSecondary.copy(alpha = 0.08f),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each block icon is 24 and uses the same tint as the main icon.
                        Icon(
                            painter = painterResource(item.drawableId),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = AppColors.textSecondary
                        )
                        // The block text is not limited to a set number of lines, so long text
                        // makes its row taller.
                        Text(
                            text = item.text,
                            style = AppTypography.bodyStyle.copy(
                                color = AppColors.textSecondary,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }
            }
            // The 50 gap keeps the last block, or the content box, clear of the button bar.
            Spacer(modifier = Modifier.height(50.dp))
        }

        // The button bar's padding of 12 by 10 is separate from the body's 25 by 14, so the button
        // is wider than the content above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp)
        ) {
            // The label always comes from confirmText and does not change with the status.
            filledButton(
                modifier = Modifier.fillMaxWidth(),
                contentColor = Color.White,
                onClick = onConfirm,
                text = stringResource(ResourceIds.confirmText)
            )
        }
    }
}

/**
 * The confirmation sheet for a medical-companion status step: the icon and text follow the
 * status's name, with the default title and no extra blocks. StartTraveling and OnTheWayBack share
 * one icon; any other status gets the default icon and empty text.
 */
@Composable
fun ConfirmStepBottomModal(
    status: OrderStatusDto? = null,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // A null status, or a null statusName, falls to else. So the sheet shows defaultIcon with an
    // empty shaded box.
    val iconRes = when (status?.statusName) {
        OrderStatus.ReachHospital -> DrawableIds.reachHospitalIcon
        OrderStatus.MeetDoctor -> DrawableIds.meetDoctorIcon
        // Both travel steps share travelIcon, but they get different texts below.
        OrderStatus.StartTraveling, OrderStatus.OnTheWayBack -> DrawableIds.travelIcon
        OrderStatus.Complete -> DrawableIds.completeIcon
        else -> DrawableIds.defaultIcon
    }
    // This when must list the same statuses as the one above. A status added to only one of them
    // gets a real icon with empty text, or the default icon with text.
    val content = when (status?.statusName) {
        OrderStatus.ReachHospital -> stringResource(ResourceIds.reachHospitalText)
        OrderStatus.MeetDoctor -> stringResource(ResourceIds.meetDoctorText)
        OrderStatus.StartTraveling -> stringResource(ResourceIds.startTravelingText)
        OrderStatus.OnTheWayBack -> stringResource(ResourceIds.onTheWayBackText)
        OrderStatus.Complete -> stringResource(ResourceIds.completeText)
        else -> ""
    }
    // Only the icon and the content are passed here, so the title and additionalBlocks keep their
    // defaults.
    BaseConfirmBottomModal(
        icon = iconRes,
        content = content,
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}
