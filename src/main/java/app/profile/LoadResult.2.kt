package app.profile

import app.income.dto.ProfileDashboardDto

sealed class LoadResult {
    object Loading : app.profile.LoadResult()
    data class Error(val error: String) : app.profile.LoadResult()
    /**
     * Data may be null; refreshProfileFromPreferences then leaves it null.
     */
    data class Success(val data: ProfileDashboardDto?) : app.profile.LoadResult()
}
