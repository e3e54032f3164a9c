/*
 * Builds the income summary card for one period from values computed elsewhere and keeps no state
 * of its own. The direction decides both the glyph and the colour of the change line, while the
 * period only picks the comparison string. Amounts pass through MoneyFormat after a fixed prefix
 * character.
 */
package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import formatting.MoneyFormat
import theme.AppColors
import theme.AppTypography
import kotlin.math.abs

/**
 * The period's summary card: total income, job count, and the change from the previous period of
 * the same kind, marked up or down by direction.
 */
@Composable
fun Statement(
    jobCount: Int,
    totalIncome: Double,
    change: Double,
    direction: ChangeDirection,
    period: Period2
) {
    // Only Decrease gets the negative colour; every other direction counts as growth and gets the
    // success colour.
    val changeColor = if (direction == ChangeDirection.Decrease) AppColors.negative() else AppColors.success()
    // Because this `when` is an expression, it must cover every Period2 value, so adding a period
    // will not compile until its comparison string is added here.
    val comparedWith = when (period) {
        Period2.Daily -> ResourceIds.incomeChangeDaily
        Period2.Weekly -> ResourceIds.incomeChangeWeekly
        Period2.Monthly -> ResourceIds.incomeChangeMonthly
    }
    // The same 12.dp rounded shape is used for both the fill and the border so their corners
    // match. Padding comes last in the chain and therefore insets only the texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background, RoundedCornerShape(12.dp))
            .border(1.dp, AppColors.neutral, RoundedCornerShape(12.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = stringResource(ResourceIds.totalIncomeTitle),
            style = AppTypography.body.copy(color = AppColors.secondaryText, fontSize = 14.sp)
        )
        // The total is shown as the prefix character followed by MoneyFormat's text, with no sign
        // handling beyond what MoneyFormat does.
        Text(
            text = "\u0e3f" + MoneyFormat.format(totalIncome),
            style = AppTypography.body.copy(
                color = AppColors.primary(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = stringResource(ResourceIds.incomeJobCount, jobCount),
            style = AppTypography.body.copy(color = AppColors.textPrimary, fontSize = 14.sp)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The glyph follows the direction argument rather than the sign of change. The two can
            // disagree if a caller passes them that way.
            Text(
                text = if (direction == ChangeDirection.Decrease) "\u25bc" else "\u25b2",
                style = AppTypography.body.copy(color = changeColor, fontSize = 12.sp)
            )
            // abs drops the sign, so a change of -120.5 is shown as the magnitude 120.5 through
            // MoneyFormat, and the glyph and colour alone carry the direction.
            Text(
                text = "\u0e3f" + MoneyFormat.format(abs(change)),
                style = AppTypography.body.copy(color = changeColor, fontSize = 14.sp)
            )
            // The trailing text names the previous period chosen above.
            Text(
                text = stringResource(comparedWith),
                style = AppTypography.body.copy(color = AppColors.secondaryText, fontSize = 14.sp)
            )
        }
    }
}
