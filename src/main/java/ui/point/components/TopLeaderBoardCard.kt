/*
 * Draws a leaderboard podium for the first three entries of a GainEntry list, in two card styles
 * that share WinnerDisplay for each place. Both cards pick entries by position, so the caller's
 * list order decides who is first, second and third, and entries past the third are ignored. Each
 * card lays the places out as second, first, third in a bottom-aligned row, and first place gets a
 * larger image, extra top space and a badge so that it stands higher. Missing places still render,
 * with the name and points masked. The cards hold no state and only pass clicks out through their
 * callbacks.
 */
package ui.point.components

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.filledButton
import app.utils.DateTimeParser
import coil3.compose.AsyncImage
import java.time.LocalDateTime
import com.dorrelix.android.R
import app.rewards.GainEntry
import theme.AppColors
import theme.AppTypography

/**
 * Bordered white card with a title row, the podium and one button. It masks a place only when that
 * entry is missing, never for a zero score.
 */
@Composable
fun TopLeaderBoardCard(
    onAddPoint: () -> Unit = {},
    data: List<GainEntry> = emptyList()
) {
    // getOrNull returns null past the end instead of throwing, so with two entries thirdGainEntry
    // is null and the third slot shows "***" with its points masked.
    val firstGainEntry = data.getOrNull(0)
    val secondGainEntry = data.getOrNull(1)
    val thirdGainEntry = data.getOrNull(2)

    Column(
        Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(12.dp))
            .border(1.dp, color = Color(0xFFE9E9E9), shape = RoundedCornerShape(12.dp))
            .padding(vertical = 12.dp, horizontal = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // title row
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_leaderboard_title),
                contentDescription = "",
                modifier = Modifier.height(24.dp).width(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                "ผู้พิชิตเป้าหมายยอดเยี่ยม",
                style = AppTypography.bodyTextStyle().copy(
                    fontSize = 18.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // podium: second, first, third
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // The points value is parsed from text and truncated toward zero, so "12.9" shows 12
            // and "-3.7" shows -3. Text that is not a number throws. A missing entry shows 0, but
            // that amount is masked anyway because holeHideName turns on the placeholder.
            WinnerDisplay(
                whichs = 2,
                name = secondGainEntry?.name ?: "",
                profileImage = secondGainEntry?.imageUrl ?: "",
                amount = secondGainEntry?.points?.toDouble()?.toInt() ?: 0,
                holeHideAmount = false,
                holeHideName = secondGainEntry == null
            )
            // Only the centre slot gets 8dp bottom padding; with the row aligned to the bottom,
            // this raises first place above the other two.
            Box(
                Modifier.padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // First place passes imageSize 90 against the default 86 used for second and
                // third, and keeps the default holeHideAmount of false.
                WinnerDisplay(
                    imageSize = 90,
                    whichs = 1,
                    name = firstGainEntry?.name ?: "",
                    profileImage = firstGainEntry?.imageUrl ?: "",
                    amount = firstGainEntry?.points?.toDouble()?.toInt() ?: 0,
                    holeHideName = firstGainEntry == null
                )
            }
            WinnerDisplay(
                whichs = 3,
                name = thirdGainEntry?.name ?: "",
                profileImage = thirdGainEntry?.imageUrl ?: "",
                amount = thirdGainEntry?.points?.toDouble()?.toInt() ?: 0,
                holeHideAmount = false,
                holeHideName = thirdGainEntry == null
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // The button spans 70 percent of the card width and hands clicks straight to onAddPoint.
        filledButton(modifier = Modifier.fillMaxWidth(0.7f), onClick = onAddPoint, text = "เพิ่มเติม")
    }
}

/**
 * Variant on the themed background with no border, adding a clickable icon, an update-time line
 * and a reward button. Unlike the bordered card, it also masks a score whose text is exactly
 * "0.0".
 */
@Composable
fun TopLeaderBoardCardBorderless(
    onRewardClick: () -> Unit = {},
    onIconClick: () -> Unit = {},
    data: List<GainEntry> = emptyList(),
    updatedTime: LocalDateTime? = null
) {
    val firstGainEntry = data.getOrNull(0)
    val secondGainEntry = data.getOrNull(1)
    val thirdGainEntry = data.getOrNull(2)

    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color = AppColors.backgroundColor())
            .padding(vertical = 12.dp, horizontal = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon aligns to the end of the column and forwards taps to onIconClick. Because
        // clickable comes before the size modifiers, the tap area is the 24dp icon itself.
        Image(
            painter = painterResource(R.drawable.ic_leaderboard_action),
            contentDescription = null,
            modifier = Modifier
                .clickable { onIconClick() }
                .width(24.dp)
                .height(24.dp)
                .align(Alignment.End)
        )
        // podium: second, first, third
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // holeHideAmount compares the raw points text with "0.0" exactly, so "0.0" is masked
            // while "0" or "0.00" shows 0. The shown amount is parsed the same way as in the
            // bordered card.
            WinnerDisplay(
                whichs = 2,
                name = secondGainEntry?.name ?: "",
                profileImage = secondGainEntry?.imageUrl ?: "",
                amount = secondGainEntry?.points?.toDouble()?.toInt() ?: 0,
                holeHideAmount = secondGainEntry?.points == "0.0",
                holeHideName = secondGainEntry == null
            )
            Box(
                Modifier.padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                WinnerDisplay(
                    imageSize = 90,
                    whichs = 1,
                    name = firstGainEntry?.name ?: "",
                    profileImage = firstGainEntry?.imageUrl ?: "",
                    amount = firstGainEntry?.points?.toDouble()?.toInt() ?: 0,
                    holeHideAmount = firstGainEntry?.points == "0.0",
                    holeHideName = firstGainEntry == null
                )
            }
            WinnerDisplay(
                whichs = 3,
                name = thirdGainEntry?.name ?: "",
                profileImage = thirdGainEntry?.imageUrl ?: "",
                amount = thirdGainEntry?.points?.toDouble()?.toInt() ?: 0,
                holeHideAmount = thirdGainEntry?.points == "0.0",
                holeHideName = thirdGainEntry == null
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // last update time, or a notice when nobody has scored yet
        Box(
            Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White)
                .padding(vertical = 8.dp, horizontal = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The template is always built, then kept only when updatedTime is set and data is
            // non-empty; otherwise updatedText is null and the Text falls back to the no-scores
            // notice. An empty list therefore shows the notice even when a time is given.
            val updatedText = "ผลคะแนนอัพเดทเมื่อ ${updatedTime?.let { DateTimeParser.format(it, "HH:mm น. dd/MM/yyyy") }}"
                .takeIf { updatedTime != null && data.isNotEmpty() }
            Text(
                updatedText ?: "ยังไม่มีผู้ทำคะแนนในรอบนี้",
                style = AppTypography.bodyTextStyle().copy(
                    color = AppColors.textSecondary,
                    fontSize = 14.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // Same 70 percent width as the bordered card's button, but with the reward icon, a fixed
        // fill colour and white content; clicks go to onRewardClick.
        filledButton(
            modifier = Modifier.fillMaxWidth(0.7f),
            icon = R.drawable.ic_reward,
            containerColor = Color(0xFF02B9FC),
            contentColor = Color.White,
            onClick = onRewardClick,
            text = "รางวัลผู้ชนะรอบนี้"
        )
    }
}

/**
 * Renders one podium place: a circular profile image ringed in the place colour, a numbered rank
 * dot, the name and the points. holeHideName replaces the name with "***" and also masks the
 * points, while holeHideAmount masks only the points.
 */
@Composable
fun WinnerDisplay(
    imageSize: Int = 86,
    borderSize: Int = 6,
    whichs: Int = 1,
    name: String = "Your name S.",
    amount: Int? = null,
    profileImage: String = "",
    holeHideAmount: Boolean = false,
    holeHideName: Boolean = false
) {
    // Places 1 to 3 each get their own ring and dot colour; any other whichs, such as 0 or 4,
    // falls back to grey.
    val winnerColorStyle = when (whichs) {
        1 -> Color(0xFFFFAA00)
        2 -> Color(0xFF9747FF)
        3 -> Color(0xFF5FC424)
        else -> Color.Gray
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.TopCenter
        ) {
            // Modifier order matters here. The 34dp top padding for first place comes before size,
            // so it adds space above the circle. The 42dp badge, aligned to the top centre, fills
            // that space and overlaps the circle's top edge by 8dp. Clip and border then shape the
            // ring, and the last padding insets the picture 12dp inside the ring when profileImage
            // is empty. One painter serves as both placeholder and error image.
            AsyncImage(
                model = profileImage,
                contentDescription = "winner $whichs",
                modifier = Modifier
                    .padding(top = 34.dp.takeIf { whichs == 1 } ?: 0.dp)
                    .size(imageSize.dp)
                    .clip(CircleShape)
                    .border(borderSize.dp, winnerColorStyle, CircleShape)
                    .padding(if (profileImage.length > 0) 0.dp else 12.dp),
                placeholder = painterResource(R.drawable.ic_winner_placeholder),
                error = painterResource(R.drawable.ic_winner_placeholder),
                contentScale = ContentScale.Crop
            )
            if (whichs == 1) { // extra badge for first place
                Image(
                    painter = painterResource(R.drawable.ic_big_winner),
                    contentDescription = "big_winner",
                    modifier = Modifier.width(42.dp).height(42.dp)
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // Fixed 20dp circle in the place colour, holding the rank number in white bold text.
        Box(
            Modifier
                .height(20.dp)
                .width(20.dp)
                .background(winnerColorStyle, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                whichs.toString(),
                style = AppTypography.bodyTextStyle().copy(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            if (holeHideName) "***" else name,
            style = AppTypography.bodyTextStyle().copy(fontSize = 14.sp)
        )
        Spacer(Modifier.height(4.dp))
        // A null amount is shown as 0. The points are masked when either flag is set, so a hidden
        // name always hides the points as well.
        PointAmountView(amount ?: 0, masked = holeHideAmount || holeHideName)
    }
}
