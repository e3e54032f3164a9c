package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * A group of point types shown as one mission; type is "primary" or "secondary", description is
 * HTML and points arrives as a string.
 */
data class ProfessionalPointTypesGroupsDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("professional_point_types") val professionalPointTypes: List<ProfessionalPointTypesDto>? = null,
)
