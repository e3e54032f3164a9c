/*
 * Renders a profile header from plain parameters, holding no state and calling nothing else in the
 * document. The picture and its status dot share a Box, and the remaining rows stack below them in
 * a centred column. Every value is shown as given, except that the highlight row and the
 * description appear only when their parameters ask for them.
 */
package ui.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import coil3.compose.AsyncImage
import theme.AppColors
import theme.AppTypography

/**
 * Draws a centred column with the picture and its status dot, the name, a row with "#number" and
 * the formatted score, an optional highlight row and an optional description.
 */
@Composable
fun ProfileInfoView(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    name: String?,
    number: Int?,
    score: Double = 0.0,
    highlighted: Boolean = false,
    isActive: Boolean = false,
    description: String? = null
) {
    // fillMaxWidth combined with CenterHorizontally keeps every row centred across the parent's
    // width. spacedBy puts 8.dp between consecutive children only, so hidden optional rows leave
    // no extra gap.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box stacks its children in declaration order, so the status dot declared second is drawn
        // over the picture's corner.
        Box {
            // Coil loads the URL asynchronously and shows the placeholder painter while it loads.
            // clip comes before size, so the 64.dp square is cut to a circle.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.clip(CircleShape).size(64.dp),
                placeholder = painterResource(DrawableIds.profilePlaceholder)
            )
            // Status dot in the corner of the picture: accent when active, a muted tone otherwise.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clip(CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .background(if (isActive) AppColors.accent() else AppColors.muted().copy(alpha = 0.5f))
                    .size(16.dp)
            )
        }
        // A null name shows as an empty string.
        Text(
            text = name ?: "",
            style = AppTypography.body.copy(fontWeight = FontWeight.Bold)
        )
        // Both the number and the score sit on one line and share a vertical centre line, so the
        // 22.dp icon and the 14.sp text line up.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null number is shown as "#null".
            Text(
                text = "#$number",
                style = AppTypography.body.copy(color = AppColors.muted(), fontSize = 14.sp)
            )
            // The fixed 14.dp gap separates the "#number" text from the score group.
            Spacer(Modifier.width(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(DrawableIds.scoreIcon),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
                Spacer(Modifier.width(4.dp))
                // The score is passed as the resource's format argument, so the string resource
                // decides its decimals and wording. For example, the default 0.0 is still shown,
                // not hidden.
                Text(
                    text = stringResource(ResourceIds.scoreFormat, score),
                    style = AppTypography.body.copy(color = AppColors.secondaryText, fontSize = 14.sp)
                )
            }
        }
        // The highlight row is left out of the composition entirely when false, so the column's
        // spacing closes up around it.
        if (highlighted) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(DrawableIds.highlightIcon),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(ResourceIds.highlightLabel),
                    style = AppTypography.body.copy(color = AppColors.secondaryText, fontSize = 14.sp)
                )
            }
        }
        // A null description hides the text.
        if (description != null) {
            // The description has the same colour and size as the score and highlight texts.
            Text(
                text = description,
                style = AppTypography.body.copy(color = AppColors.secondaryText, fontSize = 14.sp)
            )
        }
    }
}
