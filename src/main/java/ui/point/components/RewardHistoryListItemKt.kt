/*
 * Chooses the card type for a reward history entry from its rewardStatus. PENDING gets the card
 * with an item click, READY gets the card with a claim click, and every other status falls through
 * to the finalized card. Each branch builds the item and renders it at once.
 */
package ui.point.components

import androidx.compose.runtime.Composable
import app.enums.RewardInfoModel
import app.enums.VoucherStatus

@Composable
fun RewardHistoryItem(
    model: RewardInfoModel,
    onItemClick: () -> Unit = {},
    onClaimClick: () -> Unit = {}
) {
    when (model.rewardStatus) {
        VoucherStatus.PENDING -> {
            PendingRewardItem(
                model = model,
                onItemClick = onItemClick
            ).RenderContent()
        }

        VoucherStatus.READY -> {
            ReadyRewardItem(
                model = model,
                onClaimClick = onClaimClick
            ).RenderContent()
        }

        else -> {
            FinalizedRewardItem(
                model = model,
                onItemClick = onItemClick
            ).RenderContent()
        }
    }

}
