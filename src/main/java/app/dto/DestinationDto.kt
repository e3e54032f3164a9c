/*
 * Gson-mapped holder for a destination's English and Thai names and its image URL.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DestinationDto(
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
)
