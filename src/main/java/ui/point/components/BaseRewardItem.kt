/*
 * Builds the shared card layout for a reward entry from one RewardInfoModel. Because
 * CommonCardContent is protected, only subclasses can call it, and they pass in the click handler
 * and a slot for status UI. The card shows the model's thumbnail on the left. The text column
 * holds the name, point amount and formatted redeem date, with the caller's status content placed
 * last.
 */
package ui.point.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrelix.android.R
import coil3.compose.AsyncImage
import app.enums.RewardInfoModel
import app.utils.DateTimeParser
import theme.AppColors
import theme.AppTypography

/**
 * Base class for reward items
 */
abstract class BaseRewardItem(
    val model: RewardInfoModel
) : RenderListener {

    /**
     * Missing model fields fall back instead of failing: a null name shows an empty string, a null
     * point shows 0, and a null redeemAt gives an empty Text. The column therefore always composes
     * its three model rows before the status slot, spaced 8dp apart.
     */
    @Composable
    protected fun CommonCardContent(
        onItemClick: () -> Unit,
        statusContent: @Composable () -> Unit
    ) {
        // The whole card is the click target, so onItemClick fires for taps anywhere on it that a
        // child does not consume, including the icon area.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onItemClick),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.cardBackground()
            ),
            border = BorderStroke(1.dp, AppColors.border)
        ) {
            Row(
                modifier = Modifier.padding(16.dp)
            ) {
                // Reward Icon
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.textPrimary.copy(alpha = 0.04f))
                ) {
                    // The 42dp rounded box, with its faint tint, acts as the backdrop while the
                    // thumbnail loads. If the load fails, the error drawable is painted to fill
                    // the box instead.
                    AsyncImage(
                        model = model.thumbnailUrl,
                        contentDescription = model.name,
                        modifier = Modifier.matchParentSize(),
                        error = painterResource(id = R.drawable.reward_image_error)
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = model.name ?: "",
                        style = AppTypography.body.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    PointAmountView(model.point ?: 0)
                    Text(
                        text = model.redeemAt?.let { DateTimeParser.formatDate(it) } ?: "",
                        style = AppTypography.body.copy(
                            color = AppColors.textPrimary,
                            fontSize = 14.sp
                        )
                    )

                    // The caller's status UI goes in after the date, inside the same column. It
                    // keeps the 8dp spacing and the full remaining width to the right of the icon.
                    statusContent()
                }
            }
        }
    }
}
