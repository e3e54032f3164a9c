/*
 * Profile dashboard load outcome: pending, a nullable DTO, or an error message.
 */
package app.profile

import app.income.dto.ProfileDashboardDto

sealed class LoadResult {
    object Loading : LoadResult()
    data class Success(val data: ProfileDashboardDto?) : LoadResult()
    data class Error(val error: String) : LoadResult()
}
