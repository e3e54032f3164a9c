/*
 * Represents a top-gainer rewards fetch as loading, a successful payload or a caught exception.
 */
package app.points

import app.rewards.TopGainerRewardsDto

sealed class DataResult {
  object Loading : DataResult()
  data class Success(val data: TopGainerRewardsDto) : DataResult()
  data class Error(val error: Exception) : DataResult()
}
