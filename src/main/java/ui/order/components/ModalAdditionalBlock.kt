/*
 * Immutable pair of a drawable id and plain text for a modal.
 */
package ui.order.components

data class ModalAdditionalBlock(
    val drawableId: Int,
    val text: String,
)
