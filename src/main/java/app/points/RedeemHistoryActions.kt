/*
 * Groups the redeem-history screen's callbacks for tab choice, paging, refresh and opening items;
 * each defaults to a no-op, and DEFAULT holds the all-default instance.
 */
package app.points

import app.enums.RewardInfoModel

data class RedeemHistoryActions(
    val selectTab: (RedeemTab) -> Unit = {},
    val onLoadMore: () -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onTransactionClick: (String) -> Unit = {},
    val gotoRewardDetail: (RewardInfoModel) -> Unit = {},
    val gotoClaimedRewardDetail: (String) -> Unit = {}
) {
    companion object {
        val DEFAULT = RedeemHistoryActions()
    }
}
