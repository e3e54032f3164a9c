/*
 * Renders a full-width white rounded card listing bullet points or a single note, with an optional
 * title row placed either above the card or as its first item. The same icon-and-text title row is
 * built in both places and titleBelow picks one, so at most one appears. Unless withoutPadding is
 * set, the card gets a light grey border through conditionalPadding, which adds a border rather
 * than padding.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrelix.android.R
import theme.AppTypography
import app.net.conditional

/**
 * An empty titleText hides the title entirely; a null iconResId falls back to the bullet-point
 * drawable, and a null iconTint leaves the icon untinted. cornerRadius is read as dp and shared by
 * the background and border shapes.
 */
@Composable
fun BulletPointsCardInfo(
    iconResId: Int? = null,
    iconTint: Color? = null,
    showIcon: Boolean = true,
    titleText: String = "",
    titleBelow: Boolean = false,
    bulletPoints: List<String> = emptyList(),
    withoutPadding: Boolean = false,
    cornerRadius: Float = 8f,
    noteText: String = "",
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Title above the card
        if (titleText.isNotEmpty() && titleBelow.not()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With showIcon false both the icon and its 8dp gap are dropped, so the text
                // starts flush left.
                if (showIcon) {
                    Image(
                        painter = painterResource(id = iconResId ?: R.drawable.ic_bullet_point),
                        contentDescription = "bp_icon",
                        modifier = Modifier.width(24.dp).height(24.dp),
                        colorFilter = iconTint?.let { ColorFilter.tint(it) },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = titleText,
                    style = AppTypography.defaultTextStyle(),
                )
            }
            // This gap between the outside title and the card exists only when that title is
            // shown.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Modifier order matters: the background is drawn first, then the optional border, and the
        // 16dp/24dp padding comes last so content is inset inside the bordered area.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(cornerRadius.dp))
                    .conditional(!withoutPadding) {
                        // The lambda extends its receiver with the border from conditionalPadding;
                        // it is requested only when withoutPadding is false.
                        conditionalPadding(cornerRadius, this)
                    }.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title inside the card
            if (titleText.isNotEmpty() && titleBelow) {
                // Inside the card the title row is the first child, so spacedBy(12.dp) puts 12dp
                // between it and the note or bullets.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (showIcon) {
                        Image(
                            painter = painterResource(id = iconResId ?: R.drawable.ic_bullet_point),
                            contentDescription = "bp_icon",
                            modifier = Modifier.width(24.dp).height(24.dp),
                            colorFilter = iconTint?.let { ColorFilter.tint(it) },
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(
                        text = titleText,
                        style = AppTypography.defaultTextStyle(),
                    )
                }
            }

            // A note replaces the bullet list
            if (noteText.isNotEmpty()) {
                // A non-empty noteText wins: bulletPoints are ignored even when the list has
                // entries.
                Text(
                    text = noteText,
                    style = AppTypography.defaultTextStyle().copy(color = Color(0xFF6D6D6D), fontSize = 14.sp),
                )
            } else {
                // Each point gets a bullet character and two spaces in front; with no points and
                // no note the card shows only its padding and any inner title.
                bulletPoints.forEach { point ->
                    Text(
                        text = "\u2022  $point",
                        style = AppTypography.defaultTextStyle().copy(color = Color(0xFF6D6D6D), fontSize = 14.sp),
                    )
                }
            }
        }
    }
}

/**
 * Adds a 1dp light grey border using the background's corner radius, e.g. cornerRadius 8f gives
 * 8dp corners on both, so the outline follows the fill.
 */
private fun conditionalPadding(
    cornerRadius: Float,
    modifier: Modifier,
): Modifier =
    modifier.border(
        BorderStroke(1.dp, Color(0xFFE9E9E9)),
        shape = RoundedCornerShape(cornerRadius.dp),
    )
