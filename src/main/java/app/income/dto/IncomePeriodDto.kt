/*
 * Turns a parsed income history response into bar chart entries, one per week or per month. Both
 * converters read only their own income list, reverse it so the chart shows entries in the
 * opposite order to the response, and return an empty list when that list is null. Labels use
 * short month names in the Thai locale. Missing totals are drawn as 0.
 */
package app.income.dto

import ui.profile.components.BarChartEntry
import theme.AppColors
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class IncomePeriodDto(
    @SerializedName("error") val error: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("dates") val dates: List<String>? = emptyList(),
    @SerializedName("weeks") val weeks: List<WeeklyPeriodDto>? = emptyList(),
    @SerializedName("months") val months: List<String>? = emptyList(),
    @SerializedName("weekly_incomes") val weeklyIncomes: List<WeeklyPeriodEntryDto>? = emptyList(),
    @SerializedName("monthly_incomes") val monthlyIncomes: List<MonthlyPeriodEntryDto>? = emptyList()
) {
    fun toWeeklyItems(): List<BarChartEntry> {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE

        return weeklyIncomes?.reversed()?.map { entry ->
            val startDate = entry.startDate?.let { LocalDate.parse(it, formatter) }
            val endDate = entry.endDate?.let { LocalDate.parse(it, formatter) }

            // A week from the 29th of one month to the 4th of the next gets the label "29-4" and a
            // sub-label of both short month names joined by a hyphen. A week inside one month gets
            // that month alone. If both dates are null the months compare equal, so the sub-label
            // ends up empty.
            val title = if (startDate?.month != endDate?.month) {
                val startMonth = startDate?.month?.getDisplayName(TextStyle.SHORT, Locale("th"))
                val endMonth = endDate?.month?.getDisplayName(TextStyle.SHORT, Locale("th"))
                "$startMonth-$endMonth"
            } else {
                startDate?.month?.getDisplayName(TextStyle.SHORT, Locale("th"))
            }

            BarChartEntry(
                value = entry.totalIncome ?: 0.0,
                label = "${startDate?.dayOfMonth}-${endDate?.dayOfMonth}",
                subLabel = title.orEmpty(),
                color = AppColors.chartBarColor()
            )
        } ?: emptyList()
    }

    fun toMonthlyItems(): List<BarChartEntry> {
        return monthlyIncomes?.reversed()?.map { entry ->
            val month = entry.month?.let { YearMonth.parse(it) }
            BarChartEntry(
                value = entry.totalIncome ?: 0.0,
                label = month?.month?.getDisplayName(TextStyle.SHORT, Locale("th")).orEmpty(),
                color = AppColors.chartBarColor(),
                subLabel = month?.year?.toString().orEmpty()
            )
        } ?: emptyList()
    }
}
