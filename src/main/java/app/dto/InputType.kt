package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Enum representing the type of input for form fields
 */
enum class InputType {
    /**
     * Gson reads and writes these lowercase wire names, not the constant names.
     */
    @SerializedName("textarea")
    TextArea,
    
    @SerializedName("radio")
    Radio,
    
    @SerializedName("checkbox")
    Checkbox
}
