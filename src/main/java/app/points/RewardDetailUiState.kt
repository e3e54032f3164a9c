/*
 * Loading flag, loaded reward and error message shown together.
 */
package app.points

import app.enums.RewardInfoModel

data class RewardDetailUiState(
    val isLoading: Boolean = false,
    val details: RewardInfoModel? = null,
    val error: String? = null,
)
