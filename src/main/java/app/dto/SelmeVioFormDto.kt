/*
 * Describes a form from JSON: an id, names from name_en and name_th, a form_type string and its
 * SelmeVioFormTopicDto topics.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SelmeVioFormDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("form_type") val formType: String? = null,
    @SerializedName("topics") val topics: List<SelmeVioFormTopicDto>? = null,
)
