package ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import r2.h2_2

/**
 * Only holds its dependencies.
 */
class SliderThumbState(
    private val dragInteraction: h2_2,
    private val sliderAdapter: SliderAdapter,
    private val mutableInteractionSource: MutableInteractionSource,
    private val scrollAreaState: ScrollAreaState
)
