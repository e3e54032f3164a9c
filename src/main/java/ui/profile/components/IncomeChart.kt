/*
 * Draws a horizontally scrolling bar chart in which each entry's bar height is scaled against the
 * largest entry value. IncomeChart finds that maximum once per entries list and turns each value
 * into a height in dp. For each entry it stacks an optional top label, a ChartBar and a bottom
 * label in a column of fixed height. One LazyRow list state drives both the row and the ScrollArea
 * state, so the horizontal scrollbar follows the row and is only composed when the content is
 * wider than the viewport.
 */
package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import com.composables.core.HorizontalScrollbar
import com.composables.core.ScrollArea
import com.composables.core.rememberScrollAreaState
import theme.AppColors
import theme.AppTypography
import java.text.NumberFormat
import java.util.Locale

@Composable
fun ChartBar(
    modifier: Modifier = Modifier,
    barHeight: Int,
    color: Color = Color.Black.copy(alpha = 0.5f),
    filled: Boolean = false,
) {
    // barHeight is read directly as dp and raised to at least CardDimens.tinyGap, so a zero or
    // negative value still draws a small visible stub instead of nothing.
    val h = max(barHeight.dp, CardDimens.tinyGap)
    // When not filled, the colour's alpha is halved again, so the default colour at 0.5 alpha is
    // drawn at 0.25. The width is fixed at CardDimens.itemHeight.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(CardDimens.smallGap))
            .height(h)
            .width(CardDimens.itemHeight)
            .background(if (filled) color else color.copy(alpha = 0.5f))
    )
}

@Composable
fun ChartXLabel(
    label: String,
    subLabel: String
){
    // The fixed 40dp height keeps labels of different lengths at the same height across columns.
    Column(
        modifier = Modifier.Companion.height(40.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            style = AppTypography.caption.copy(color = Color.Black, fontSize = 12.sp),
        )

        Text(
            text = subLabel,
            style = AppTypography.caption.copy(color = AppColors.textSecondary, fontSize = 12.sp),
        )
    }
}

@Composable
fun DefaultValueFormatter(
    entry: BarChartEntry,
    color: Color = Color.Black
) {
    // The result is cached per entry. A non-empty displayValue is shown as it is. Otherwise the
    // value is formatted in the default locale with exactly two decimals, so 1234 becomes
    // "1,234.00" in a US English locale.
    val display = remember(entry) {
        entry.displayValue.ifEmpty {
            val nf = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }
            nf.format(entry.value)
        }
    }
    Text(
        text = display,
        color = color,
        style = AppTypography.caption.copy(fontSize = 12.sp)
    )
}

@Composable
fun IncomeChart(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    entries: List<BarChartEntry> = emptyList(),
    barWidth: Int = 150,
    color: Color = Color.Black.copy(alpha = 0.5f),
    fallbackMax: Int? = null,
    showLabels: Boolean = true,
    reverseLayout: Boolean = false,
    topLabel: @Composable (BarChartEntry) -> Unit = ChartComposables.defaultTopLabel(),
    bottomLabel: @Composable (BarChartEntry) -> Unit = ChartComposables.defaultBottomLabel()
) {
    // total is the largest value, not a sum. An empty list gives 1, so the division below always
    // has a denominator.
    val total = remember(entries) { entries.maxOfOrNull { it.value } ?: 1 }
    val scrollState = rememberLazyListState()
    val areaState = rememberScrollAreaState(scrollState)

    // Each column holds the optional top label, the bar area and the bottom label
    val labelHeight = if (showLabels) CardDimens.sectionGap + CardDimens.iconGap else 0.dp
    // Every column gets the same height: room for the label when it is shown, plus barWidth as the
    // tallest bar, plus the bottom area.
    val itemHeight = labelHeight + barWidth.dp + CardDimens.bottomAreaHeight

    ScrollArea(
        state = areaState,
        modifier = modifier
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = scrollState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                horizontalArrangement = Arrangement.spacedBy(CardDimens.mediumGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bar height is value / max × barWidth, truncated toward zero. With a maximum of
                // 200, a value of 50 and barWidth 150, the height is 37.5, which becomes 37dp. The
                // total != 0 check avoids dividing by zero when the largest value is 0.
                items(entries) { entry ->
                    val barHeight = if (total != 0) (entry.value.toFloat() / total.toFloat() * barWidth).toInt() else 0
                    // Bottom arrangement pins every bar to the same baseline above the bottom
                    // label, and the free space goes above the bar.
                    Column(
                        modifier = Modifier.height(itemHeight),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if(showLabels){
                            // The box height matches the sectionGap part of labelHeight. Its
                            // bottom padding keeps the label an iconGap above the bar.
                            Box(
                                modifier = Modifier
                                    .height(CardDimens.sectionGap)
                                    .padding(bottom = CardDimens.iconGap),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                topLabel(entry)
                            }
                        }

                        // filled = true makes the entry's own colour draw unchanged, without
                        // ChartBar's extra alpha halving.
                        ChartBar(
                            barHeight = barHeight,
                            color = entry.color,
                            filled = true
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                        bottomLabel(entry)
                    }
                }
            }
            Spacer(Modifier.height(14.dp))
            // Content width and viewport width come from the ScrollArea state, so the scrollbar
            // only appears once the bars overflow the row.
            if(areaState.contentSize > areaState.viewportSize){
                // reverseLayout is passed on so the thumb moves in the same direction as the
                // reversed row.
                HorizontalScrollbar(
                    Modifier
                        .alpha(if(areaState.contentSize > areaState.viewportSize) 1f else 0f)
                        .width(160.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 14.dp)
                        .background(AppColors.scrollbarTrack, RoundedCornerShape(4.dp))
                        .height(6.dp),
                    false,
                    reverseLayout = reverseLayout,
                    thumb = ChartComposables.scrollbarThumb()
                )
            }
        }
    }
}
