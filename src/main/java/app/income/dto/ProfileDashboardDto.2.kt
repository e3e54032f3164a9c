package app.income.dto

import tl.c_2

/**
 * Every field is nullable and defaults to null; callers must handle absent values.
 */
data class ProfileDashboardDto(
    @c_2("total_income")
    val totalIncome: Double? = null,
    @c_2("error")
    val error: Boolean? = null,
    @c_2("professional")
    val professional: Professional? = null,
    @c_2("display_new_bonus_badge")
    val displayNewBonusBadge: Boolean? = null
)
