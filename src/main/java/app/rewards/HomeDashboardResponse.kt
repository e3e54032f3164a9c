package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * date is the end date of the period that gainEntries belongs to, kept as the raw string.
 */
data class HomeDashboardResponse(
    @SerializedName("previous_end_date") val date: String? = null,
    @SerializedName("previous_top_gainers") val gainEntries: List<GainEntry>? = null,
) {
    companion object {
        fun empty() = HomeDashboardResponse()
    }
}
