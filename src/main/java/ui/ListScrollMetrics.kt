/*
 * Turns a LazyListState's layout info into the sizes and offsets that ScrollMetrics asks for, and
 * forwards scroll requests to the list state. Every getter reads scrollState.layoutInfo afresh, so
 * values follow the latest layout pass. Measurements run along the main axis: height for vertical
 * lists and width for horizontal ones. Both averageItemSize and firstVisibleItem start from the
 * visible item chosen by findGapIndex.
 */
package ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class ListScrollMetrics(
    private val scrollState: LazyListState
) : ScrollMetrics() {

    private val layoutInfo get() = scrollState.layoutInfo

    override val viewportSize: Double
        get() {
            val layoutInfo = layoutInfo
            return if (layoutInfo.orientation == Orientation.Vertical)
                layoutInfo.viewportSize.height.toDouble()
            else layoutInfo.viewportSize.width.toDouble()
        }

    /**
     * Picks which visible item measurements start from. It returns null when nothing is visible.
     * It skips the first item when the next item's index is not consecutive, or when the first
     * item's end plus the spacing runs past where the second item begins.
     */
    private fun findGapIndex(): Int? = when (layoutInfo.visibleItemsInfo.size) {
        0 -> null
        1 -> 0
        else -> {
            val firstItem = layoutInfo.visibleItemsInfo[0]
            val secondItem = layoutInfo.visibleItemsInfo[1]
            when {
                firstItem.index < secondItem.index - 1 -> 1
                firstItem.offset + firstItem.size + itemSpacing > secondItem.offset -> 1
                else -> 0
            }
        }
    }

    override val averageItemSize: Double
        get() {
            val visibleItems = layoutInfo.visibleItemsInfo
            val offset = findGapIndex() ?: return 0.0
            val firstItem: LazyListItemInfo = visibleItems[offset]
            val lastItem: LazyListItemInfo = visibleItems.last()
            val itemsCount: Int = visibleItems.size - offset
            // The pixel span from the first counted item to the end of the last, minus the gaps
            // between them, divided by the item count. For offsets 0, 110 and 220, size 100 and
            // spacing 10: (320 − 2·10) / 3 = 100.
            return ((lastItem.offset + lastItem.size - firstItem.offset) - (itemsCount - 1) * itemSpacing) / itemsCount.toDouble()
        }

    override val totalPadding: Int
        get() = layoutInfo.beforeContentPadding + layoutInfo.afterContentPadding

    /**
     * Null when no items are visible.
     */
    override val firstVisibleItem: ItemOffset?
        get() {
            val index = findGapIndex() ?: return null
            val item: LazyListItemInfo = layoutInfo.visibleItemsInfo[index]
            return ItemOffset(item.index, item.offset)
        }

    override val itemSpacing: Int
        get() = layoutInfo.mainAxisItemSpacing

    override fun getItemCount(): Int = layoutInfo.totalItemsCount

    override suspend fun scrollBy(value: Float) {
        scrollState.scrollBy(value)
    }

    override suspend fun scrollToItem(index: Int, scrollOffset: Int) {
        scrollState.scrollToItem(index, scrollOffset)
    }
}
