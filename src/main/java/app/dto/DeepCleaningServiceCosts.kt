/*
 * Holds the service costs of a deep-cleaning booking as read from JSON: prices with and without
 * VAT, the range of work hours, team size, professional income and extra cost lines.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * otherCosts is empty when the object is built in Kotlin without that argument, but its type is
 * still nullable, so callers use safe calls on it.
 */
data class DeepCleaningServiceCosts(
    @SerializedName("base_cost") val baseCost: Double? = null,
    @SerializedName("service_vat") val serviceVat: Double? = null,
    @SerializedName("total_price") val totalPrice: Double? = null,
    @SerializedName("max_work_hour") val maxWorkHour: Double? = null,
    @SerializedName("min_work_hour") val minWorkHour: Double? = null,
    @SerializedName("professional_income") val professionalIncome: Double? = null,
    @SerializedName("total_price_with_vat") val totalPriceWithVat: Double? = null,
    @SerializedName("team_size") val teamSize: String? = null,
    @SerializedName("other_costs") val otherCosts: List<OtherCost>? = emptyList()
)
