package app.income.dto

import tl.c_2

/**
 * Dates stay raw strings; no format is parsed or checked here.
 */
data class WeeklyPeriodDto(
    @c_2("start_date")
    val startDate: String? = null,
    @c_2("end_date")
    val endDate: String? = null
)
