/*
 * A form field with its label hidden that carries only a title; it is always valid and never
 * reports as answered.
 */
package ui.order.screen

class TitleField(
    id: String,
    val title: String
) : FormField(
    id = id,
    label = title,
    showLabel = false,
) {
    private var _answered: Boolean = false
    private val _valid: Boolean = true
    override fun isAnswered(): Boolean {
        return _answered
    }

    override fun isValid(): Boolean {
        return _valid
    }
}
