package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * Ranking of a province; point is the caller's own entry. Dates stay raw strings.
 */
data class PointResponse(
    @SerializedName("error") val error: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("rankings") val rankings: List<RankingDto>? = null,
    @SerializedName("point") val point: RankingDto? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("last_updated") val lastUpdated: String? = null,
)
