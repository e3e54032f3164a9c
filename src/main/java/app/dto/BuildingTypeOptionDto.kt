/*
 * Gson model for one building type option, with Thai and English names, photo types and a nested
 * config; only the Thai name is exposed.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BuildingTypeOptionDto(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name_th")
    private val nameTh: String? = null,
    @SerializedName("name_en")
    private val nameEn: String? = null,
    @SerializedName("photo_types")
    private val photoTypes: List<Any> = emptyList(),
    @SerializedName("config")
    private val config: BuildingTypeOptionConfigDto? = null
) {
    fun getNameTh(): String? = nameTh
}
