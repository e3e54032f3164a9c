package app.ai.summary

import app.income.dto.IncomePeriodDto
import app.points2.ProfileRepository
import app.profile.IncomeReportModel
import app.profile.SummaryPeriod

class SummaryRepositoryImpl(
    private val dataSource: ProfileRepository
) : AiSummaryRepository {

    override suspend fun fetchSummary(): Result<IncomeReportModel> {
        // Each week is flattened to "start|end", the format fetchSummaryByPeriod splits again. The
        // default selection is WEEKLY with the first week, or null when there are no weeks.
        return dataSource.fetchIncomePeriod().fold(
            onSuccess = { data ->
                val weeks = data?.weeks?.map { "${it.startDate}|${it.endDate}" }?.toList() ?: emptyList()
                Result.success(
                    IncomeReportModel(
                        dates = data?.dates?.toList() ?: emptyList(),
                        weeks = weeks,
                        months = data?.months?.toList() ?: emptyList(),
                        weeklyItems = data?.weeklyItems ?: emptyList(),
                        monthlyItems = data?.monthlyItems ?: emptyList(),
                        summaryPeriod = SummaryPeriod.WEEKLY to weeks.firstOrNull()
                    )
                )
            },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun fetchSummaryByPeriod(
        summaryPeriod: SummaryPeriod,
        datePeriod: String?
    ): Result<IncomePeriodDto?> {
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
        val month = monthDateParts?.lastOrNull()?.toInt().toString()
        val year = monthDateParts?.firstOrNull()

        return dataSource.fetchIncome(
            period = period,
            date = if (isDaily) datePeriod else null,
            startDate = startDate,
            endDate = endDate,
            month = month,
            year = year
        )
    }

    override suspend fun fetchSummaryItems() = dataSource.fetchProfessionalProfile()

    override fun observeSummaries() = dataSource.professionalFlow

    override suspend fun fetchPendingSummary() = dataSource.logout()
}
