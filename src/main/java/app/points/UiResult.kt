/*
 * Represents a reward-info load as loading, a loaded model or a displayable error message.
 */
package app.points

import app.enums.RewardInfoModel

sealed class UiResult {
  object Loading : UiResult()
  data class Success(val item: RewardInfoModel) : UiResult()
  data class Error(val message: String) : UiResult()
}
