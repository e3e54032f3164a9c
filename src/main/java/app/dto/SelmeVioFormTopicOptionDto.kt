package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents an option for a topic in the deep cleaning form
 */
data class SelmeVioFormTopicOptionDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("position") val position: Int? = null,
)
