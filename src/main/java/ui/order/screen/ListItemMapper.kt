/*
 * Adapts a list and a mapper into an index-to-mapped-item function.
 */
package ui.order.screen

class ListItemMapper(private val mapper: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = mapper(items[index])
}
