/*
 * Turns an index into the mapper applied to that list item; bad indexes throw.
 */
package ui.order.screen

class ListItemProjector(private val mapper: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = mapper(items[index])
}
