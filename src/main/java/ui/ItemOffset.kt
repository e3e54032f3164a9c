package ui

/**
 * A list item's index and its offset from the start of the viewport, in pixels.
 */
internal data class ItemOffset(val index: Int, val offset: Int)
