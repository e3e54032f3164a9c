/*
 * Holds one level: an id and names from name_en and name_th.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SelfCareLevelDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
)
