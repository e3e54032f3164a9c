/*
 * Gson model for a cost item's topic; only its form name is readable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CostItemTopic(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("form_name")
    private val formName: String? = null
) {
    fun getFormName(): String? = formName
}
