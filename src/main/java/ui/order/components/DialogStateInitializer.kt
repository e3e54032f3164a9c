/*
 * Wraps a configure callback as a factory that creates a DialogState, applies the callback, then
 * returns it.
 */
package ui.order.components

import app.ui.components.DialogState

internal class DialogStateInitializer(
    private val configure: (DialogState) -> Unit,
) : () -> DialogState {
    override fun invoke(): DialogState {
        val state = DialogState.create()
        configure(state)
        return state
    }
}
