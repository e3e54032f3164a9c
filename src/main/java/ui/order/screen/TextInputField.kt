/*
 * A form field that holds editable text in Compose state, so composables reading text recompose
 * when setText changes it.
 */
package ui.order.screen

class TextInputField(
    id: String,
    title: String,
    value: String = "",
    isRequired: Boolean = false,
    isReadOnly: Boolean = false,
    validator: ((List<FormField>) -> Boolean)? = null
) : FormField(id, title, isRequired, isReadOnly, validator) {
    private val valueHolder = androidx.compose.runtime.mutableStateOf(value)
    val text: String get() = valueHolder.value
    fun setText(value: String) { valueHolder.value = value }
    /**
     * Reports answered even when the text is empty.
     */
    override fun isAnswered(): Boolean = true
    /**
     * An optional field is always valid; a required one needs non-whitespace text.
     */
    override fun isValid(): Boolean = if (isRequired) text.isNotBlank() else true
}
