package ui.point.components

import androidx.compose.runtime.Composable

/**
 * A reward-history row that draws itself. Same shape as RenderCallback, but instances don't
 * convert.
 */
interface RenderListener {
    @Composable
    fun RenderContent()
}
