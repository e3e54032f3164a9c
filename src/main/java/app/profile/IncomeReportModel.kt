package app.profile

import kotlin.Pair

/**
 * Defaults describe an empty report with DAILY and an empty identifier selected before any fetch.
 */
data class IncomeReportModel(
    val dates: List<Any> = emptyList(),
    val weeks: List<Any> = emptyList(),
    val months: List<Any> = emptyList(),
    val weeklyIncomesEntries: List<Any> = emptyList(),
    val monthlyIncomesEntries: List<Any> = emptyList(),
    val selectedIncome: Pair<SummaryPeriod, String> = Pair(SummaryPeriod.DAILY, ""),
    val currentIncomeState: UiState = UiState.Default,
)
