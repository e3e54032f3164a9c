/*
 * Immutable pairing of a drawable id with a list of styled text lines.
 */
package ui.order.components

import androidx.compose.ui.text.AnnotatedString

internal data class InstructionTile(
    val drawableId: Int,
    val annotatedStrings: List<AnnotatedString>,
)
