package app.income.dto

import com.google.gson.annotations.SerializedName

/**
 * The professional field is published on RxBus and overwritten from preferences.
 * Every field is nullable and defaults to null; callers must handle absent values.
 */
data class ProfileDashboardDto(
    @SerializedName("total_income")
    val totalIncome: Double? = null,
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("professional")
    val professional: Professional? = null,
    @SerializedName("display_new_bonus_badge")
    val displayNewBonusBadge: Boolean? = null,
)
