package app.ai.summary

import app.income.dto.IncomeResponseDto
import app.points2.ProfileRepository
import app.profile.IncomeReportModel
import app.profile.SummaryPeriod

class SummaryRepositoryImpl(
    private val dataSource: ProfileRepository
) : AiSummaryRepository {

    override suspend fun fetchIncomeReportModel(): Result<IncomeReportModel> {
        // Each week is flattened to "start|end", the format fetchIncomeEntries splits again. The
        // default selection is WEEKLY with the first week, or an empty identifier when there are
        // no weeks.
        return dataSource.fetchIncomePeriod().fold(
            onSuccess = { data ->
                val weeks = data?.weeks?.map { "${it.startDate}|${it.endDate}" }?.toList() ?: emptyList()
                Result.success(
                    IncomeReportModel(
                        dates = data?.dates?.toList() ?: emptyList(),
                        weeks = weeks,
                        months = data?.months?.toList() ?: emptyList(),
                        weeklyIncomesEntries = data?.toWeeklyItems() ?: emptyList(),
                        monthlyIncomesEntries = data?.toMonthlyItems() ?: emptyList(),
                        selectedIncome = SummaryPeriod.WEEKLY to weeks.firstOrNull().orEmpty()
                    )
                )
            },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun fetchIncomeEntries(
        summaryPeriod: SummaryPeriod,
        datePeriod: String?
    ): Result<IncomeResponseDto> {
        // Exhaustive over SummaryPeriod, so adding a value breaks compilation here.
        val period = when (summaryPeriod) {
            SummaryPeriod.DAILY -> "daily"
            SummaryPeriod.WEEKLY -> "weekly"
            SummaryPeriod.MONTHLY -> "monthly"
        }
        
        // Weekly periods come as "start|end", monthly ones as "year-month".
        val isDaily = period == "daily"
        // Without a "|", first and last are the same whole string, so startDate equals endDate.
        val dateParts = if (period == "weekly") datePeriod?.split("|") else null
        val startDate = dateParts?.firstOrNull()
        val endDate = dateParts?.lastOrNull()
        val monthDateParts = if (period == "monthly") datePeriod?.split("-") else null
        // The month goes through Int to drop leading zeros ("2024-03" gives year "2024", month
        // "3"). A non-numeric month throws NumberFormatException.
        val month = monthDateParts?.lastOrNull()?.toInt()?.toString()
        val year = monthDateParts?.firstOrNull()

        // Unpacked and built anew, as fetchIncomeReportModel does: handing the service's Result on
        // as received delivers it wrapped in a second Result.
        return dataSource.fetchIncome(
            formatType = period,
            targetDate = if (isDaily) datePeriod else null,
            startDate = startDate,
            endDate = endDate,
            month = month,
            year = year
        ).fold(onSuccess = { Result.success(it) }, onFailure = { Result.failure(it) })
    }

    override suspend fun getProfileDashboard() = dataSource.fetchProfessionalProfile()

    override val professionalFlow get() = dataSource.professionalFlow

    override suspend fun logout() = dataSource.logout()
}
