package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * One way of earning points; points arrives as a string and may be negative.
 */
data class ProfessionalPointTypesDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("points") val points: String? = null,
)
