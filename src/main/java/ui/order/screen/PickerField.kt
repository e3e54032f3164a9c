package ui.order.screen

import n3.e3_2
import r2.mutableStateOf
import sn.PickerResult

class PickerField(
    id: String,
    label: String,
    selectedOption: e3_2? = null,
    text: String? = null,
    enabled: Boolean = true,
    visible: Boolean = false,
    validator: ((String) -> Unit)? = null
) : FormField(
    id = id,
    label = label,
    enabled = enabled,
    visible = visible,
    validator = validator
) {
    private val _selectedOption = mutableStateOf<e3_2?>(selectedOption)
    private val _text = mutableStateOf<String?>(text)

    var selectedOption: e3_2?
        get() = _selectedOption.value
        set(value) {
            _selectedOption.value = value
        }

    /**
     * Read-only: set at construction, with no setter here.
     */
    val text: String?
        get() = _text.value

    var result: PickerResult? = null

    /**
     * Always false; this class judges completeness only through isValid.
     */
    override fun isAnswered(): Boolean {
        return false
    }

    override fun isValid(): Boolean {
        return !enabled || _selectedOption.value != null
    }
}
