/*
 * Holds the redeem history screen state: the selected tab and, for each of the redeemed, used and
 * expired lists, its paginated state and its grouped display items.
 */
package app.points

import app.enums.PaginatedListState
import app.enums.RewardInfoModel

data class RedeemHistoryUiState(
    val selectedTab: RedeemTab = RedeemTab.REDEEMED,
    val redeemedState: PaginatedListState<RewardInfoModel> = PaginatedListState(),
    val usedState: PaginatedListState<RewardInfoModel> = PaginatedListState(),
    val expiredState: PaginatedListState<RewardInfoModel> = PaginatedListState(),
    val groupedRedeemedItems: List<HistoryItem> = emptyList(),
    val groupedUsedItems: List<HistoryItem> = emptyList(),
    val groupedExpiredItems: List<HistoryItem> = emptyList()
)
