package ui

import com.composables.core.ScrollAreaState
import kotlin.math.abs

/**
 * Scroll offset and content size of a lazy list, estimated from its visible items: every item is taken
 * to be as large as the visible ones on average.
 */
internal abstract class ScrollMetrics : ScrollAreaState {
    abstract val averageItemSize: Double
    abstract val totalPadding: Int
    abstract val firstVisibleItem: ItemOffset?
    abstract val itemSpacing: Int

    abstract fun getItemCount(): Int

    abstract suspend fun scrollBy(value: Float)

    abstract suspend fun scrollToItem(index: Int, scrollOffset: Int)

    private val itemSizeWithSpacing get() = averageItemSize + itemSpacing

    override val scrollOffset: Double
        get() {
            val first = firstVisibleItem ?: return 0.0
            return first.index * itemSizeWithSpacing - first.offset
        }

    override val contentSize: Double
        get() {
            val count = getItemCount()
            return averageItemSize * count + itemSpacing * (count - 1).coerceAtLeast(0) + totalPadding
        }

    /**
     * Within one viewport the list scrolls by the distance; further away it jumps to the item that the
     * offset falls on.
     */
    override suspend fun scrollTo(scrollOffset: Double) {
        val distance = scrollOffset - this.scrollOffset
        if (abs(distance) <= viewportSize) {
            scrollBy(distance.toFloat())
        } else {
            val target = scrollOffset.coerceIn(0.0, maxScrollOffset)
            val index = (target / itemSizeWithSpacing).toInt().coerceIn(0, (getItemCount() - 1).coerceAtLeast(0))
            val offset = (target - index * itemSizeWithSpacing).toInt().coerceAtLeast(0)
            scrollToItem(index, offset)
        }
    }
}
