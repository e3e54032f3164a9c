/*
 * Immutable income report snapshot holding label lists, weekly and monthly chart entries, the
 * selected period and identifier, and that selection's load state.
 */
package app.profile

import kotlin.Pair
import ui.profile.components.BarChartEntry

data class IncomeReportModel(
    val dates: List<String> = emptyList(),
    val weeks: List<String> = emptyList(),
    val months: List<String> = emptyList(),
    val weeklyIncomesEntries: List<BarChartEntry> = emptyList(),
    val monthlyIncomesEntries: List<BarChartEntry> = emptyList(),
    val selectedIncome: Pair<SummaryPeriod, String> = Pair(SummaryPeriod.DAILY, ""),
    val currentIncomeState: UiState = UiState.Default,
)
