package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTypography

/**
 * Bordered box: a header area, a divider, then the content area below it.
 */
@Composable
fun BaseBoxContent(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    isBodyBackground: Boolean = true,
    title: String? = null,
    titleColor: Color = Color.Black,
    titleContent: @Composable () -> Unit = {},
    showDivider: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    // Clip and border share the 6 dp rounded shape, so the 1 dp border follows the clipped
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, AppColors.borderColor(), RoundedCornerShape(6.dp))
    ) {
        // Order: full width, optional header background, at least 42 dp tall, then the caller's
        // title modifier, then 14 dp horizontal padding. The caller's modifier therefore cannot
        // drop the built-in background or minimum height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isBodyBackground) Modifier.background(AppColors.headerBackgroundColor) else Modifier)
                .heightIn(min = 42.dp)
                .then(titleModifier)
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // A title replaces the titleContent slot. An empty string still counts as a title.
            // titleColor colours only this title, at 18 sp.
            if (title != null) {
                Text(
                    text = title,
                    style = AppTypography.baseTextStyle.copy(color = titleColor, fontSize = 18.sp)
                )
            } else {
                titleContent()
            }
        }
        // This divider, in the border colour, separates the header from the content area, unless
        // showDivider is off.
        if (showDivider) HorizontalDivider(color = AppColors.borderColor())
        // The content background comes first and the caller's content modifier follows it. The
        // 14 dp padding is then applied on all sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .then(contentModifier)
                .padding(14.dp)
        ) {
            content()
        }
    }
}
