/*
 * Renders the body of a reward card that is ready to be claimed, built on BaseRewardItem and drawn
 * inside its CommonCardContent frame. Physical items show only a note, whose wording depends on
 * whether a delivery address is set. Every other reward type shows a claim button instead.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.dorrelix.android.R
import app.enums.DiscountType
import app.enums.RewardInfoModel
import theme.AppColors
import theme.AppTypography
import app.ui.components.filledButton

/**
 * onClaimClick is the single callback for both the card tap and the claim button.
 */
class ReadyRewardItem(
    model: RewardInfoModel,
    private val onClaimClick: () -> Unit
) : BaseRewardItem(model) {
    
    @Composable
    override fun RenderContent() {
        // Passing onClaimClick as the card's click handler means a physical item, which has no
        // button, still reaches the same callback when its card is tapped.
        CommonCardContent(onItemClick = onClaimClick) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                if (model.rewardType == DiscountType.PHYSICAL_ITEM) {
                    Text(
                        text = if (model.deliveryAddress == null) {
                            stringResource(R.string.physical_reward_no_address)
                        } else {
                            stringResource(R.string.physical_reward_with_address)
                        },
                        style = AppTypography.defaultTextStyle().copy(
                            color = AppColors.rewardNoteText(),
                            fontSize = 15.sp
                        )
                    )
                } else {
                    // Claim Button using common filled button
                    filledButton(
                        onClick = onClaimClick,
                        text = stringResource(R.string.claim_reward),
                        contentColor = Color.White
                    )
                }
            }
        }
    }
}
