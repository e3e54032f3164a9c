/*
 * Holds one bar of a bar chart: its value, optional top and bottom labels, display text and
 * colour, which defaults to half-transparent black.
 */
package ui.profile.components

import androidx.compose.ui.graphics.Color

data class BarChartEntry(
    val value: Double,
    /**
     * 上方标签
     * */
    val label:String = "",
    /**
     * 柱形条的颜色
     * */
    val color: Color = Color.Black.copy(alpha = 0.5f),
    /**
     * 下方标签,可不设置
     * */
    val subLabel:String="",
    /**
     * 用于展示的数值文本
     * */
    val displayValue: String = "",
)
