/*
 * Holds one deep-cleaning area type as read from JSON, with an id, a code and English and Thai
 * names.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DeepCleaningAreaTypeDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null
)
