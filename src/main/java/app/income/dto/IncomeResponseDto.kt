package app.income.dto

import tl.c_2

data class IncomeResponseDto(

    @c_2("current_incomes") val currentIncomes: IncomesDto? = null,
    @c_2("previous_incomes") val previousIncomes: IncomesDto? = null,
    @c_2("completed_income_dates") val completedIncomeDates: Map<String, Double>? = null,
    @c_2("pending_income_dates") val pendingIncomeDates: Map<String, Double>? = null,
    @c_2("no_checkout_count") val noCheckoutCount: Int? = null,
    @c_2("start_date") val startDate: String? = null,
    @c_2("end_date") val endDate: String? = null,
    @c_2("error") val error: Boolean? = null
) {
    /**
     * A missing previous total counts as zero, and a missing current total gives zero. For
     * example, 1500 now and 1200 before gives 300.
     */
    val incomeDifference: Double
        get() = currentIncomes?.totalIncome?.minus(previousIncomes?.totalIncome ?: 0.0) ?: 0.0
}
