/*
 * Renders a labelled list of destinations, one row per entry, each pairing a small remote image
 * with a bordered card that shows a place name and an optional address. `DestinationsBoxInfo`
 * reads `model.destinations` as pairs: `first` supplies the image URL and `second` an optional
 * `UserPlaceDto`. `VerticalDottedLine` draws the dashed connector under every image except the
 * last. When `readOnly` is false, cards become tappable and show an action icon.
 */
package ui.order.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.dto.UserPlaceDto
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography

/**
 * `readOnly` defaults to true, so callers get a static display unless they opt in. `onClick` fires
 * only when a row's place (`second`) is non-null.
 */
@Composable
fun DestinationsBoxInfo(
    model: DestinationBox,
    readOnly: Boolean = true,
    onClick: (UserPlaceDto) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = buildAnnotatedString {
                // Only the label and its ": " take the label colour. The name is appended after
                // the styled block, so it keeps the default text style. A null `nameTh` shows
                // nothing after the colon.
                withStyle(SpanStyle(color = AppColors.label())) {
                    append(stringResource(ResourceIds.destinationsLabel))
                    append(": ")
                }
                append(model.nameTh.orEmpty())
            },
            style = AppTypography.body
        )

        // `index` is compared with the last position so that, with three destinations, connectors
        // are drawn under indices 0 and 1 only.
        model.destinations.mapIndexed { index, imageInfo ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Box {
                    AsyncImage(
                        model = imageInfo.first.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )

                    // Dashed connector from this destination's icon down towards the next one
                    if (index != model.destinations.size - 1) {
                        VerticalDottedLine(
                            modifier = Modifier
                                .height(26.dp)
                                .offset(
                                    x = 12.dp,
                                    y = 32.dp,
                                ),
                            color = AppColors.primary()
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable(!readOnly){imageInfo.second?.let {  onClick(it) } }
                        .background(Color.White, shape = RoundedCornerShape(8.dp))
                        .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // `weight(1f)` gives the text column all width left over after the action
                    // icon, so long names and addresses are ellipsized instead of pushing the icon
                    // out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = imageInfo.second?.placeName ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.body
                        )
                        // The address line is emitted only when present. A card without one shows
                        // just the name, centred in the fixed 56dp height.
                        imageInfo.second?.address?.let {
                            Text(
                                text = it,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTypography.body.copy(
                                    color = AppColors.secondaryText,
                                    fontSize = 14.sp
                                )
                            )
                        }
                    }

                    // The action icon appears only in editable mode, matching the rows that accept
                    // clicks.
                    if(!readOnly) {
                        Icon(
                            painter = painterResource(DrawableIds.destinationActionIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .background(
                                    AppColors.primary().copy(alpha = 0.08f),
                                    RoundedCornerShape(6.dp)
                                )
                                .padding(4.dp),
                            tint = AppColors.primary()
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun VerticalDottedLine(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp
) {
    // The caller's `height` comes earlier in the modifier chain, so it fixes the height and
    // `fillMaxHeight` cannot enlarge it. The width is narrowed to the stroke.
    Canvas(modifier = modifier.fillMaxHeight().width(strokeWidth)) {
        // Drawing at half the stroke width keeps the whole stroke inside a canvas that is exactly
        // one stroke wide.
        val offset = strokeWidth.toPx() / 2
        // The pattern alternates 4dp dash and 4dp gap from phase 0. Over 26dp this gives dashes at
        // 0–4, 8–12, 16–20 and a partial dash at 24–26.
        drawLine(
            color = color,
            start = Offset(offset, 0f),
            end = Offset(offset, size.height),
            strokeWidth = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dashLength.toPx(), gapLength.toPx()),
                0f
            )
        )
    }
}
