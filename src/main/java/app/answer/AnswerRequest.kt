/*
 * Gson request body answering one topic, with optional free text and optional chosen option ids.
 */
package app.answer

import com.google.gson.annotations.SerializedName

data class AnswerRequest(
    @field:SerializedName("topic_id") val topicId: Int,
    @field:SerializedName("answer_text") val answerText: String? = null,
    @field:SerializedName("option_ids") val optionIds: List<Int>? = null
)
