package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icon.Thumb
import theme.AppColors

/**
 * The chart's default label and scrollbar-thumb lambdas, stored once so every caller gets the same
 * instance instead of a new one on each recomposition.
 */
object ChartComposables {
    private val topLabel: @Composable (BarChartEntry) -> Unit = { entry -> DefaultValueFormatter(entry) }
    private val bottomLabel: @Composable (BarChartEntry) -> Unit = { entry -> ChartXLabel(entry.label, entry.subLabel) }
    private val thumb: @Composable () -> Unit = { Thumb(Modifier.background(AppColors.primary(), RoundedCornerShape(4.dp))) }

    /**
     * The entry's value above its bar.
     */
    fun defaultTopLabel(): @Composable (BarChartEntry) -> Unit = topLabel

    /**
     * The entry's label and sub-label below its bar.
     */
    fun defaultBottomLabel(): @Composable (BarChartEntry) -> Unit = bottomLabel

    /**
     * The scrollbar's thumb in the primary colour.
     */
    fun scrollbarThumb(): @Composable () -> Unit = thumb
}
