/*
 * Shows an order's attached images as a three-column grid with an upload tile, or an empty-state
 * prompt when there are none. MultipleImageUploader reads the images from an ImageAttachments
 * holder and wraps each one as an UploadItem.Entry. It adds one UploadItem.Add tile only when the
 * holder is not full and the view is editable, then lays everything out through SimpleGrid.
 * Picking uses the system photo picker limited to images, and the picked URIs go back to the
 * holder through addUris. The remove icon on each tile calls removeItem.
 * rememberImageUploaderState builds that holder and keeps it across recompositions.
 */
package ui.order.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.ui.components.outlinedButton
import coil3.compose.AsyncImage
import com.dorrelix.android.ui.order.screen.dottedBorder
import theme.AppColors
import theme.AppTypography

/**
 * Splits items into rows of `columns` with chunked, so columns must be positive. Each cell is a
 * square Box with weight 1, so cells share the row width equally. For example, 7 items in 3
 * columns give rows of 3, 3 and 1, and the last row is padded with two spacers.
 */
@Composable
fun <T> SimpleGrid(
    items: List<T>,
    columns: Int = 3,
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 8.dp,
    content: @Composable (T) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        items.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
            ) {
                rowItems.forEach { item ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                    ) {
                        content(item)
                    }
                }
                // Empty spaces if row is not full
                repeat(columns - rowItems.size) {
                    // The spacer has the same weight as a cell and takes the same spacedBy gap.
                    // Because of that, a lone item in the last row stays exactly as wide as the
                    // cells in full rows and does not stretch across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Default maxCount is 20 and onDeleteRemote does nothing. The holder is rebuilt from `list`
 * whenever any key changes, so anything the previous instance held is not carried over.
 */
@Composable
fun rememberImageUploaderState(
    list: List<ImageEntry> = emptyList(),
    maxCount: Int = 20,
    onDeleteRemote: (RemoteImage) -> Unit = {}
): ImageAttachments {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keying on list means a caller passing a list that is unequal to the last one gets a fresh
    // ImageAttachments. An equal list keeps the remembered one.
    return remember(list, scope, context) {
        ImageAttachments(list, scope, context, maxCount, onDeleteRemote)
    }
}

/**
 * Square tile with rounded corners. It is clipped before clickable, so the click ripple stays
 * inside the 14dp corners that the dotted border also uses.
 */
@Composable
private fun AddImageButton(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(14.dp))
                .dottedBorder(AppColors.primary(), 1.dp, 14.dp)
                .clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(DrawableIds.upload),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.primary()
            )
            Text(
                text = "อัพโหลด",
                style = AppTypography.bodyMedium.copy(color = AppColors.primary())
            )
        }
    }
}

/**
 * The title and image always show. The upload button is added only when the view is editable, so a
 * read-only view shows just the empty message.
 */
@Composable
private fun EmptyStateView(
    readOnly: Boolean = false,
    onPickClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(DrawableIds.emptyImages),
                contentDescription = null,
                modifier = Modifier.size(124.dp)
            )
            Text(
                text = "ยังไม่มีรูปภาพอัพโหลดของคุณ",
                style = AppTypography.bodyMedium.copy(
                    color = AppColors.textSecondary,
                    fontSize = 14.sp
                )
            )
        }

        if (!readOnly) {
            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                icon = DrawableIds.upload,
                onClick = onPickClick,
                text = "อัพโหลดรูปภาพ",
                borderColor = AppColors.buttonBorder,
                contentColor = AppColors.buttonContent
            )
        }
    }
}

/**
 * The when has no else branch. It therefore compiles only while LocalImage and RemoteImage cover
 * every ImageEntry, with local picks loading from their URI and remote ones from their URL.
 */
@Composable
private fun ImageItemView(
    entry: ImageEntry,
    readOnly: Boolean = false,
    onRemove: () -> Unit
) {
    val model = when (entry) {
        is LocalImage -> entry.uri
        is RemoteImage -> entry.imageUrl
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    ) {
        // While loading, the tile shows a plain placeholder colour. If loading fails, it shows the
        // error drawable. Crop fills the square cell without letterboxing.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = ColorPainter(AppColors.imagePlaceholder),
            error = painterResource(DrawableIds.imageError),
            contentScale = ContentScale.Crop
        )

        if (!readOnly) {
            // Modifier order matters here. The circular background is drawn at the full 24dp, clip
            // and clickable bound the tap area to that circle, and the final 2dp padding shrinks
            // only the glyph inside it. The offset shifts the badge 6dp left and 8dp down from the
            // top-end corner.
            Icon(
                painter = painterResource(DrawableIds.remove),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-6).dp, y = 8.dp)
                    .size(24.dp)
                    .background(AppColors.removeButtonBackground, CircleShape)
                    .clip(CircleShape)
                    .clickable(onClick = onRemove)
                    .padding(2.dp),
                tint = Color.LightGray
            )
        }
    }
}

@Composable
fun MultipleImageUploader(
    attachments: ImageAttachments = rememberImageUploaderState(),
    readOnly: Boolean = false
) {
    // The picker returns an empty list when the user cancels, and that list is handed to addUris
    // unchanged.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
        onResult = { uris -> attachments.addUris(uris) }
    )

    // For example, two images in an editable, non-full holder give [Entry, Entry, Add]. In
    // read-only mode, or once the holder is full, the Add tile is left out.
    val items = buildList<UploadItem> {
        attachments.images.mapTo(this) { UploadItem.Entry(it) }
        if (!attachments.isFull && !readOnly) {
            add(UploadItem.Add)
        }
    }

    // Remembered per launcher, so the same lambda instance is passed to the empty-state button and
    // the Add tile on every recomposition.
    val launchPicker = remember(imagePickerLauncher) {
        {
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }

    // Branches on the images rather than on items. Otherwise, in an empty editable state, the grid
    // would render a lone Add tile instead of the empty-state view.
    if (attachments.images.isEmpty()) {
        EmptyStateView(
            readOnly = readOnly,
            onPickClick = launchPicker
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SimpleGrid(
                items = items,
                columns = 3,
                horizontalSpacing = 14.dp,
                verticalSpacing = 14.dp
            ) { item ->
                when (item) {
                    is UploadItem.Entry -> ImageItemView(
                        entry = item.entry,
                        readOnly = readOnly
                    ) {
                        // Removal is handed to the holder with the entry itself, whichever kind of
                        // image it is.
                        attachments.removeItem(item.entry)
                    }

                    is UploadItem.Add -> AddImageButton(
                        onClick = launchPicker
                    )
                }
            }
        }
    }
}
