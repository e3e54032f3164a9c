/*
 * Holds point-history screen state: the selected tab, a separate paginated list for earned and
 * used points, and each list also grouped into list items.
 */
package app.points

import app.enums.PaginatedListState
import app.rewards.ProfessionalPointsDto

data class PointHistoryUiState(
  val selectedTab: PointHistoryTab = PointHistoryTab.EARNED,
  val earnedListState: PaginatedListState<ProfessionalPointsDto> = PaginatedListState(),
  val usedListState: PaginatedListState<ProfessionalPointsDto> = PaginatedListState(),
  val groupedEarnedItems: List<ListItem> = emptyList(),
  val groupedUsedItems: List<ListItem> = emptyList(),
)
