package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * date is the end date of the period that gainEntries belongs to, kept as the raw string, like
 * startDate and endDate of the current period. remainingCount is the point balance, sent as a
 * string; points lists the balance by expiry date.
 */
data class HomeDashboardResponse(
    @SerializedName("previous_end_date") val date: String? = null,
    @SerializedName("previous_top_gainers") val gainEntries: List<GainEntry>? = null,
    @SerializedName("is_coming_soon") val isComingSoon: Boolean? = null,
    @SerializedName("remaining_count") val remainingCount: String? = null,
    @SerializedName("points") val points: List<PointExpiryDto>? = null,
    @SerializedName("professional_point_type_groups") val pointTypeGroups: List<ProfessionalPointTypesGroupsDto>? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
) {
    companion object {
        fun empty() = HomeDashboardResponse()
    }
}
