package ui.point.components

import app.points.ListItem

/**
 * Content type function that assigns no content type to any item.
 */
object NullItemKeyFunction : (ListItem) -> Any? {

    /**
     * Null gives headers and transactions one shared content type.
     */
    override fun invoke(item: ListItem): Any? = null
}
