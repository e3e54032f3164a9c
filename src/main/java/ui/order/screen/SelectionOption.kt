/*
 * One selectable choice: an id, its label and an optional drawable id.
 */
package ui.order.screen

data class SelectionOption(
    val id: String,
    val label: String,
    val drawableId: Int? = null,
)
