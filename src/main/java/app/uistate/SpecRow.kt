/*
 * One label and value row of text resources, with an optional value color.
 */
package app.uistate

import androidx.compose.ui.graphics.Color
import gc.TextResource

data class SpecRow(
    val label: TextResource,
    val value: TextResource,
    val valueColor: Color? = null,
)
