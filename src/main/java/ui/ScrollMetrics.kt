package ui

/**
 * A [ScrollAreaState] for lazy content whose items are measured only while visible: the content
 * size and offset are estimated from the average size of the visible items.
 */
abstract class ScrollMetrics : ScrollAreaState {
    abstract val averageItemSize: Double
    abstract val totalPadding: Int
    abstract val firstVisibleItem: ItemOffset?
    abstract val itemSpacing: Int

    abstract fun getItemCount(): Int

    abstract suspend fun scrollBy(value: Float)

    abstract suspend fun scrollToItem(index: Int, scrollOffset: Int)

    private val averageItemSizeWithSpacing get() = averageItemSize + itemSpacing

    /**
     * Example: first visible item 3 scrolled 20 px out of view, items 100 px with 10 px spacing:
     * 3 * 110 + 20 = 350.
     */
    override val scrollOffset: Double
        get() {
            val item = firstVisibleItem ?: return 0.0
            return item.index * averageItemSizeWithSpacing - item.offset
        }

    override val contentSize: Double
        get() {
            val count = getItemCount()
            return averageItemSize * count + itemSpacing * (count - 1).coerceAtLeast(0) + totalPadding
        }
}

/**
 * A visible item's index and its offset from the start of the viewport.
 */
data class ItemOffset(val index: Int, val offset: Int)
