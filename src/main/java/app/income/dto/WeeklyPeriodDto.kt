/*
 * Holds a weekly date range that Gson parses from JSON; either end may be null.
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

data class WeeklyPeriodDto(
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null
)
