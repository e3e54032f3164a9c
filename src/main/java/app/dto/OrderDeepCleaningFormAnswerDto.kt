package app.dto

import tl.c_2

data class OrderDeepCleaningFormAnswerDto(
    @c_2("id") val id: Int? = null,
    @c_2("order_deep_cleaning_form_id") val formId: Int? = null,
    @c_2("deep_cleaning_form_topic_id") val topicId: Int? = null,
    @c_2("answer_text") val answerText: String? = null,
    @c_2("selected_options") val selectedOptions: List<Int>? = emptyList(),
)
