/*
 * Shows a point amount as an icon followed by a number with thousands grouping, or a fixed mask
 * when the amount is hidden. One flag switches the text between bold and normal weight, and
 * another picks the gap between icon and text. The icon and text colours can be overridden and
 * default to the app accent and default text colours.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import theme.AppColors
import theme.AppTypography
import java.text.DecimalFormat

@Composable
fun PointAmountView(
    points: Int = 0,
    bold: Boolean = false,
    spaced: Boolean = true,
    iconColor: Color = AppColors.accent(),
    textColor: Color = AppColors.textDefault(),
    masked: Boolean = false
) {
    fun formatPoints(points: Int): String {
        // A new formatter is built on each call. "#,###" groups digits in threes using the default
        // locale's separator, so 1234567 shows as 1,234,567 in an English locale.
        val formatter = DecimalFormat("#,###")
        return formatter.format(points)
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(DrawableIds.pointIcon),
            contentDescription = null,
            modifier = Modifier
                .height(18.dp)
                .width(18.dp),
            tint = iconColor
        )

        // spaced = true gives the smaller gap of 4dp, and false gives 8dp.
        Spacer(modifier = Modifier.width(if (spaced) 4.dp else 8.dp))

        // When masked, points is never formatted and the text is three asterisks whatever the
        // amount.
        Text(
            text = if (masked) "***" else formatPoints(points),
            style = AppTypography.amountTextStyle()
                .copy(
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = (if (bold) FontWeight.Bold else FontWeight.Normal)
                )
        )
    }
}
