package app.ui.components

import androidx.compose.ui.graphics.ColorFilter

/**
 * Mirrors AppDialog's parameters plus isShow, which defaults to false.
 */
data class DialogState(
    val drawableId: Int? = null,
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val colorFilter: ColorFilter? = null,
    val onDismissRequest: () -> Unit = {},
    val isShow: Boolean = false
) {
    companion object {
        fun create() = DialogState()
    }
}
