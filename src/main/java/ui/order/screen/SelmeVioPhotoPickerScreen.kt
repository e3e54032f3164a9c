package ui.order.screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import buttons.filledButton
import app.selmevio.SelmeVioPhotoTypeDto
import o1.f
import theme.AppTextStyle
import theme.PrimaryColor
import theme.TextColor
import ui.order.components.ImageAttachments
import ui.order.components.MultipleImageUploader
import ui.order.components.RemoteImage
import uploader.rememberImageUploaderState

/**
 * Lets the user pick photos for one deep-clean photo type, showing that type's existing photos
 * alongside new ones.
 */
@Composable
fun SelmeVioPhotoPickerScreen(
    photoType: SelmeVioPhotoTypeDto? = null,
    isLoading: Boolean = false,
    onSubmit: (List<Uri>) -> Unit = {},
    onRemovePhoto: (photoId: Int) -> Unit = {}
) {
    // A missing photo id or image URL becomes an empty string, so every existing photo is still
    // listed.
    val existingImages = photoType?.photos.orEmpty().map { photo ->
        RemoteImage(
            remoteId = photo.id?.toString().orEmpty(),
            url = photo.imageUrl.orEmpty()
        )
    }

    val attachments = rememberImageUploaderState(
        remoteImages = existingImages,
        onRemoteDelete = { image ->
            // The remote id holds the photo id as text
            onRemovePhoto(image.remoteId.toInt())
        }
    )

    Scaffold(
        containerColor = Color.g,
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
    onSubmit: (files: List<Uri>) -> Unit,
) {
    // The bottom bar disappears while loading, so the button cannot be tapped again during a
    // submission.
    if (!isLoading) {

        // Keyed on both inputs so the handler stays stable, and it reads the files only when
        // clicked.
        val handleSubmitBooking = remember(onSubmit, attachments) {
            {
                onSubmit(attachments.files)
            }
        }

        Box(
            modifier = Modifier
                .f()
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Stays disabled until at least one file is attached. The remote images from photoType
            // are not counted here.
            filledButton(
                modifier = Modifier.fillMaxWidth(),
                textColor = Color.g,
                text = stringResource(R.string.deep_clean_photo_submit),
                isEnable = attachments.files.isNotEmpty(),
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
    // innerPadding comes before the scroll so content stays clear of the bottom bar. The later
    // padding applies inside the scrolled area.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 10.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrimaryColor.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.deep_clean_photo_title),
                style = AppTextStyle.copy(
                    color = TextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.e
                )
            )

            // Uses the generic description when there is no photo type or it has no nameTh.
            Text(
                photoType?.nameTh ?: stringResource(R.string.deep_clean_photo_description),
                style = AppTextStyle.copy(
                    color = TextColor,
                    fontSize = 14.sp
                )
            )
        }

        MultipleImageUploader(attachments, isLoading = isLoading)
    }
}
