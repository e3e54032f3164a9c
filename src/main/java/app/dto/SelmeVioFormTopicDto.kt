/*
 * Describes one form topic: input type, position, an Int required flag, options, and ids linking
 * to a source option and group.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Any absent key stays null, so topicType, isRequired and options need null handling.
 */
data class SelmeVioFormTopicDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("topic_type") val topicType: InputType? = null,
    @SerializedName("is_required") val isRequired: Int? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("source_option_id") val sourceOptionId: Int? = null,
    @SerializedName("group_id") val groupId: Int? = null,
    @SerializedName("options") val options: List<SelmeVioFormTopicOptionDto>? = null,
)
