/*
 * Holds one period's income totals next to the previous period's totals, per-date completed and
 * pending amounts keyed by date string, and a derived difference between the two totals.
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

data class IncomeResponseDto(

    @SerializedName("current_incomes") val currentIncomes: IncomesDto? = null,
    @SerializedName("previous_incomes") val previousIncomes: IncomesDto? = null,
    @SerializedName("completed_income_dates") val completedIncomeDates: Map<String, Double>? = null,
    @SerializedName("pending_income_dates") val pendingIncomeDates: Map<String, Double>? = null,
    @SerializedName("no_checkout_count") val noCheckoutCount: Int? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("error") val error: Boolean? = null
) {
    /**
     * A missing previous total counts as 0, so a current total of 1500 with no previous total
     * gives 1500. A missing current total gives 0 whatever the previous total is.
     */
    val incomeDifference: Double
        get() = currentIncomes?.totalIncome?.minus(previousIncomes?.totalIncome ?: 0.0) ?: 0.0
}
