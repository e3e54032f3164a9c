package ui

import androidx.compose.foundation.layout.BoxScope

/**
 * Only scrollAreaState is exposed; the BoxScope stays private.
 */
class ScrollAreaScope(
    private val boxScope: BoxScope,
    val scrollAreaState: ScrollAreaState
)
