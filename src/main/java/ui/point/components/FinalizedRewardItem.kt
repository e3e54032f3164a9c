/*
 * Draws a finished reward inside CommonCardContent, which receives the item's click callback. The
 * item picks a status label from the reward's status and type. The label is centered in a
 * full-width row with a thin line along its top and bottom edges. A FAILED reward uses the error
 * color for both the text and the lines, while every other status uses the status text color.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.enums.DiscountType
import app.enums.RewardInfoModel
import app.enums.VoucherStatus
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

class FinalizedRewardItem(
    model: RewardInfoModel,
    private val onItemClick: () -> Unit
) : BaseRewardItem(model) {

    @Composable
    override fun RenderContent() {
        CommonCardContent(onItemClick = onItemClick) {
            // Display a different status label, when rewardStatus is USED and rewardType is PHYSICAL_ITEM
            val mappedStatusName: String = when (model.rewardStatus) {
                // For example, USED with PHYSICAL_ITEM shows reward_status_physical_item_used,
                // while USED with any other type shows reward_status_used.
                VoucherStatus.USED -> if (model.rewardType == DiscountType.PHYSICAL_ITEM) {
                    stringResource(R.string.reward_status_physical_item_used)
                } else {
                    stringResource(R.string.reward_status_used)
                }

                // Any status other than USED or FAILED falls through to the default label.
                VoucherStatus.FAILED -> stringResource(R.string.reward_status_failed)

                else -> stringResource(R.string.reward_status_default)
            }
            // This one color is used for both the text and the lines drawn behind it.
            val textColor = if (model.rewardStatus == VoucherStatus.FAILED) AppColors.error() else AppColors.statusText()

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = mappedStatusName,
                    modifier = Modifier
                        .drawBehind {
                            // A line along the top edge and one along the bottom edge
                            val strokeWidth = 1.dp.toPx()
                            // drawBehind comes before padding in the chain, so size covers the
                            // padded text. Each line therefore runs 24dp past the text on both
                            // sides.
                            drawLine(textColor, Offset(0f, 0f), Offset(size.width, 0f), strokeWidth)
                            drawLine(textColor, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth)
                        }
                        .padding(horizontal = 24.dp, vertical = 2.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.defaultTextStyle().copy(color = textColor)
                )
            }
        }
    }
}
