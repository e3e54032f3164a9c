package ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import theme.AppColors
import theme.AppTypography

/**
 * Draws a bordered, rounded card with a title and one clickable row per visible item: the item's
 * icon and text, a notice icon for a warning item, and a chevron at the end.
 */
@Composable
fun InfoCardPanel(
    modifier: Modifier = Modifier,
    title: String = "",
    list: List<InfoMenuItem> = emptyList()
) {
    // The border and the clip use the same 13 dp corner; the background is applied after the
    // clip, so it is cut to the rounded shape.
    Column(
        modifier = modifier
            .border(1.dp, AppColors.cardBorder(), RoundedCornerShape(13.dp))
            .clip(RoundedCornerShape(13.dp))
            .background(AppColors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(14.dp),
            style = AppTypography.body.copy(
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        // Hidden items get neither a separator nor a row.
        for (item in list) {
            if (item.forceInvisible) continue
            // Separator line above each visible item
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.cardBorder())
            )
            // The whole padded row takes clicks, so a tap anywhere in it reaches the item's
            // handler.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = item.onClick)
                    .padding(horizontal = 14.dp, vertical = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the start row all width the chevron does not use.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (item.iconDrawableId != null) {
                        Icon(
                            painter = painterResource(item.iconDrawableId),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = AppColors.neutral
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(
                        text = item.text,
                        style = AppTypography.body.copy(
                            color = if (item.isWarning) AppColors.noticeTint() else AppColors.textPrimary
                        ),
                        maxLines = if (item.forceShowComplete) Int.MAX_VALUE else 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (item.isWarning) {
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(DrawableIds.noticeIcon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = AppColors.noticeTint()
                        )
                    }
                }
                Icon(
                    painter = painterResource(DrawableIds.chevronIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.neutral
                )
            }
        }
    }
}
