/*
 * Adapts a per-item key function to an index lookup, reading listItems at each position.
 */
package ui.point.components

import app.points.ListItem

internal class ListItemKeyProvider(
    private val keyOf: (ListItem) -> Any,
    private val listItems: List<ListItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = listItems[index]
        return keyOf(item)
    }
}
