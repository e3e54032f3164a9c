package ui.point.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrelix.android.R
import app.rewards.ProfessionalPointTypesGroupsDto
import app.ui.components.showHtmlText
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import theme.AppColors
import theme.AppTypography

/**
 * Header view for a section of the mission grid: an optional icon followed by a headline.
 *
 * @param iconResId Optional drawable resource id for the leading icon.
 * @param headline  Text label for the section header.
 */
@Composable
fun HeaderMissionView(
    @DrawableRes iconResId: Int? = R.drawable.ic_mission,
    headline: String = "Headline"
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon drops both the icon and its 4dp spacer, so the headline starts at the
        // leading edge.
        if (iconResId != null) {
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            ) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = "icon"
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
        }

        Text(
            text = headline,
            style = AppTypography.baseTextStyle.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Mission item composable.
 *
 * Displays a bordered cell with an image, the mission name and its point amount
 * (rendered via [PointAmountView]). Tapping invokes [onClick].
 *
 * @param item    The mission group DTO, or null.
 * @param onClick Called when the user taps the item.
 */
@Composable
fun MissionItem(
    item: ProfessionalPointTypesGroupsDto? = null,
    onClick: () -> Unit = {}
) {
    // The height comes from the width through this ratio, so a 100dp-wide cell is about 78dp tall.
    // The inner Column clips to the same 8dp shape, so its white background keeps the border's
    // rounded corners.
    Box(
        modifier = Modifier
            .aspectRatio(1.282258f)
            .border(
                BorderStroke(1.dp, Color(0xFFE9E9E9)),
                RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
    ) {
        Column(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The SVG decoder lets SVG image URLs render. The gallery icon is shown while loading,
            // and also when the URL is null or the load fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item?.imageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                placeholder = painterResource(android.R.drawable.ic_menu_gallery),
                error = painterResource(android.R.drawable.ic_menu_gallery)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This fallback text is shown when the item or its name is null.
            Text(
                text = item?.name ?: "คะแนนรีวิว",
                style = AppTypography.baseTextStyle.copy(color = Color(0xFF2B3B47), fontSize = 14.sp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Points go through Double and are truncated toward zero, so 12.7 shows as 12 and -3.5
            // as -3. A null item or null points shows 0.
            PointAmountView(item?.points?.toDouble()?.toInt() ?: 0)
        }
    }
}

/**
 * Modal content for a mission group.
 *
 * Shows a header with a close button, the group image and name, a card listing
 * the point types of the group and the group's HTML description.
 *
 * @param onDismiss  Called when the user taps the close icon.
 * @param itemGroup  The mission group DTO, or null.
 */
@Composable
fun MissionItemModal(
    onDismiss: () -> Unit = {},
    itemGroup: ProfessionalPointTypesGroupsDto? = null
) {
    // Remembered so the scroll position survives recomposition of the modal.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Header bar: centered title with a close icon at the end
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The title is centred on the whole bar, not on the space left of the close icon, so
            // it stays centred whatever the icon's width.
            Text(
                text = stringResource(R.string.mission_modal_title),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = AppTypography.baseTextStyle.copy(
                    color = Color(0xFF2B3B47),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onDismiss)
            )
        }

        // Scrollable content area
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No placeholder is set here, so nothing is drawn until the image loads. A null URL or
            // a failed load shows the gallery icon.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(itemGroup?.imageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .width(84.dp)
                    .height(84.dp),
                error = painterResource(android.R.drawable.ic_menu_gallery)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This fallback text is shown when the group or its name is null.
            Text(
                text = itemGroup?.name ?: "เข้าเช็คงานประจำวัน",
                textAlign = TextAlign.Center,
                style = AppTypography.baseTextStyle.copy(color = Color.Black)
            )
            Spacer(modifier = Modifier.height(14.dp))

            // Card with the point types of the group and the description
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .border(
                        BorderStroke(1.dp, Color(0xFFE9E9E9)),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bp),
                        contentDescription = "bp_icon",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        colorFilter = ColorFilter.tint(AppColors.primary())
                    )
                    Box(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.mission_modal_points_header),
                        style = AppTypography.baseTextStyle
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A null group, a null list or an empty list renders no rows, but the points
                    // header above is still shown.
                    itemGroup?.professionalPointTypes?.map { type ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, AppColors.primary(), RoundedCornerShape(8.dp))
                                .padding(horizontal = 14.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(type.imageUrl)
                                        .decoderFactory(SvgDecoder.Factory())
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(32.dp)
                                        .height(32.dp),
                                    error = painterResource(android.R.drawable.ic_menu_gallery)
                                )
                                Box(modifier = Modifier.width(12.dp))
                                Text(
                                    text = type.name ?: "",
                                    style = AppTypography.baseTextStyle.copy(fontSize = 14.sp)
                                )
                            }
                            // Negative amounts are shown in a different color
                            Text(
                                text = stringResource(
                                    R.string.point_amount_format,
                                    type.points?.toDoubleOrNull()?.toInt() ?: 0
                                ),
                                style = AppTypography.baseTextStyle.copy(
                                    color = if (type.points?.toDoubleOrNull()?.isNegative() == true) {
                                        // The colour is chosen from the parsed Double, not the
                                        // truncated Int. "-0.5" shows as 0 but still uses the
                                        // negative colour. An amount that is missing or doesn't
                                        // parse shows 0 in the primary colour.
                                        AppColors.negative()
                                    } else {
                                        AppColors.primary()
                                    }
                                )
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.mission_modal_detail_title),
                    style = AppTypography.baseTextStyle.copy(color = Color.Black)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The description is rendered only when it is non-null. The detail title above is
                // shown either way.
                itemGroup?.description?.let { description ->
                    showHtmlText(
                        html = description,
                        textSize = 14f,
                        textColor = Color(0xFF6D6D6D).toArgb()
                    )
                }
            }
        }
    }
}

/**
 * Emits [items] into this [LazyListScope] as rows of [columns] cells each.
 * Missing cells in the last row are filled with empty weighted spacers.
 *
 * @param items                 Source list of data (each item drives one cell).
 * @param columns               Number of items per row.
 * @param horizontalArrangement Arrangement of the cells within each row.
 * @param verticalArrangement   Arrangement for the whole grid.
 * @param modifier              Applied to each row.
 * @param itemContent           Composable called per cell.
 */
fun <T> LazyListScope.gridItems(
    items: List<T>,
    columns: Int,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier,
    itemContent: @Composable BoxScope.(T) -> Unit
) {
    // Rows are a ceiling division, so a partial last row still counts: 5 items in 2 columns give
    // (5 + 1) / 2 = 3 rows. An empty list gives 0 rows. On a non-empty list, columns must be
    // positive, because 0 throws ArithmeticException here.
    val rows = if (items.isEmpty()) 0 else (items.size + columns - 1) / columns
    // `this.` is needed because the `items` parameter shadows the scope's `items` function. There
    // is one lazy entry per row, not per element, and entries are identified by row index only.
    this.items(count = rows) { rowIndex ->
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            for (columnIndex in 0 until columns) {
                // Items fill row-major: with 2 columns, row 2 and column 1 map to index 2 * 2 + 1
                // = 5.
                val itemIndex = rowIndex * columns + columnIndex
                if (itemIndex < items.size) {
                    // Passing the min constraints down makes the content take the full weighted
                    // cell width. MissionItem's aspect ratio depends on that width to get its
                    // height.
                    Box(
                        modifier = Modifier.weight(1f, fill = true),
                        propagateMinConstraints = true
                    ) {
                        itemContent(items[itemIndex])
                    }
                } else {
                    // An empty cell takes the same weight as a filled one, so a lone last item
                    // keeps the same width as cells in full rows instead of stretching across the
                    // row.
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                }
            }
        }
    }
}

/**
 * A null value counts as not negative, so amounts that can't be parsed fall back to the normal
 * colour.
 */
private fun Double?.isNegative(): Boolean = this != null && this < 0.0

/**
 * Convenience wrapper: renders items in two columns via [gridItems].
 *
 * @param items                 Source list.
 * @param horizontalArrangement Default: 8dp spacing between cells.
 * @param verticalArrangement   Default: Arrangement.Top.
 * @param modifier              Default: Modifier.
 * @param itemContent           Composable called per item.
 */
fun <T> LazyListScope.gridItemsInTwoColumns(
    items: List<T>,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    modifier: Modifier = Modifier,
    itemContent: @Composable BoxScope.(T) -> Unit
) = gridItems(
    items = items,
    columns = 2,
    horizontalArrangement = horizontalArrangement,
    verticalArrangement = verticalArrangement,
    modifier = modifier,
    itemContent = itemContent
)
