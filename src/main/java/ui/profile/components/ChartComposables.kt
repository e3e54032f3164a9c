package ui.profile.components

import androidx.compose.runtime.Composable

/**
 * The chart's default label lambdas, stored once so every caller gets the same instance instead
 * of a new one on each recomposition.
 */
object ChartComposables {
    private val topLabel: @Composable (BarChartEntry) -> Unit = { entry -> DefaultValueFormatter(entry) }
    private val bottomLabel: @Composable (BarChartEntry) -> Unit = { entry -> ChartXLabel(entry.label, entry.subLabel) }

    /**
     * The entry's value above its bar.
     */
    fun defaultTopLabel(): @Composable (BarChartEntry) -> Unit = topLabel

    /**
     * The entry's label and sub-label below its bar.
     */
    fun defaultBottomLabel(): @Composable (BarChartEntry) -> Unit = bottomLabel
}
