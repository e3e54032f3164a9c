/*
 * A form field that shows a title and description with its label hidden; it is always valid and
 * never reports as answered.
 */
package ui.order.screen

class DescriptionField(
    id: String,
    val title: String,
    val description: String,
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
