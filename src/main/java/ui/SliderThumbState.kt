/*
 * Bundles what a slider thumb needs while it is dragged: the current drag start, the track
 * adapter, an interaction source and the scroll area state.
 */
package ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.composables.core.ScrollAreaState

class SliderThumbState(
    private val dragInteraction: MutableState<DragInteraction.Start?>,
    private val sliderAdapter: SliderAdapter,
    private val mutableInteractionSource: MutableInteractionSource,
    private val scrollAreaState: ScrollAreaState
)
