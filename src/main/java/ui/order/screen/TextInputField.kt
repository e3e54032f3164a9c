package ui.order.screen

class TextInputField(
    id: String,
    label: String,
    initialValue: String = "",
    enabled: Boolean = false,
    visible: Boolean = false,
    validator: ((Any?) -> Any?)? = null
) : FormField(id, label, enabled, visible, validator) {
    /**
     * Compose state, so setText triggers recomposition of readers.
     */
    private val valueHolder = androidx.compose.runtime.mutableStateOf(initialValue)
    fun getText(): String = valueHolder.value
    fun setText(value: String) { valueHolder.value = value }
    override fun isAnswered(): Boolean = true
    /**
     * A disabled field is always valid; an enabled one needs non-whitespace text.
     */
    override fun isValid(): Boolean = if (enabled) getText().isNotBlank() else true
}
