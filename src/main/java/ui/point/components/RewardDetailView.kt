/*
 * Renders the detail screen for one reward voucher as a single vertical column: a cropped hero
 * image, an optional status strip, the brand row, a title and date block, the description card
 * and, for failed vouchers, a support panel. RewardDetailView reads all of its data from one
 * RewardInfoModel. The showRedeemed flag switches between two modes: redeemed mode shows the plain
 * name and an expiry date, while the other mode puts the point cost in the title and shows the end
 * date. DurationLabel is the clock-icon row that both date labels share. The context read at the
 * top of RewardDetailView is used only by the support button's click handler.
 */
package ui.point.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrelix.android.R
import app.enums.DiscountType
import app.enums.RewardInfoModel
import app.enums.VoucherStatus
import theme.AppColors
import theme.AppTypography
import app.ui.components.outlinedButton
import app.ui.components.BulletPointsCardInfo
import app.utils.DateTimeParser
import app.utils.NumberFormatter
import app.utils.openSupport
import coil3.compose.AsyncImage

/**
 * Draws a 24dp grey clock icon, a 4dp gap and 14sp text in the same grey, all centred vertically
 * in one row; callers pass text that is already formatted and localised.
 */
@Composable
fun DurationLabel(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.height(24.dp).width(24.dp),
            tint = Color(0xFF878995)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            style = AppTypography.regular().copy(
                color = Color(0xFF878995),
                fontSize = 14.sp
            )
        )
    }
}

@Composable
fun RewardDetailView(
    modifier: Modifier = Modifier,
    reward: RewardInfoModel = RewardInfoModel(),
    showRedeemed: Boolean = true
) {
    // Read here during composition because the onClick lambda at the bottom runs outside
    // composition, where a CompositionLocal cannot be read.
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reward image
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        ) {
            // The Box's 1.5 aspect ratio fixes the image height: a 360dp-wide screen gives a
            // 240dp-tall box, and Crop scales the image to cover that area, trimming the overflow.
            // The coloured placeholder shows while the image loads, and the drawable shows if
            // loading fails.
            AsyncImage(
                model = reward.imgUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                placeholder = ColorPainter(AppColors.placeholder),
                error = painterResource(R.drawable.img_placeholder),
                contentScale = ContentScale.Crop
            )
        }

        // Redeemed/used timestamps
        when {
            // The when has no else branch, so any other status, and a used physical item, gets no
            // strip; the divider after the when is then the only thing between the image and the
            // brand row.
            reward.rewardStatus == VoucherStatus.FAILED -> {
                HorizontalDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_status_failed),
                        contentDescription = null,
                        modifier = Modifier.width(24.dp).height(24.dp),
                        tint = AppColors.error()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The failure time shown here comes from redeemAt. A null date passes an empty
                    // string into the string resource, so the label still appears with no time in
                    // it.
                    val formattedDate = reward.redeemAt?.let {
                        DateTimeParser.format(
                            it,
                            "HH:mm น dd MMM yyyy"
                        )
                    } ?: ""
                    Text(
                        text = stringResource(
                            R.string.reward_failed_at,
                            formattedDate
                        ),
                        style = AppTypography.regular().copy(
                            color = AppColors.error(),
                            fontSize = 14.sp
                        )
                    )
                }
            }

            // Used physical items are excluded, so they fall through to no strip even though their
            // status is USED.
            reward.rewardStatus == VoucherStatus.USED &&
                    reward.rewardType != DiscountType.PHYSICAL_ITEM -> {
                HorizontalDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_status_used),
                        contentDescription = null,
                        modifier = Modifier.width(24.dp).height(24.dp),
                        tint = AppColors.usedStatus()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Same null handling as the failure strip: a missing usedAt becomes an empty
                    // argument to reward_used_at.
                    val formattedDate = reward.usedAt?.let {
                        DateTimeParser.format(
                            it,
                            "HH:mm น. dd MMM yyyy"
                        )
                    } ?: ""
                    Text(
                        text = stringResource(
                            R.string.reward_used_at,
                            formattedDate
                        ),
                        style = AppTypography.regular().copy(
                            color = AppColors.usedStatus(),
                            fontSize = 14.sp
                        )
                    )
                }
            }
        }

        // Always drawn, whichever status branch ran above.
        HorizontalDivider()

        // Brand logo + name
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is clipped to a 46dp circle. Unlike the hero image it has no loading
            // placeholder, only the error drawable.
            AsyncImage(
                model = reward.brandImgUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(46.dp)
                    .width(46.dp)
                    .clip(CircleShape),
                error = painterResource(R.drawable.img_placeholder),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            // A null brandName leaves the row blank.
            Text(
                text = reward.brandName ?: "",
                style = AppTypography.regular().copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        HorizontalDivider()

        // spacedBy puts 16dp between the title and the date label. When no label is emitted, the
        // column holds only the title and no extra gap appears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Reward title, with points when not yet redeemed
            Text(
                text = (if (!showRedeemed) {
                    // This branch never yields null: a missing point count shows as "0" and a
                    // missing name as empty text. So the empty fallback title below applies only
                    // when showRedeemed is true and name is null.
                    stringResource(
                        R.string.reward_points_title,
                        reward.point?.let {
                            // The point count is formatted with NumberFormatter and passed as the
                            // first format argument of reward_points_title, with the name as the
                            // second. A null point count shows as the literal "0".
                            NumberFormatter.format(it)
                        } ?: "0",
                        reward.name.orEmpty()
                    )
                } else {
                    reward.name
                }) ?: "",
                style = AppTypography.regular().copy(
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // Expiry or end date labels
            if (showRedeemed) {
                // In redeemed mode the expiry label needs a non-null expiredDate and a status
                // other than FAILED. For example, a FAILED voucher with an expiredDate makes
                // takeIf return null, so no label is drawn.
                reward.expiredDate?.takeIf {
                    reward.rewardStatus != VoucherStatus.FAILED
                }?.let {
                    DurationLabel(
                        stringResource(
                            R.string.reward_expires_at,
                            DateTimeParser.formatDate(it)
                        )
                    )
                }
            } else {
                // The non-redeemed mode ignores rewardStatus entirely and shows the label only
                // when endDate is set.
                reward.endDate?.let {
                    DurationLabel(
                        stringResource(
                            R.string.reward_ends_at,
                            DateTimeParser.formatDate(it)
                        )
                    )
                }
            }
        }

        // A divider separates the title block from the description card, whose note falls back to
        // empty text when description is null.
        HorizontalDivider()

        // Details section
        BulletPointsCardInfo(
            titleText = "รายละเอียด",
            withoutPadding = true,
            noteText = reward.description.orEmpty()
        )

        // Failed voucher UI
        if (reward.rewardStatus == VoucherStatus.FAILED) {
            // The outer column's muted background shows only through the 14dp spacer at its top,
            // which forms a grey band between the details card and the white failure panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.backgroundMuted())
            ) {
                Spacer(modifier = Modifier.height(14.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 20.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The panel stacks a fixed 84dp illustration, a title, a message and a button,
                    // centred horizontally, with 20dp side padding and 24dp vertical padding.
                    Image(
                        painter = painterResource(R.drawable.img_coupon_fail),
                        contentDescription = null,
                        modifier = Modifier.width(84.dp).height(84.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.reward_failed_title),
                        style = AppTypography.regular().copy(
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.SemiBold
                        )
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    Text(
                        text = stringResource(R.string.reward_failed_message),
                        style = AppTypography.regular().copy(
                            color = AppColors.textSecondary
                        )
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    // The click handler uses the context captured when the composable started,
                    // because it cannot read LocalContext itself.
                    outlinedButton(
                        text = stringResource(R.string.contact_support),
                        onClick = {
                            openSupport(context)
                        }
                    )
                }
            }
        }
    }
}
