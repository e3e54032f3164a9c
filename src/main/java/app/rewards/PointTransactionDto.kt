package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * One page of point history; a missing list key yields an empty list rather than null.
 */
data class PointTransactionDto(
    @SerializedName("professional_points") val professionalPoints: List<ProfessionalPointsDto> = emptyList(),
)
