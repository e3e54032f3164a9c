/*
 * Renders a history row by handing off entirely to the item's RenderContent.
 */
package ui.point.components

import androidx.compose.runtime.Composable

@Composable
fun PointHistoryItem(
    item: RenderCallback
) = item.RenderContent()
