/*
 * Draws one row of a points ranking list from a RankingDto: a round avatar, the name above the
 * point total, and a rank badge at the end. The highlighted flag switches the row from a white
 * card to a horizontal gradient and turns the name, point icon and point text white, while the
 * badge keeps its colors in both states. Tapping anywhere on the row calls onClick.
 */
package ui.point.components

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.net.conditional
import app.rewards.RankingDto
import theme.AppColors
import theme.AppTypography
import coil3.compose.AsyncImage

@Composable
fun GainerItemView(
    rankingDto: RankingDto = RankingDto(),
    highlighted: Boolean = false,
    onClick: () -> Unit = { },
) {
    // Padding comes last in the chain, so the 14.dp inset sits inside the border and background.
    // The two conditional calls take opposite conditions, so each state gets its own background
    // block.
    Row(
        modifier = Modifier
            .clickable(true, onClick = onClick)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, AppColors.cardBorder(), RoundedCornerShape(8.dp))
            .conditional(!highlighted) {
                background(Color.White)
            }
            .conditional(
                highlighted, {
                    // The gradient runs left to right between two fixed colors and uses the same
                    // 8.dp rounded shape as the clip and border.
                    background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFF08E3FF),
                                Color(0xFF5799F7)
                            )
                        ), shape = RoundedCornerShape(8.dp)
                    )
                }
            )
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // If the picture fails to load, the system gallery icon is shown instead; Crop fills the
        // 54.dp circle without leaving empty bands.
        AsyncImage(
            model = rankingDto.picture,
            contentDescription = null,
            modifier = Modifier
                .width(54.dp)
                .height(54.dp)
                .clip(CircleShape),
            error = painterResource(android.R.drawable.ic_menu_gallery),
            contentScale = ContentScale.Crop
        )
        Spacer(
            modifier = Modifier.width(12.dp)
        )
        // Its height matches the 54.dp avatar, so SpaceBetween pins the name to the top and the
        // points to the bottom. weight(1f) takes the spare width, which pushes the badge to the
        // row's end.
        Column(
            modifier = Modifier
                .height(54.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // When professionalName is null, the fixed fallback text is shown.
            Text(
                text = rankingDto.professionalName ?: "Your name S.",
                style = AppTypography.defaultTextStyle().copy(
                    color = if (highlighted) Color.White else AppColors.primaryText(),
                    fontSize = 14.sp
                )
            )
            // Points arrive as text, are parsed as Double and then truncated: "12.7" gives 12,
            // while null or unparsable text such as "abc" gives 0.
            PointAmountView(
                points = rankingDto.totalPoints?.toDoubleOrNull()?.toInt() ?: 0,
                bold = true,
                spaced = false,
                iconColor = if (highlighted) Color.White else AppColors.pointIcon(),
                textColor = if (highlighted) Color.White else AppColors.primaryText(),
            )
        }
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.rankBadgeBackground())
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                text = "ที่ ${rankingDto.ranking}", style = AppTypography.defaultTextStyle().copy(
                    color = AppColors.primaryText(),
                    fontSize = 14.sp
                )
            )
        }
    }
}
