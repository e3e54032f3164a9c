/*
 * Pairs a BoxScope with the ScrollAreaState it scrolls.
 */
package ui

import androidx.compose.foundation.layout.BoxScope
import com.composables.core.ScrollAreaState

class ScrollAreaScope(
    private val boxScope: BoxScope,
    val scrollAreaState: ScrollAreaState
)
