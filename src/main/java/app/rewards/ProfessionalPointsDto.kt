package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * points arrives as a string and createdAt as an ISO-8601 instant.
 */
data class ProfessionalPointsDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("reward") val reward: RewardsDto? = null,
    @SerializedName("professional_point_type") val professionalPointType: ProfessionalPointTypesDto? = null,
)
