/*
 * Gson-mapped deep-cleaning form for one order, carrying both signatures and the answers; answers
 * defaults to an empty list, and its elements may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderDeepCleaningFormDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("deep_cleaning_form_id") val deepCleaningFormId: Int? = null,
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("professional_signature") val professionalSignature: String? = null,
    @SerializedName("user_signature") val userSignature: String? = null,
    @SerializedName("answers") val answers: List<OrderDeepCleaningFormAnswerDto?> = emptyList(),
)
