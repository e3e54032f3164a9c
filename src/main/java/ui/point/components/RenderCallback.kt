package ui.point.components

import androidx.compose.runtime.Composable

/**
 * A point-history row that draws itself. Same shape as RenderListener, but the two are distinct,
 * non-interchangeable types.
 */
interface RenderCallback {
    @Composable
    fun RenderContent()
}
