package ui.order.screen

import r2.mutableStateOf

class DropdownField(
    id: String,
    label: String,
    val options: List<SelectionOption>,
    value: String? = null,
    enabled: Boolean = false,
    visible: Boolean = false,
    val renderType: RenderType = RenderType.DEFAULT_LIST
) : FormField(
    id = id,
    label = label,
    enabled = enabled,
    visible = visible
) {
    private val _value = mutableStateOf<String?>(value)

    var value: String?
        get() = _value.value
        set(newValue) {
            _value.value = newValue
        }

    /**
     * Always true: a dropdown counts as answered even before anything is picked.
     */
    override fun isAnswered(): Boolean {
        return true
    }

    override fun isValid(): Boolean {
        // Disabled fields always pass; enabled ones need a non-empty value.
        return !enabled || (!_value.value.isNullOrEmpty())
    }
}
