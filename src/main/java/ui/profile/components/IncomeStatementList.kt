/*
 * Renders a stateless statement block. An outer column puts 14 dp between the header row and the
 * statement list, and an inner column puts 8 dp between statements. Each statement supplies a
 * string resource id for its title and a Double amount. The amount decides the colour, while the
 * title id alone decides bold weight. The list is drawn as given and in order, with no sorting or
 * de-duplication.
 */
package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import formatting.MoneyFormat
import theme.AppColors
import theme.AppTypography

/**
 * Draws a header row and, when the list has entries, one row per statement. The header's action
 * label runs onActionClick.
 */
@Composable
fun IncomeStatementContent(
    list: List<Statement> = emptyList(),
    onActionClick: () -> Unit = {}
) {
    // fillMaxWidth gives SpaceBetween room in both the header and the statement rows, so each
    // pushes its two texts to opposite edges.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Header row: title on the left, clickable label box on the right
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(ResourceIds.incomeStatementTitle),
                style = AppTypography.baseStyle().copy(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The whole label box takes the click, not only the label text.
            Box(
                modifier = Modifier
                    .height(26.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.accent().copy(alpha = 0.08f))
                    .padding(horizontal = 14.dp)
                    .clickable(onClick = onActionClick)
            ) {
                // In the Box's modifier chain, clickable comes after the 14 dp horizontal padding,
                // so its tap area and ripple cover the padded-in region. The tinted, clipped
                // background is drawn before the padding, so it spans the full 26 dp pill.
                Text(
                    text = stringResource(ResourceIds.actionLabel),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTypography.baseStyle().copy(color = AppColors.accent(), fontSize = 14.sp)
                )
            }
        }
        // An empty list draws only the header.
        if (list.isNotEmpty()) {
            // The outer 14 dp gap falls only between the header and this column, while rows inside
            // get 8 dp. With one statement there is no inner gap at all.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A plain loop with no key, so rows are matched by position, and two equal
                // statements are both drawn.
                for (statement in list) {
                    // One row per statement: title left, amount right
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title is resolved from the statement's resource id, so the row
                        // follows the current locale. An id that is not present in the resources
                        // makes stringResource throw.
                        Text(
                            text = stringResource(statement.titleStringId),
                            style = AppTypography.baseStyle().copy(
                                color = AppColors.secondaryText,
                                fontSize = 14.sp
                            )
                        )
                        // The weight depends on the title, not the value; negative amounts (and
                        // NaN) take the negative colour.
                        Text(
                            text = "\u0e3f" + MoneyFormat.format(statement.amount),
                            style = AppTypography.baseStyle().copy(
                                color = if (statement.amount >= 0.0) Color.Black else AppColors.negative(),
                                fontSize = 14.sp,
                                fontWeight = if (statement.titleStringId == ResourceIds.highlightedTitle) FontWeight.Bold else FontWeight.Normal
                            )
                        )
                    }
                }
            }
        }
    }
}
