/*
 * Builds a pre-check-in photo step where the user captures a selfie and, unless selfieOnly is set,
 * an equipment photo, then confirms an upload. KYCPreCheckInScreen keeps the two captured file
 * paths as state. It launches a capture activity through an activity-result launcher and stores
 * the returned path in the slot that matches its image type tag. Each slot is drawn by
 * ImagePickerField, which shows a tappable example image next to either a dashed empty box that
 * starts capture or the captured photo, plus a remove button. The bottom button opens a
 * confirmation sheet, and only confirming that sheet sends ScreenAction.UploadPreCheckInPhotos
 * through onSubmit.
 */
package com.dorrelix.android.ui.order.screen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color as AndroidColor
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorrelix.android.mActivities.FullscreenImageActivity

import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

import java.io.File

import coil3.compose.AsyncImage

import ui.order.screen.KYCPreCheckInModel
import ui.order.screen.PreCheckInModel

import app.ui.components.BottomSheet
import app.ui.components.filledButton
import app.ui.components.outlinedButton

import app.order.ui.ScreenAction
import app.answer.ServiceType
import ui.order.components.BaseConfirmBottomModal

/**
 * With selfieOnly true, the equipment slot is neither shown nor required, and the upload action
 * carries null in place of the equipment URI.
 */
@Composable
fun KYCPreCheckInScreen(
    selfieOnly: Boolean=false,
    serviceType: ServiceType = ServiceType.Medical,
    onSubmit: (ScreenAction) -> Unit = {},
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    

    // File paths written by the capture result callback; null means the slot is empty. Both the
    // enabled state of the bottom button and the confirm handler read these values.
    var selfiePath by remember { mutableStateOf<String?>(null) }
    var equipmentPath by remember { mutableStateOf<String?>(null) }
    // Set only by the bottom button and cleared by dismissing or confirming the sheet, so the
    // sheet appears only between those events.
    var showMedicalConfirmModel by remember { mutableStateOf(false) }
    // Chooses the copy and example drawable for both slots from serviceType. The model is rebuilt
    // with fresh getString lookups on every recomposition, because it is not wrapped in remember.
    val uiState = when (serviceType) {
        ServiceType.Medical -> KYCPreCheckInModel(
            selfie = PreCheckInModel(
                title = context.getString(R.string.kyc_precheck_medical_selfie_title),
                description = context.getString(R.string.kyc_precheck_medical_selfie_desc),
                imageDrawableId = R.drawable.kyc_medical_selfie_example,
                textPlaceholder = context.getString(R.string.kyc_precheck_medical_selfie_placeholder)
            ),
            equipment = PreCheckInModel(
                title = context.getString(R.string.kyc_precheck_medical_equipment_title),
                description = context.getString(R.string.kyc_precheck_medical_equipment_desc),
                imageDrawableId = R.drawable.kyc_medical_equipment_example,
                textPlaceholder = context.getString(R.string.kyc_precheck_medical_equipment_placeholder)
            )
        )
        ServiceType.SelmeVio -> KYCPreCheckInModel(
            selfie = PreCheckInModel(
                title = context.getString(R.string.kyc_precheck_deep_clean_selfie_title),
                description = context.getString(R.string.kyc_precheck_deep_clean_selfie_desc),
                imageDrawableId = R.drawable.kyc_deep_clean_selfie_example,
                textPlaceholder = context.getString(R.string.kyc_precheck_deep_clean_selfie_placeholder)
            ),
            equipment = PreCheckInModel(
                title = context.getString(R.string.kyc_precheck_deep_clean_equipment_title),
                description = context.getString(R.string.kyc_precheck_deep_clean_equipment_desc),
                imageDrawableId = R.drawable.kyc_deep_clean_equipment_example,
                textPlaceholder = context.getString(R.string.kyc_precheck_deep_clean_equipment_placeholder)
            )
        )
    }

    // The result code is not checked. Any returned intent with extras is inspected, and the
    // "image_type" extra decides which slot gets the path.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (data != null) {
            val extras = data.extras
            if (extras != null) {
                // Bundle.getString returns null for a missing key, so a result that has a matching
                // type but no "image_path" clears that slot instead of leaving the old photo.
                val imagePath = extras.getString("image_path")
                val imageType = extras.getString("image_type")
                
                // The tags compared here must match the imageType strings passed to
                // PreCheckingShootingBoothActivity.start further down. A result with any other tag
                // is dropped.
                if (imageType == "selfie_image") {
                    selfiePath = imagePath
                } else if (imageType == "equipment_image") {
                    equipmentPath = imagePath
                }
            }
        }
    }

    // The sheet is composed only while the flag is true. Dismissing it changes nothing but the
    // flag, so the captured paths stay as they were.
    if (showMedicalConfirmModel) {
        BottomSheet(
            onDismissRequest = {
                showMedicalConfirmModel = false
            },
            content = {
                BaseConfirmBottomModal(
                    icon = R.drawable.img_kyc_confirm,
                    content = stringResource(R.string.kyc_precheck_confirm_message),
                    onConfirm = remember(selfieOnly, onSubmit) {{
                        // The sheet closes first. If a required path is null at this point,
                        // confirming closes the sheet and submits nothing.
                        showMedicalConfirmModel = false
                        if (!selfieOnly) {
                            // Selfie and equipment photos are both required
                            if(selfiePath != null && equipmentPath != null) {
                                // The stored value is a plain file path, so it is wrapped with
                                // File and Uri.fromFile to get a file-scheme URI for upload.
                                val selfieUri = Uri.fromFile(File(selfiePath!!))
                                val equipUri = Uri.fromFile(File(equipmentPath!!))
                                onSubmit(ScreenAction.UploadPreCheckInPhotos(selfieUri, equipUri))
                            }
                        } else {
                            // Selfie photo only
                            if(selfiePath != null) {
                                val selfieUri = Uri.fromFile(File(selfiePath!!))
                                // In selfie-only mode the second argument is null, even if an
                                // equipment path was set earlier.
                                onSubmit(ScreenAction.UploadPreCheckInPhotos(selfieUri, null))
                            }
                        }
                    }},
                    onDismiss={showMedicalConfirmModel=false},
                )
            }
        )
    }

    Scaffold(
        containerColor = Color.White,
        topBar= {},
        bottomBar = {
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .drawBehind {
                        // Draw the top border line
                        drawLine(
                            color = AppColors.divider,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = 1f
                        )
                    }
                    .padding(vertical = 10.dp, horizontal = 12.dp)
            ) {
                // Enabled when every required photo exists. For example, with selfieOnly false, a
                // selfie set and no equipment photo, the expression is true && false, which gives
                // false, so the sheet cannot be opened.
                filledButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = if(selfieOnly) selfiePath != null else selfiePath != null && equipmentPath != null,
                    text = stringResource(R.string.kyc_precheck_confirm),
                    containerColor = AppColors.primary(),
                    contentColor = Color.White,
                    onClick = { showMedicalConfirmModel = true }
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
                    .padding(vertical = 24.dp, horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Display URI for the slot, parsed from the stored path string. It is null when no
                // selfie exists, which makes ImagePickerField show the empty capture box.
                val selfieUri  = selfiePath?.let { Uri.parse(it) }
                ImagePickerField(
                    title = uiState.selfie.title,
                    description = uiState.selfie.description,
                    imageDrawableId = uiState.selfie.imageDrawableId,
                    placeholderText = uiState.selfie.textPlaceholder,
                    imageUri = selfieUri,
                    onPickClick = remember(context, cameraLauncher) {{
                        // The selfie opens with the front camera and the "selfie_image" tag. The
                        // result callback uses that tag to write selfiePath.
                        PreCheckingShootingBoothActivity.start(
                            context = context,
                            launcher = cameraLauncher,
                            imageType = "selfie_image",
                            cameraDirection = "front"
                        )
                    }},
                    onRemoveClick = remember { { selfiePath = null } }
                )

                // The equipment slot is composed only in the full mode. The bottom button and
                // confirm handler drop the same requirement when selfieOnly is true.
                if (!selfieOnly) {
                    val equipmentUri = equipmentPath?.let { Uri.parse(it) }
                    ImagePickerField(
                        title = uiState.equipment.title,
                        description = uiState.equipment.description,
                        imageDrawableId = uiState.equipment.imageDrawableId,
                        placeholderText = uiState.equipment.textPlaceholder,
                        imageUri = equipmentUri,
                        onPickClick = remember(context, cameraLauncher) {{
                            // The equipment photo uses the back camera and the "equipment_image"
                            // tag, which routes the result into equipmentPath.
                            PreCheckingShootingBoothActivity.start(
                                context = context,
                                launcher = cameraLauncher,
                                imageType = "equipment_image",
                                cameraDirection = "back"
                            )
                        }},
                        onRemoveClick = remember { { equipmentPath = null } }
                    )
                }
            }
        }
    )

}

/**
 * Draws a dashed or dotted outline over the content. Rounded mode ignores dashLength and gapLength
 * and derives the spacing from strokeWidth.
 */
fun Modifier.dottedBorder(
    color: Color,
    strokeWidth: Dp,
    cornerRadius: Dp,
    dashLength: Dp = 10.dp,
    gapLength: Dp = 10.dp,
    rounded: Boolean = false
) = this.drawWithContent {
    // The content is drawn first, so the outline is painted on top of it.
    drawContent()
    val strokePx = strokeWidth.toPx()
    val radiusPx = cornerRadius.toPx()
    // Rounded mode draws dots: zero-length dashes with round caps
    val oneRun = if (rounded) 0f else dashLength.toPx()
    // In rounded mode the gap is twice the stroke width. For example, a 1.dp stroke at density 3
    // gives 3px dots spaced 6px apart.
    val oneGap = if (rounded) (strokeWidth * 2).toPx() else gapLength.toPx()
    val cap = if (rounded) StrokeCap.Round else StrokeCap.Butt
    // The rectangle is inset by half the stroke and shrunk by the full stroke, so the stroke stays
    // inside the bounds. For example, a 3px stroke gives a top-left of (1.5, 1.5) and a size 3px
    // smaller in each dimension.
    drawRoundRect(
        color = color,
        topLeft = Offset(strokePx / 2, strokePx / 2),
        size = Size(size.width - strokePx, size.height - strokePx),
        cornerRadius = CornerRadius(radiusPx),
        style = Stroke(
            width = strokePx,
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(oneRun, oneGap), 0f)
        )
    )
}

private fun resourceUri(context: Context, resId: Int): Uri {
    return Uri.Builder()
        .scheme("android.resource")
        .authority(context.packageName)
        .path(resId.toString())
        .build()
}

/**
 * Any caller that omits the arguments gets the default texts and the kyc_selfie_example drawable.
 * KYCPreCheckInScreen passes every value explicitly.
 */
@SuppressLint("UseKtx")
@Composable
private fun ImagePickerField(
    title: String = "รูปภาพผู้เข้าใช้บริการ",
    description: String = "ถ่ายรูปเซลฟี่และสวมเสื้อ Acme  อย่างชัดเจน เพื่อยืนยันตัวตนก่อนเริ่มให้บริการ",
    imageDrawableId: Int = R.drawable.kyc_selfie_example,
    placeholderText: String = "ถ่ายรูปภาพ\nยืนยันตัวตนกดที่นี่",
    imageUri: Uri? = null,
    onPickClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {}

) {
    // The context is used only to start FullscreenImageActivity from the two click handlers.
    val context = LocalContext.current

    Column(
        modifier = Modifier
    ) {
        Text(
            text = title,
            style = AppTypography.defaultTextStyle().copy(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = description,
            style = AppTypography.defaultTextStyle().copy(
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Both children take weight 1f and aspectRatio 1f, so the example tile and the capture
        // tile are equal squares that split the row width, minus the 14.dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Example image, opens full screen on tap
            Box(
                modifier = Modifier.weight(1f)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = remember(context, imageDrawableId) {{
                        // The drawable id is turned into a resource URI string, because the
                        // full-screen activity is given a string URI here rather than a drawable
                        // id.
                        FullscreenImageActivity.start(context, resourceUri(context, imageDrawableId).toString())
                    }})
            ) {
                Image(
                    painter = painterResource(imageDrawableId),
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
                Icon(
                    painter = painterResource(R.drawable.icon_zoom),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 16.dp, end = 16.dp)
                        .size(28.dp)
                        .background(Color.Black.copy(alpha = 0.48f), RoundedCornerShape(6.dp))
                        .padding(2.dp)
                        .align(Alignment.BottomEnd),
                    tint = Color.White
                )
            }

            // This tile has two states. When imageUri is null it shows a dashed outline and
            // placeholder and starts capture on tap. Otherwise it shows the captured photo and
            // opens it full screen on tap.
            Column(
                modifier = Modifier.weight(1f)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .then(
                        if (imageUri == null) {
                            // With rounded left false, the outline uses 4.dp dashes and 4.dp gaps.
                            // At density 2 that is 8px on and 8px off.
                            Modifier.dottedBorder(
                                color = AppColors.borderColor(),
                                strokeWidth = 1.dp,
                                cornerRadius = 8.dp,
                                dashLength = 4.dp,
                                gapLength = 4.dp
                            )
                        } else {
                            Modifier
                        }
                    )
                    .clickable(onClick = remember(imageUri, onPickClick, context) {{
                        if (imageUri != null) {
                            FullscreenImageActivity.start(context, imageUri.toString())
                        } else {
                            onPickClick()
                        }
                    }}),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (imageUri == null) {
                    Image(
                        painter = painterResource(R.drawable.icon_image),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = placeholderText,
                        textAlign = TextAlign.Center,
                        style = AppTypography.defaultTextStyle().copy(
                            color = Color.Black,
                            fontSize = 14.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                    Icon(
                        painter = painterResource(R.drawable.icon_camera),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.borderColor()
                    )
                } else {
                    // The zoom icon is placed over the captured photo at the bottom-end corner,
                    // the same way as on the example tile, to show that tapping enlarges the
                    // photo.
                    Box {
                        AsyncImage(
                            model = imageUri,
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )

                        Icon(
                            painter = painterResource(R.drawable.icon_zoom),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 16.dp, end = 16.dp)
                                .size(28.dp)
                                .background(Color.Black.copy(alpha = 0.48f), RoundedCornerShape(6.dp))
                                .padding(2.dp)
                                .align(Alignment.BottomEnd),
                            tint = Color.White
                        )
                    }
                }
            }
        }
        // The remove button appears only while a photo exists. Its onRemoveClick clears the
        // parent's path, which returns this field to the empty state.
        if (imageUri != null) {
            Spacer(modifier = Modifier.height(24.dp))
            outlinedButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                icon = R.drawable.icon_delete,
                containerColor = AppColors.surface,
                borderColor = Color(AndroidColor.parseColor("#EF476F")),
                contentColor = Color(AndroidColor.parseColor("#EF476F")),
                text = stringResource(R.string.remove_photo),
                onClick = remember(onRemoveClick) { { onRemoveClick() } }
            )
        }
    }
}
