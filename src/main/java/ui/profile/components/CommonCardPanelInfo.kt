package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import theme.AppColors
import theme.AppTypography

/**
 * Draws a full-width bordered card: a header holding the title and an optional trailing icon,
 * a divider, then content.
 */
@Composable
fun CommonCardPanelInfo(
    title: String = "",
    showBack: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    // Background and border use the same 12 dp corner, so the fill follows the outline's shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background, RoundedCornerShape(12.dp))
            .border(1.dp, AppColors.neutral, RoundedCornerShape(12.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header box holds the title, pinned to center start, and the optional icon, pinned
        // to center end.
        Box(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                style = AppTypography.body.copy(color = AppColors.textPrimary, fontSize = 18.sp)
            )
            if (showBack) {
                Icon(
                    painter = painterResource(DrawableIds.highlightIcon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = AppColors.neutral
                )
            }
        }
        HorizontalDivider(thickness = 1.dp, color = AppColors.neutral)
        content()
    }
}
