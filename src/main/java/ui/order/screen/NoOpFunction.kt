package ui.order.screen

// Maps every item to null.
object NoOpFunction : (Any?) -> Any? {
    /**
     * The Nothing? return type lets callers see the result is always null.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
