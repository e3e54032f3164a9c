package app.dto

import tl.c_2

/**
 * Both fields default to null; only formName has a getter.
 */
data class CostItemTopic(
    @c_2("id")
    private val id: Int? = null,
    @c_2("form_name")
    private val formName: String? = null
) {
    fun getFormName(): String? = formName
}
