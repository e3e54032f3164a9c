package app.ai.summary

import app.income.dto.IncomeResponseDto
import app.income.dto.ProfileDashboardDto
import app.profile.IncomeReportModel
import app.profile.SummaryPeriod
import com.dorrelix.android.mModels.Professional
import com.dorrelix.android.mResponses.ResponseBasic
import kotlinx.coroutines.flow.StateFlow

/**
 * The professional's profile dashboard, income report and logout.
 */
interface AiSummaryRepository {

    /**
     * The last profile stored by the profile repository, or null before one is loaded.
     */
    val professionalFlow: StateFlow<Professional?>

    suspend fun fetchIncomeReportModel(): Result<IncomeReportModel>

    suspend fun fetchIncomeEntries(summaryPeriod: SummaryPeriod, datePeriod: String?): Result<IncomeResponseDto>

    suspend fun getProfileDashboard(): Result<ProfileDashboardDto>

    suspend fun logout(): Result<ResponseBasic>
}
