/*
 * Maps a ScrollAreaState onto a slider track of trackSize pixels. It sizes the thumb from the
 * ratio of viewport to content and places it by scaling the scroll offset.
 */
package ui

import com.composables.core.ScrollAreaState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class SliderAdapter(
    val adapter: ScrollAreaState,
    private val trackSize: Int,
    private val minThumbSize: Float,
    private val reversed: Boolean,
    private val enabled: Boolean,
    private val coroutineScope: CoroutineScope
) {
    private val mutex = Mutex()

    private val adapterValue get() = adapter.contentSize
    private val thumbOffset get() = scale * adapter.scrollOffset

    /**
     * Pixels of thumb travel per unit of scroll offset. A maximum scroll offset of zero falls back
     * to 1.0 to avoid dividing by zero.
     */
    private val scale: Double
        get() {
            val thumbSize = trackSize - thumbLength
            return adapter.maxScrollOffset.let { viewportSize ->
                if (viewportSize == 0.0) 1.0 else thumbSize / viewportSize
            }
        }

    /**
     * The visible share of the content, capped at 1.0. It is 1.0 when the content size is zero.
     */
    private val ratio: Double
        get() {
            return (adapterValue)
                .let { size -> if (size == 0.0) 1.0 else (adapter.viewportSize / size).coerceAtMost(1.0) }
        }

    /**
     * Value representing the thumb position in the track.
     */
    val position: Double
        get() = if (reversed) trackSize - thumbLength - thumbOffset else thumbOffset


    /**
     * With a 100px track, a 200 viewport and 1000 content, the ratio is 0.2, giving a 20px thumb
     * unless minThumbSize is larger.
     */
    val thumbLength: Double get() = (trackSize * ratio).coerceAtLeast(minThumbSize.toDouble())

}
