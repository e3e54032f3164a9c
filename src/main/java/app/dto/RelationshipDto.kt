/*
 * Gson model for a relationship option with two-language names; only the Thai name, possibly null,
 * is exposed.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RelationshipDto(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name_en")
    private val nameEn: String? = null,
    @SerializedName("name_th")
    private val nameTh: String? = null
) {
    fun getNameTh(): String? = nameTh
}
