package ui.order.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.BaseBoxContent
import coil3.compose.AsyncImage
import theme.AppColors
import theme.AppTypography

/**
 * The customer box: a header with the title and, when canReview is set, a review label; below it
 * the customer's picture, name and booking/review counts, a call icon when canChat is set and the
 * chat icon.
 */
@Composable
fun CustomerBoxInfo(
    displayName: String? = null,
    picture: String? = null,
    bookedCount: Int = 0,
    reviewedCount: Int = 0,
    tel: String? = null,
    canChat: Boolean = false,
    canReview: Boolean = false,
    onReviewClick: () -> Unit = {},
    onCall: () -> Unit = {},
    onChat: () -> Unit = {},
) {
    val context = LocalContext.current
    BaseBoxContent(
        titleContent = { CustomerBoxHeader(canReview, onReviewClick) },
        content = {
            CustomerBoxBody(picture, displayName, bookedCount, reviewedCount, canChat, tel, onCall, context, onChat)
        }
    )
}

/**
 * Header row: the title on the left and, when showHeaderAction is true, a clickable label.
 */
@Composable
private fun CustomerBoxHeader(showHeaderAction: Boolean, onEdit: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title at 18 sp; the action label uses 16 sp in the accent color.
        Text(
            text = stringResource(ResourceIds.customerBoxTitle),
            style = AppTypography.bodyStyle.copy(color = Color.Black, fontSize = 18.sp)
        )
        if (showHeaderAction) {
            Text(
                text = stringResource(ResourceIds.headerActionLabel),
                modifier = Modifier
                    .clip(RoundedCornerShape(100.dp))
                    .background(AppColors.accent().copy(alpha = 0.08f))
                    .clickable { onEdit() }
                    .padding(horizontal = 14.dp, vertical = 2.dp),
                style = AppTypography.bodyStyle.copy(color = AppColors.accent(), fontSize = 16.sp)
            )
        }
    }
}

/**
 * Body row: 46 dp picture, a text column that takes the remaining width, then the phone and chat
 * icons 14 dp apart.
 */
@Composable
private fun CustomerBoxBody(
    imageUrl: String?,
    subtitle: String?,
    firstCount: Int,
    secondCount: Int,
    showPhoneButton: Boolean,
    phoneNumber: String?,
    onPhone: () -> Unit,
    context: Context,
    onInfo: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // imageUrl may be null: a flat tint-coloured fill shows while loading and the fallback
        // drawable on error.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape),
            placeholder = ColorPainter(AppColors.iconTint),
            error = painterResource(DrawableIds.imageFallback)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null subtitle shows as an empty line, so the column keeps its height.
            Text(
                text = subtitle ?: "",
                style = AppTypography.bodyStyle.copy(color = AppColors.textSecondary)
            )
            // One line from two formatted resources joined by four spaces.
            val counts = buildAnnotatedString {
                append(stringResource(ResourceIds.firstCountFormat, firstCount))
                append("    ")
                append(stringResource(ResourceIds.secondCountFormat, secondCount))
            }
            Text(
                text = counts,
                style = AppTypography.bodyStyle.copy(color = AppColors.textPrimary, fontSize = 14.sp)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The phone icon appears only when showPhoneButton is true; the other icon is always
            // shown.
            if (showPhoneButton) {
                Icon(
                    painter = painterResource(DrawableIds.phoneIcon),
                    contentDescription = null,
                    modifier = Modifier.clickable { dialPhone(phoneNumber, onPhone, context) },
                    tint = AppColors.actionColor
                )
            }
            Icon(
                painter = painterResource(DrawableIds.infoIcon),
                contentDescription = null,
                modifier = Modifier.clickable { onInfo() },
                tint = AppColors.actionColor
            )
        }
    }
}

// Opens the dialer with the number filled in; does nothing without a number. onPhone runs first.
private fun dialPhone(phoneNumber: String?, onPhone: () -> Unit, context: Context) {
    if (phoneNumber != null) {
        onPhone()
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        context.startActivity(intent)
    }
}
