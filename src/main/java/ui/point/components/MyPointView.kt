package ui.point.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.filledButton
import app.utils.DateTimeParser
import theme.AppColors
import theme.AppTypography

/**
 * The point balance card: a gradient card with the title, the balance and a button. Tapping the
 * title toggles the list of points by expiry date; it does nothing without expiring points or with
 * a zero balance. isDimmed fades the balance while it refreshes.
 */
@Composable
fun MyPointView(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    points: Int = 0,
    isDimmed: Boolean = false,
    pointsExpiringOn: List<PointExpired> = emptyList()
) {
    // Remembered expanded state of the expiry list
    var expanded by remember { mutableStateOf(false) }
    // Shared by the card background shape, the spacers after the title and the icon, and the list
    // spacing; changing it moves all of them.
    val smallSpace = 8.dp
    val mediumSpace = 12.dp

    // Outer box with the gradient card background
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(listOf(Color(0xFF5799F7), Color(0xFF08E3FF))),
                RoundedCornerShape(smallSpace)
            )
            .animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padded content column
        Column(
            modifier = Modifier.fillMaxWidth().padding(22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is clickable only when there are expiring points
            Row(
                modifier = Modifier.clickable(enabled = pointsExpiringOn.isNotEmpty()) {
                    // Toggles the expanded state; does nothing without points
                    if (points != 0) expanded = !expanded
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(ResourceIds.myPointTitle),
                    style = AppTypography.pointTextStyle().copy(color = Color.White, fontWeight = FontWeight.SemiBold)
                )
                Spacer(modifier = Modifier.width(smallSpace))
                // The arrow is drawn only for a non-zero count, matching the toggle, which ignores
                // taps at 0. It is rotated while the list is expanded.
                if (points != 0) {
                    Icon(
                        painter = painterResource(DrawableIds.expandArrow),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp).rotate(if (expanded) 180f else 0f),
                        tint = Color.White
                    )
                }
            }
            Spacer(modifier = Modifier.height(mediumSpace))
            Box(contentAlignment = Alignment.Center) {
                // Dimmed points row
                Row(
                    modifier = Modifier.alpha(if (isDimmed) 0.7f else 1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(DrawableIds.pointIcon),
                        contentDescription = "point",
                        modifier = Modifier.width(24.dp).height(24.dp)
                    )
                    Spacer(modifier = Modifier.width(smallSpace))
                    // Shown as a plain integer with no grouping: 1500 becomes "1500".
                    Text(
                        text = points.toString(),
                        style = AppTypography.pointTextStyle().copy(
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(mediumSpace))
            if (expanded) {
                // List of points with their expiry dates
                Column(
                    modifier = Modifier.padding(top = 2.dp, bottom = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(smallSpace),
                    horizontalAlignment = Alignment.Start
                ) {
                    pointsExpiringOn.forEach { pointExpired ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // An unparsable date becomes an empty string, so the row is still
                            // drawn with the label's placeholder left blank.
                            val dateText = DateTimeParser.parse(pointExpired.expiredAt)
                                ?.let { DateTimeParser.format(it, "dd MMM yyyy") } ?: ""
                            Text(
                                text = stringResource(ResourceIds.expiryDateFormat, dateText),
                                style = AppTypography.pointTextStyle().copy(color = Color.White, fontSize = 14.sp)
                            )
                            Text(
                                text = stringResource(ResourceIds.expiryAmountFormat, pointExpired.points),
                                style = AppTypography.pointTextStyle().copy(color = Color.White, fontSize = 14.sp)
                            )
                        }
                    }
                }
            }
            filledButton(
                containerColor = Color.White,
                contentColor = AppColors.pointButtonContent(),
                onClick = onClick,
                text = stringResource(ResourceIds.myPointButton)
            )
        }
    }
}
