package ui.order.screen

/**
 * Sealed, so when expressions over field kinds can be exhaustive without an else.
 */
sealed class FormField(
    val id: String,
    val label: String,
    val enabled: Boolean = false,
    val visible: Boolean = false,
    val validator :  ((String) -> Unit)? = null
) {
    abstract fun isValid(): Boolean
    abstract fun isAnswered(): Boolean
}
