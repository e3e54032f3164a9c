package app.income.dto

import com.google.gson.annotations.SerializedName

data class
/**
 * The professional field is published on RxBus and overwritten from preferences.
 */
ProfileDashboardDto(
    @SerializedName("totalIncome")
    val totalIncome: Double?,
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("professional")
    val professional: Professional2?,
    @SerializedName("displayNewBonusBadge")
    val displayNewBonusBadge: Boolean?,
)
