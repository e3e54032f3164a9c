package app.income.dto

import tl.c_2

/**
 * Same date fields as WeeklyPeriodDto, plus a nullable income total for the period.
 */
data class WeeklyPeriodEntryDto(
    @c_2("start_date")
    val startDate: String? = null,
    @c_2("end_date")
    val endDate: String? = null,
    @c_2("total_income")
    val totalIncome: Double? = null
)
