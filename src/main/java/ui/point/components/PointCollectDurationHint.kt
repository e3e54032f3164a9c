/*
 * Shows a one-line hint giving the point-collection period, centred in a full-width, 26dp-high
 * rounded strip. Both dates default to today, evaluated when the composable runs, so a caller that
 * passes neither gets the same day as start and end.
 */
package ui.point.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun PointCollectDurationHint(
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    endDate: LocalDate = LocalDate.now()
) {
    // Days are plain numbers without padding, so 5 March gives "5". The month shown comes only
    // from startDate, so a start of 28 January and an end of 3 February yield 28, 3 and January's
    // name.
    val startStr = "${startDate.dayOfMonth}"
    val endStr = "${endDate.dayOfMonth}"
    // Month name and year of the start date, formatted in Thai
    val currentMonthDisplay = startDate.format(
        DateTimeFormatter.ofPattern("MMMM yyy", Locale("th"))
    )
    // The caller's modifier comes first in the chain, so any padding or size it sets applies
    // outside the full-width, fixed-height tinted background.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(26.dp)
        .background(
            color = Color(0xFFFEF6EE),
            shape = RoundedCornerShape(4.dp)
        ),
        contentAlignment = Alignment.Center,
        content = {
            Text(
                text = stringResource(
                    ResourceIds.pointCollectDuration,
                    startStr, endStr, currentMonthDisplay
                ),
                style = AppTypography.hintStyle().copy(
                    color = AppColors.hintText(),
                    fontSize = 14.sp,
                )
            )
        }
    )
}
