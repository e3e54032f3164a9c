/*
 * Holds a confirmation dialog's visibility, optional resource id and detail text, and render
 * state, hidden by default.
 */
package app.uistate

import gc.TextResource

data class ConfirmModalState(
    val visible: Boolean = false,
    val resId: Int? = null,
    val detailText: TextResource? = null,
    val renderType: ListItemState = ListItemState.Loading,
) {
    companion object {
        val Default = ConfirmModalState()
    }
}
