/*
 * Draws a 30dp-high pill-shaped label that calls onClick when tapped. When selected is false, the
 * chip is outlined in the secondary text colour, and when it is true, the chip is filled with that
 * colour and shows white text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.net.conditional
import theme.AppColors
import theme.AppTypography

@Composable
fun RoundedChip(
    text: String = "Label",
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Clickable comes before the padding, so the whole 30dp box responds to taps. The two
    // conditional calls use opposite conditions, so exactly one of them has a true condition. The
    // horizontal padding comes last, which insets the text inside the outline or fill.
    Box(
        modifier = Modifier
            .height(30.dp)
            .clickable(onClick = { onClick() })
            .conditional(!selected) { border(1.dp, AppColors.textSecondary, RoundedCornerShape(20.dp)) }
            .conditional(selected) { background(AppColors.textSecondary, RoundedCornerShape(20.dp)) }
            .padding(horizontal = 14.dp, vertical = 0.dp)
    ) {
        // The text colour switches with selected so that it contrasts with the fill or matches the
        // outline.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.labelLarge().copy(
                color = if (selected) Color.White else AppColors.textSecondary,
                fontSize = 14.sp
            )
        )
    }
}
