/*
 * Holds an area's id plus English and Thai names; absent fields stay null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DeepCleaningAreaDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null
)
