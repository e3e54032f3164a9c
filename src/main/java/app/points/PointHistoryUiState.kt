package app.points

import app.enums.PaginatedListState

/**
 * Earned and used tabs keep separate paging state and separate grouped items.
 */
data class PointHistoryUiState(
  val selectedTab: PointHistoryTab = PointHistoryTab.EARNED,
  val earnedListState: PaginatedListState = PaginatedListState(),
  val usedListState: PaginatedListState = PaginatedListState(),
  val groupedEarnedItems: List<GroupedHistoryItem> = emptyList(),
  val groupedUsedItems: List<GroupedHistoryItem> = emptyList(),
)
