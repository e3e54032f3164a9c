/*
 * Enumerates screen actions: plain objects for simple taps, and data classes carrying a
 * bottom-button action type, a target order phase, or optional selfie and vehicle photo Uris.
 */
package app.order.ui

import android.net.Uri
import app.uistate.ActionType
import ui.order.components.OrderPhase

sealed interface ScreenAction {
    object Back : ScreenAction
    object Refresh : ScreenAction
    object Dismiss : ScreenAction
    object Confirm : ScreenAction
    object Cancel : ScreenAction
    object Submit : ScreenAction
    data class BottomButtonClick(val action: ActionType) : ScreenAction
    data class SelmeVioNavigateTo(val action: OrderPhase) : ScreenAction
    data class UploadPreCheckInPhotos(
        val selfieImage: Uri?,
        val vehicleImage: Uri?
    ) : ScreenAction
}
