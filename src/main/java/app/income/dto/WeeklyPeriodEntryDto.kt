/*
 * Holds one week's date range and total income, parsed by Gson; absent keys leave nulls.
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

data class WeeklyPeriodEntryDto(
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("total_income")
    val totalIncome: Double? = null
)
