/*
 * Shows a heading row for a grouped list: the date text on the left in semibold black, and the
 * count followed by a fixed suffix on the right in the count color.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTypography

@Composable
fun GroupByHeader(
    date: String,
    count: Int = 0
) {
    // SpaceBetween pushes the two texts to opposite edges. When the caller passes no count, the
    // row shows 0.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = date, style = AppTypography.defaultTextStyle().copy(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        Text(
            text = "$count รายการ", style = AppTypography.defaultTextStyle().copy(
                color = AppColors.countText(),
                fontSize = 16.sp
            )
        )
    }
}
