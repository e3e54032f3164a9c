package app.income.dto

import tl.c_2

/**
 * month is read by YearMonth.parse in toMonthlyItems, so it must be yyyy-MM.
 */
data class MonthlyPeriodEntryDto(
    @c_2("month") val month: String? = null,
    @c_2("total_income") val totalIncome: Double? = null
)
