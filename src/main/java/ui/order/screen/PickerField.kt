package ui.order.screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap

class PickerField(
    id: String,
    title: String,
    value: String? = null,
    isRequired: Boolean = true,
    isReadOnly: Boolean = false,
    validator: ((List<FormField>) -> Boolean)? = null
) : FormField(
    id = id,
    label = title,
    isRequired = isRequired,
    isReadOnly = isReadOnly,
    validator = validator,
    showLabel = false
) {
    private val _selectedOption = mutableStateOf<ImageBitmap?>(null)
    private val _imageUrl = mutableStateOf<String?>(value)

    /**
     * The signature drawn on the pad, or null while it is empty.
     */
    var selectedOption: ImageBitmap?
        get() = _selectedOption.value
        set(value) {
            _selectedOption.value = value
        }

    /**
     * The stored signature image of a form already submitted. Read-only: set at construction.
     */
    val imageUrl: String?
        get() = _imageUrl.value

    /**
     * Kept on the field so the drawn strokes follow the field rather than one composition.
     */
    var signatureController: SignatureController? = null

    fun setResult(bitmap: ImageBitmap?) {
        selectedOption = bitmap
    }

    /**
     * Always false; this class judges completeness only through isValid.
     */
    override fun isAnswered(): Boolean {
        return false
    }

    override fun isValid(): Boolean {
        return !isRequired || _selectedOption.value != null
    }
}
