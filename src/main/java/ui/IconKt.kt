/*
 * Draws a painter through Image and tints it with a single-colour filter, matching the icon
 * signature from material3. The tint defaults to the ambient LocalContentColor.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = remember(tint) {
            // Color.Unspecified opts out of tinting so the painter keeps its own colours. Keying
            // remember on tint rebuilds the filter only when the colour changes.
            if (tint == Color.Unspecified) null else ColorFilter.tint(color = tint)
        }
    )
}
