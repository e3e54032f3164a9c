package app.dto

import tl.c_2

data class OrderDeepCleaningFormDto(
    @c_2("id") val id: Int? = null,
    @c_2("deep_cleaning_form_id") val deepCleaningFormId: Int? = null,
    @c_2("order_id") val orderId: Int? = null,
    @c_2("professional_signature") val professionalSignature: String? = null,
    @c_2("user_signature") val userSignature: String? = null,
    @c_2("answers") val answers: List<OrderDeepCleaningFormAnswerDto?> = emptyList(),
)
