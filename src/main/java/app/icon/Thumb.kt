package app.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A thumb: a 24 dp box clipped to shape and filled with color. The size does not depend on any
 * parameter.
 */
@Composable
fun Thumb(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.White
) {
    Box(modifier.clip(shape).background(color).size(24.dp))
}
