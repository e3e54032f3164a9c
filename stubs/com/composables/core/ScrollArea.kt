// Stands in for com.composables:core ScrollArea (only the KMP metadata jar is on the registry here, no
// Android classes): a scroll area over a lazy list with a horizontal scrollbar whose thumb follows the
// list and, when enabled, scrolls it when dragged. The library's own pieces that the app tree keeps in
// package ui (ScrollAreaScope, ListScrollMetrics, SliderAdapter) do the measuring.
package com.composables.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.ListScrollMetrics
import ui.ScrollAreaScope
import ui.SliderAdapter
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Sizes and offset along the scroll axis, in pixels.
 */
interface ScrollAreaState {
    val scrollOffset: Double
    val contentSize: Double
    val viewportSize: Double
    val maxScrollOffset: Double get() = max(0.0, contentSize - viewportSize)

    suspend fun scrollTo(scrollOffset: Double)
}

@Composable
fun rememberScrollAreaState(lazyListState: LazyListState): ScrollAreaState =
    remember(lazyListState) { ListScrollMetrics(lazyListState) }

@Composable
fun ScrollArea(
    state: ScrollAreaState,
    modifier: Modifier = Modifier,
    content: @Composable ScrollAreaScope.() -> Unit
) {
    Box(modifier) {
        ScrollAreaScope(this, state).content()
    }
}

/**
 * The track is this composable's own bounds; thumb is drawn in a box as wide as the visible part of the
 * content and moved along the track with the scroll offset.
 */
@Composable
fun ScrollAreaScope.HorizontalScrollbar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    reverseLayout: Boolean = false,
    thumb: @Composable () -> Unit
) {
    val state = scrollAreaState
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val minThumbSize = with(density) { 16.dp.toPx() }
    BoxWithConstraints(modifier) {
        val trackSize = if (constraints.hasBoundedWidth) constraints.maxWidth else 0
        val slider = remember(state, trackSize, minThumbSize, reverseLayout, enabled) {
            SliderAdapter(state, trackSize, minThumbSize, reverseLayout, enabled, coroutineScope)
        }
        val dragState = rememberDraggableState { delta ->
            val travel = trackSize - slider.thumbLength
            if (travel > 0) {
                val contentDelta = (if (reverseLayout) -delta else delta) * state.maxScrollOffset / travel
                coroutineScope.launch { state.scrollTo(state.scrollOffset + contentDelta) }
            }
        }
        Box(
            Modifier
                .offset { IntOffset(slider.position.roundToInt(), 0) }
                .width(with(density) { slider.thumbLength.toFloat().toDp() })
                .fillMaxHeight()
                .draggable(dragState, Orientation.Horizontal, enabled)
        ) {
            thumb()
        }
    }
}
