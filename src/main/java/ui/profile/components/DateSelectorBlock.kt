/*
 * Renders fixed-size, selectable tiles for picking a day, week or month. DateSelectorBlock draws
 * the tile frame, handles the click and passes its selection flag to a content lambda.
 * DailyContent, WeeklyContent and MonthlyContent emit bare Text calls, so the block's Column
 * stacks and centres them. They turn date strings into text through DateTimeParser. The caller
 * owns the selection state. It only changes colours: primary for the border, tint and text when
 * selected, and grey border with secondary text otherwise.
 */
package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTypography
import app.utils.DateTimeParser

/**
 * Shows a day as three stacked lines: weekday, bold day number, then month abbreviation.
 */
@Composable
fun DailyContent(date:String,isSelected:Boolean) {
    val time = DateTimeParser.parse(date)
    // Formatting with dashes and splitting yields weekday, day, month and year in that order, and
    // the year piece is ignored. If parsing yields null, the list is null and all three texts fall
    // back to empty strings.
    val list = time?.let { DateTimeParser.format(it,"EE-dd-MMM-yyyy") }?.split("-")
    val day =list?.getOrNull(0)?:""
    val dayNum = list?.get(1)?:""
    val month = list?.get(2)?:""
    val textColor = if (isSelected) AppColors.primary() else AppColors.secondaryText

    Text(
        text = day,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp
        )
    )
    Text(
        text = dayNum,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    )
    Text(
        text = month,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp
        )
    )

}
/**
 * Shows the month abbreviation above the year, which is taken as the last split piece.
 */
@Composable
fun MonthlyContent(monthYear:String,isSelected:Boolean) {
    val time = DateTimeParser.parse(monthYear+"")
    val list = time?.let { DateTimeParser.format(it,"MMM-yyyy") }?.split("-")
    val month =list?.getOrNull(0)?:""
    val year = list?.lastOrNull()?:""
    val textColor = if (isSelected) AppColors.primary() else AppColors.secondaryText

    Text(
        text = month,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp
        )
    )
    Text(
        text = year,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp
        )
    )

}
@Composable
fun WeeklyContent(
    startDate:String,
    endDate:String,
    isSelected:Boolean,
) {
    val startTime = DateTimeParser.parse(startDate)
    val endTime = DateTimeParser.parse(endDate)
    // Only the month field is compared, so the same month in different years counts as the same
    // month.
    val monthSame=  startTime?.month == endTime?.month
    val day1 = startTime?.dayOfMonth
    val day2 = endTime?.dayOfMonth
    // Day numbers are not zero-padded: a start day of 3 and an end day of 9 give "3-9".
    val dateText = "${day1}-${day2}"
    // A single abbreviation is shown when the months match. Otherwise both are joined with a dash,
    // for example "Jan-Feb" for a week spanning two months.
    val monthText = if(monthSame) startTime?.let { DateTimeParser.format(it,"MMM") }.toString() else "${startTime?.let { DateTimeParser.format(it,"MMM") }}-${endTime?.let { DateTimeParser.format(it,"MMM") }}"

    val textColor = if (isSelected) AppColors.primary() else AppColors.secondaryText
    Text(
        text = dateText,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp
        )
    )
    Text(
        text = monthText,
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = textColor,
            fontSize = 14.sp
        )
    )

}
@Composable
fun DateSelectorBlock(
    modifier: Modifier=Modifier,
    isSelected: Boolean,
    onClick: () -> Unit={},
    content: @Composable (Boolean) -> Unit={}
) {
    // Unselected tiles get a fixed grey border on the app background. Selected ones get a primary
    // border over an 8% primary tint.
    val borderColor = if (isSelected) AppColors.primary() else Color(0xFFC1C7CF)
    val bgColor = if (isSelected) AppColors.primary().copy(alpha = 0.08f) else AppColors.background
    Column(
        modifier = modifier
            .width(50.dp)
            .height(76.dp)
            .clickable(
                enabled = true,
                onClick = onClick
            )
            .background(bgColor, shape = RoundedCornerShape(5.dp))
            .border(width = 1.dp, borderColor,shape= RoundedCornerShape(5.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passes the flag through so the content can colour its text to match the frame.
        content(isSelected)
    }
}
