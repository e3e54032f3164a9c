/*
 * State of a sheet loading one reward's details, with any error.
 */
package app.points

import app.enums.RewardInfoModel

data class SheetContentState(
    val isLoading: Boolean = false,
    val itemId: Int? = null,
    val details: RewardInfoModel? = null,
    val error: String? = null
)
