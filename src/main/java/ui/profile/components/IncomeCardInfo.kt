/*
 * Builds the monthly income card around one piece of local state: a remembered isExpanded flag. It
 * chooses between MoneyFormat.format and MoneyFormat.formatCollapsed for the amount and swaps the
 * toggle image. Every other action leaves through callbacks: the header box calls onHeaderClick,
 * and the two halves of the bottom row call onStatsClick and onIncomeClick. The flag comes from
 * remember, not rememberSaveable, so it returns to collapsed whenever the card leaves composition
 * or its activity is recreated.
 */
package ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import formatting.MoneyFormat
import theme.AppColors
import theme.AppTypography

/**
 * The month's income card: a title, a clickable header with the amount (collapsed until the
 * toggle expands it) and an arrow, and, with showStatsDivider, a row of a statistics button and an
 * income button that may carry the new-bonus badge.
 */
@Composable
fun IncomeCardInfo(
    modifier: Modifier = Modifier,
    totalCurrentMonth: Double = 0.0,
    onStatsClick: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onIncomeClick: () -> Unit = {},
    showBadge: Boolean = false,
    showStatsDivider: Boolean = true
) {
    // Remembered flag that decides whether the full amount is shown
    var isExpanded by remember { mutableStateOf(false) }
    // The caller's modifier comes first, so its size and padding wrap everything. The border is
    // drawn before the clip and the background after it, so the white fill is cut to the same 13
    // dp corners the outline traces.
    Column(
        modifier = modifier
            .border(1.dp, AppColors.border, RoundedCornerShape(13.dp))
            .clip(RoundedCornerShape(13.dp))
            .background(Color.White)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(ResourceIds.income_card_title),
            modifier = Modifier.padding(14.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyStyle.copy(color = Color.Black, fontSize = 18.sp)
        )
        // Clickable header box with the amount row and the trailing arrow
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onHeaderClick)
                .height(84.dp)
                .border(1.dp, AppColors.border)
        ) {
            // Aligned to the centre of the 84 dp box, the row keeps its own width. spacedBy puts 6
            // dp between the header image, the amount text and the toggle.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(DrawableIds.ic_income_header),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // Recomputed on each recomposition from totalCurrentMonth and isExpanded. The
                // result is only a format argument, so any text around the amount comes from
                // income_amount_format.
                val amount = if (isExpanded) MoneyFormat.format(totalCurrentMonth) else MoneyFormat.formatCollapsed(totalCurrentMonth)
                // A tap on this text falls through to the header box and runs onHeaderClick. Only
                // the toggle image, whose clickable sits inside the header's, flips isExpanded
                // instead.
                Text(
                    text = stringResource(ResourceIds.income_amount_format, amount),
                    style = AppTypography.bodyStyle.copy(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // Switches both the amount format and the toggle icon.
                Image(
                    painter = painterResource(if (isExpanded) DrawableIds.ic_toggle_expanded else DrawableIds.ic_toggle_collapsed),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { isExpanded = !isExpanded }
                )
            }
            // The arrow is a sibling drawn over the same box, aligned to the end and pulled 14 dp
            // inward by offset. It has no click of its own, so taps on it reach onHeaderClick. The
            // 28 dp square gets an 8% alpha tint of iconColor behind the full-colour glyph.
            Icon(
                painter = painterResource(DrawableIds.ic_card_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-14).dp)
                    .size(28.dp)
                    .background(AppColors.iconColor.copy(alpha = 0.08f), RoundedCornerShape(4.dp)),
                tint = AppColors.iconColor
            )
        }
        // showBadge has an effect only inside this branch.
        if (showStatsDivider) {
            // Bottom action row: statistics button, divider, income button, splitting the row
            // equally around the divider.
            Row(modifier = Modifier.fillMaxWidth().height(56.dp)) {
                // Each half takes weight 1 after the fixed 1 dp divider is measured, so on a 361
                // dp wide card each half gets 180 dp. fillMaxHeight stretches the half to the 56
                // dp row, so the whole half is the tap target.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(onClick = onStatsClick),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(DrawableIds.ic_stats),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "\u0e23\u0e32\u0e22\u0e07\u0e32\u0e19\u0e2a\u0e16\u0e34\u0e15\u0e34",
                        style = AppTypography.bodyStyle.copy(color = AppColors.textColor())
                    )
                }
                // A Spacer with a background serves as the 1 dp vertical rule, painted in the same
                // border colour as the card outline and the header box.
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(AppColors.border)
                )
                // The Box wrapper takes the weight so the badge can be layered over the income
                // row. The inner row fills it, which keeps the whole half clickable.
                Box(modifier = Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .clickable(onClick = onIncomeClick),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.ic_income),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = stringResource(ResourceIds.income_button_label),
                            style = AppTypography.bodyStyle.copy(color = AppColors.textColor())
                        )
                    }
                    // The badge is drawn after the row, so it sits on top at the top-right corner.
                    // offset follows size, so it moves the 32 dp image 12 dp left without changing
                    // the space it is measured in.
                    if (showBadge) {
                        Image(
                            painter = painterResource(DrawableIds.ic_badge),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(32.dp)
                                .offset(x = (-12).dp)
                        )
                    }
                }
            }
        }
    }
}
