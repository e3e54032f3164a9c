/*
 * Shows a screen where the user reviews existing remote photos for one photo type, adds local
 * images and submits them. SelmeVioPhotoPickerScreen turns the DTO's photos into RemoteImage
 * entries and seeds one shared ImageAttachments state with them. PickerLayout and PickerContent
 * both read that state. Local files flow out through onSubmit, and deleting a remote image flows
 * out through onRemovePhoto with its numeric id. While isLoading is true, the uploader is
 * read-only and the submit button is not shown.
 */
package ui.order.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrelix.android.R
import app.ui.components.filledButton
import app.selmevio.SelmeVioPhotoTypeDto
import java.io.File
import theme.AppColors
import theme.AppTypography
import ui.order.components.ImageAttachments
import ui.order.components.MultipleImageUploader
import ui.order.components.RemoteImage
import ui.order.components.rememberImageUploaderState

@Composable
fun SelmeVioPhotoPickerScreen(
    photoType: SelmeVioPhotoTypeDto? = null,
    isLoading: Boolean = false,
    onSubmit: (List<File>) -> Unit = {},
    onRemovePhoto: (photoId: Int) -> Unit = {}
) {
    // A null photoType or null photos list gives an empty list. A null id or URL becomes empty
    // text rather than failing.
    val existingImages = photoType?.photos.orEmpty().map { photo ->
        RemoteImage(
            id = photo.id?.toString().orEmpty(),
            imageUrl = photo.imageUrl.orEmpty()
        )
    }

    // A remote image whose id text does not parse as an Int, such as one built from a null photo
    // id, is removed from the state without calling onRemovePhoto. An id of 42 becomes "42" and is
    // passed back as 42.
    val attachments = rememberImageUploaderState(
        list = existingImages,
        onDeleteRemote = { image ->
            // The remote id holds the photo id as text
            image.id.toIntOrNull()?.let { onRemovePhoto(it) }
        }
    )

    // The submit area sits in the bottom bar, so the scrollable layout receives innerPadding and
    // its content is not drawn under the button.
    Scaffold(
        containerColor = Color.White,
        topBar = {},
        bottomBar = {
            PickerContent(
                isLoading = isLoading,
                attachments = attachments,
                onSubmit = onSubmit
            )
        }
    ) { innerPadding ->

        PickerLayout(
            attachments = attachments,
            isLoading = isLoading,
            photoType = photoType,
            innerPadding = innerPadding
        )
    }
}

@Composable
private fun PickerContent(
    isLoading: Boolean,
    attachments: ImageAttachments,
    onSubmit: (files: List<File>) -> Unit,
) {
    // While loading, nothing is emitted, so the bottom bar is empty and a second submit cannot be
    // started.
    if (!isLoading) {

        // The lambda is kept across recompositions until onSubmit or attachments changes. It reads
        // attachments.files at click time, so it sends the files present when tapped.
        val handleSubmitBooking = remember(onSubmit, attachments) {
            {
                onSubmit(attachments.files)
            }
        }

        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The button stays disabled until the attachments hold at least one file.
            filledButton(
                modifier = Modifier.fillMaxWidth(),
                contentColor = Color.White,
                text = stringResource(R.string.deep_clean_photo_submit),
                enabled = attachments.files.isNotEmpty(),
                onClick = handleSubmitBooking
            )
        }
    }
}

@Composable
private fun PickerLayout(
    attachments: ImageAttachments,
    isLoading: Boolean,
    photoType: SelmeVioPhotoTypeDto?,
    innerPadding: PaddingValues
) {
    // innerPadding is applied before verticalScroll, so the scroll area itself sits above the
    // bottom bar. The later padding spaces the content inside the scrolled area.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 10.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header card uses the primary color at 8% alpha as a light tinted background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppColors.primary().copy(alpha = 0.08f),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.deep_clean_photo_title),
                style = AppTypography.baseTextStyle.copy(
                    color = AppColors.textColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // Falls back to the generic description string when there is no photoType or its
            // nameTh is null.
            Text(
                photoType?.nameTh ?: stringResource(R.string.deep_clean_photo_description),
                style = AppTypography.baseTextStyle.copy(
                    color = AppColors.textColor(),
                    fontSize = 14.sp
                )
            )
        }

        // Passing isLoading as readOnly keeps the attachments from being edited while a submission
        // is in progress.
        MultipleImageUploader(attachments, readOnly = isLoading)
    }
}
