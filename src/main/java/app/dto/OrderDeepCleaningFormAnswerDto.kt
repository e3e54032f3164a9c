/*
 * Gson-mapped answer to one topic of an order's deep-cleaning form, holding free text and the ids
 * of chosen options.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderDeepCleaningFormAnswerDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("order_deep_cleaning_form_id") val formId: Int? = null,
    @SerializedName("deep_cleaning_form_topic_id") val topicId: Int? = null,
    @SerializedName("answer_text") val answerText: String? = null,
    @SerializedName("selected_options") val selectedOptions: List<Int>? = emptyList(),
)
