/*
 * Wraps the profile API so that each call is keyed by the professionalId read from user
 * preferences, and holds the current Professional in a StateFlow. updateProfessional publishes a
 * profile to that flow and writes some of its fields back to preferences. fetchIncome later reads
 * provinceId from those preferences, so after an update it sends that profile's province.
 */
package app.points2

import com.dorrelix.android.data.remote.api.ProfileApiService
import com.dorrelix.android.mModels.Professional
import app.income.dto.IncomeResponseDto
import com.dorrelix.android.mUtilities.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileRepository(
    service: ProfileApiService,
    private val userHelper: UserPreferences
) {
    private val apiService = service

    /**
     * Stays null until updateProfessional runs, which is its only writer in this class.
     */
    private val _professionalFlow = MutableStateFlow<Professional?>(null)
    val professionalFlow: StateFlow<Professional?> = _professionalFlow.asStateFlow()

    suspend fun logout() =
        apiService.logout(userHelper.getInt("professionalId"))

    fun updateProfessional(newUserProfile: Professional) {
        // The flow is set before preferences are written, so a collector can see the new profile
        // while the old provinceId and the other keys are still stored.
        _professionalFlow.value = newUserProfile
        saveProfessionalPrefs(newUserProfile)
    }

    suspend fun fetchProfessionalProfile() =
        apiService.getProfessionalProfile(userHelper.getInt("professionalId"))

    suspend fun fetchIncomePeriod() =
        apiService.getIncomePeriod(userHelper.getInt("professionalId"))

    suspend fun fetchIncome(
        formatType: String,
        targetDate: String?,
        startDate: String?,
        endDate: String?,
        month: String?,
        year: String?
    ): Result<IncomeResponseDto> {
        // Only the parameters that match formatType are sent. For an unknown formatType, or when a
        // required value is null, format_type is left out. For example, "weekly" with endDate null
        // yields just {province_id}.
        val options = mutableMapOf<String, String>()

        when (formatType) {
            "daily" -> {
                if (targetDate != null) {
                    options["format_type"] = formatType
                    options["target_date"] = targetDate
                }
            }

            "weekly" -> {
                if (startDate != null && endDate != null) {
                    options["format_type"] = formatType
                    options["start_date"] = startDate
                    options["end_date"] = endDate
                }
            }

            "monthly" -> {
                if (month != null && year != null) {
                    options["format_type"] = formatType
                    options["month"] = month
                    options["year"] = year
                }
            }
        }
        // Added in every case, after any format keys.
        options["province_id"] = userHelper.getInt("provinceId").toString()

        return apiService.getIncome(userHelper.getInt("professionalId"), options)
    }

    // Caches selected profile fields in the user preferences
    private fun saveProfessionalPrefs(professional: Professional?) {
        // A null profile writes nothing, and each field goes to its own preference key.
        professional?.apply {
            userHelper.putInt("isSpecialist", isSpecialist.toInt())
        }
        professional?.apply {
            userHelper.putInt("provinceId", provinceId)
        }
        professional?.apply { userHelper.putInt("professionalGroupId", professionalGroupId) }
        professional?.apply {
            // Coordinates are stored only as a pair, so a profile missing either one leaves both
            // earlier values in place.
            if (latitude != null && longitude != null) {
                userHelper.putFloat("latitude", latitude.toFloat())
                userHelper.putFloat("longitude", longitude.toFloat())
            }
        }
        // When isHiddenIncome is null the stored flag is left unchanged; otherwise only a value of
        // 1 stores true.
        professional?.isHiddenIncome?.apply {
            userHelper.putBoolean("hidden_income", (this.toInt() == 1))
        }
    }
}
