package app.uistate

import theme.AppColors
import graphics.ColorLong
import gc.TextResource

data class BottomButtonState(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val containerColor:ColorLong = AppColors.defaultContainerColor(),
    val iconResource: Int? = null,
    val textColor:ColorLong = ColorLong.Defaults.defaultColor(),
    val text: TextResource = TextResource.DynamicString(""),
    val action: ActionType = ActionType.None
) {
    companion object {
        /**
         * Single shared instance: hidden, disabled, no icon, empty text, no action.
         */
        val getDefault = BottomButtonState()
    }
}
