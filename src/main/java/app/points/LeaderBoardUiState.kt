/*
 * Holds immutable leaderboard screen state: loading flag, province id and name pairs, selected tab
 * index, rankings grouped by integer key, current ranking and period.
 */
package app.points

import app.rewards.RankingDto

data class LeaderBoardUiState(
  val isLoading: Boolean = false,
  val provincesPair: List<Pair<Int?, String?>> = emptyList(),
  val selectedTab: Int = 0,
  val topGainersByProvinces: LinkedHashMap<Int, List<RankingDto>> = LinkedHashMap(),
  val currentRanking: RankingDto = RankingDto(),
  val durationModel: DurationModel? = DurationModel(),
  val rewardRemark: String? = null
)
