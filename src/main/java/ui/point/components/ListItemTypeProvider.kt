/*
 * Adapts a per-item content type function to an index lookup into listItems.
 */
package ui.point.components

import app.points.ListItem

internal class ListItemTypeProvider(
    private val typeOf: (ListItem) -> Any?,
    private val listItems: List<ListItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return typeOf(listItems[index])
    }
}
