/*
 * Card view for rewards in PENDING status. It hands the click handler to CommonCardContent and
 * supplies a pending message, in the accent colour, as that card's slot content.
 */
package ui.point.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.enums.RewardInfoModel
import app.res.ResourceIds
import theme.AppColors

class PendingRewardItem(
    model: RewardInfoModel,
    private val onItemClick: () -> Unit
) :  BaseRewardItem(model) {
    @Composable
    override fun RenderContent() {
        CommonCardContent(
            onItemClick = onItemClick
        ) {
            // The 8dp bottom padding adds space below the message inside the card's content slot.
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(ResourceIds.pendingRewardMessage),
                color = AppColors.accent(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
