/*
 * Shows a modal congratulation dialog for a ranking win. It contains a winner image, a title, a
 * rank label, the awarded points beside a point icon and a trophy display, with a close icon laid
 * over the top-right corner. The close icon and the dialog's own dismiss path both call
 * onDismissRequest. The caller therefore owns the visibility state and must stop composing the
 * dialog there. When rankingItem is null, rank 1 is used everywhere, so calling with only the
 * defaults gives a first-place dialog showing 0 points.
 */
package ui.point.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorrelix.android.R
import java.text.DecimalFormat
import app.rewards.RankingRewardsItem
import ui.point.TrophyDisplay
import theme.AppColors
import theme.AppTypography

@Composable
fun WinnerDialog(
    onDismissRequest: () -> Unit,
    points: Int = 0,
    rankingItem: RankingRewardsItem? = null,
    isSingle: Boolean = false
) {
    // The platform default width is turned off so the card's 380dp maximum width and 16dp padding
    // set the size, rather than the system dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .widthIn(max = 380.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // The Box lets the close icon float over the column instead of taking a row of its own
            // in the vertical layout.
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.img_winner),
                        contentDescription = null,
                        modifier = Modifier
                            .height(124.dp)
                            .width(124.dp)
                    )
                    Text(
                        text = stringResource(R.string.winner_title),
                        style = AppTypography.body.copy(
                            color = AppColors.primary(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // isSingle only chooses which rank string template is used. Both templates get
                    // the same rank number, which falls back to 1 whenever the safe-call chain on
                    // rankingItem yields null.
                    val label = if (isSingle) {
                        stringResource(R.string.winner_rank_single, rankingItem?.ranking ?: 1)
                    } else {
                        stringResource(R.string.winner_rank, rankingItem?.ranking ?: 1)
                    }
                    Text(
                        text = label,
                        style = AppTypography.body.copy(
                            color = Color.Black,
                            fontSize = 18.sp
                        )
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_point),
                            contentDescription = null,
                            modifier = Modifier
                                .height(18.dp)
                                .width(18.dp),
                            tint = AppColors.textPrimary
                        )
                        Spacer(modifier = Modifier.width(8.dp))

                        // DecimalFormat("#,###") groups thousands with the default locale's
                        // separator. For example, 1234567 becomes "1,234,567" in an English
                        // locale. That formatted text, not the raw Int, is inserted into the
                        // points template.
                        Text(
                            text = stringResource(
                                R.string.winner_points,
                                DecimalFormat("#,###").format(points)
                            ),
                            style = AppTypography.body.copy(
                                color = AppColors.textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }

                    // Gets the same defaulted rank as the label above, plus the rankingItem
                    // exactly as passed. That item is null when the dialog is opened without one.
                    TrophyDisplay(
                        rankingItem?.ranking ?: 1,
                        rankingItem
                    )
                }

                // This icon is placed after the column inside the Box, so it draws on top. The
                // TopEnd alignment with the negative x offset sets it 16dp in from the right edge,
                // and the y offset moves it 16dp down from the top. Tapping it calls the same
                // onDismissRequest as the dialog.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-16).dp, y = 16.dp)
                        .clickable(enabled = true, onClick = onDismissRequest),
                    tint = AppColors.iconColor
                )
            }
        }
    }
}
