/*
 * Describes an immutable bottom button: visibility, enabled flag, colours, optional icon resource,
 * text and the ActionType it triggers.
 */
package app.uistate

import androidx.compose.ui.graphics.Color
import theme.AppColors
import gc.TextResource

data class BottomButtonState(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val containerColor: Color = AppColors.defaultContainerColor(),
    val iconResource: Int? = null,
    val textColor: Color = AppColors.onPrimary(),
    val text: TextResource = TextResource.DynamicString(""),
    val action: ActionType = ActionType.None
) {
    companion object {
        /**
         * A hidden, disabled button with empty text and no action, created once.
         */
        val Default = BottomButtonState()
    }
}
