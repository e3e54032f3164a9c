/*
 * One month's income total; toMonthlyItems parses the month string as a YearMonth.
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

data class MonthlyPeriodEntryDto(
    @SerializedName("month") val month: String? = null,
    @SerializedName("total_income") val totalIncome: Double? = null
)
