/*
 * Holds a Gson-mapped response: an error flag, a message, the deep cleaning form, and an order
 * form used to prefill it, all nullable.
 */
package app.selmevio

import app.dto.SelmeVioFormDto
import app.dto.OrderDeepCleaningFormDto
import com.google.gson.annotations.SerializedName

data class ResponseDeepCleaningForm(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("deep_cleaning_form")
    val form: SelmeVioFormDto? = null,
    @SerializedName("order_deep_cleaning_form")
    val prefillForm: OrderDeepCleaningFormDto? = null,
)
