package app.answer

import tl.c_2

/**
 * answerText and optionIds default to null, so either may be omitted.
 */
data class AnswerRequest(
    @field:c_2("topic_id") val topicId: Int,
    @field:c_2("answer_text") val answerText: String? = null,
    @field:c_2("option_ids") val optionIds: List<Int>? = null
)
