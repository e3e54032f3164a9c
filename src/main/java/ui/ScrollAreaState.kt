package ui

/**
 * What a scrollbar reads from the scrolled content, in pixels: how far it is scrolled, how long
 * the whole content is, and how much of it the viewport shows (scrollPosition).
 */
interface ScrollAreaState {
    val scrollOffset: Double
    val contentSize: Double
    val scrollPosition: Double

    /**
     * The furthest the content can scroll; 0 when it fits in the viewport.
     */
    val maxScrollOffset: Double
        get() = (contentSize - scrollPosition).coerceAtLeast(0.0)
}
