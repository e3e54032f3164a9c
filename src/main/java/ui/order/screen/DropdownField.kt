/*
 * A form field whose value is held in Compose state, so composition that reads value updates when
 * it is set. It always reports as answered, whether or not a value is chosen.
 */
package ui.order.screen

import androidx.compose.runtime.mutableStateOf

class DropdownField(
    id: String,
    title: String,
    val options: List<SelectionOption>,
    value: String? = null,
    isRequired: Boolean = false,
    isReadOnly: Boolean = false,
    val renderType: DropdownRenderType = DropdownRenderType.DEFAULT_LIST
) : FormField(
    id = id,
    label = title,
    isRequired = isRequired,
    isReadOnly = isReadOnly
) {
    private val _value = mutableStateOf<String?>(value)

    var value: String?
        get() = _value.value
        set(newValue) {
            _value.value = newValue
        }

    override fun isAnswered(): Boolean {
        return true
    }

    override fun isValid(): Boolean {
        // Optional fields always pass; required ones need a non-empty value.
        return !isRequired || (!_value.value.isNullOrEmpty())
    }
}
