package ui.order.screen

/**
 * Sealed, so when expressions over field kinds can be exhaustive without an else.
 * validator decides from the whole field list whether this field is shown; null means always.
 */
sealed class FormField(
    val id: String,
    val label: String,
    val isRequired: Boolean = false,
    val isReadOnly: Boolean = false,
    val validator: ((List<FormField>) -> Boolean)? = null,
    val showLabel: Boolean = true,
) {
    /**
     * Keys the field's composition state; ids are unique within a form.
     */
    val key: String get() = id

    abstract fun isValid(): Boolean
    abstract fun isAnswered(): Boolean
}
