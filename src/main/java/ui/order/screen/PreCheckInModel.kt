/*
 * Holds the title, description, image resource id and placeholder text for one pre-check-in
 * screen.
 */
package ui.order.screen

data class PreCheckInModel (
    val title: String,
    val description: String,
    val imageDrawableId: Int,
    val textPlaceholder: String
)
