/*
 * Shows an order's photo categories in a two-column grid and hosts a small nested navigation graph
 * in which tapping a category opens a picker for that category. One view model drives the screen
 * through three flows: its list state fills the grid, its upload state raises progress and error
 * dialogs, and its event flow reacts to finished or failed uploads. Remembered local flags track
 * which dialog or sheet is open and which category was tapped, and the picker route and the upload
 * call both read that tapped category. After a completed upload, or a back press from the picker,
 * setSelected is called again with the same arguments as on first entry.
 */
package ui.order.screen

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dorrelix.android.R
import app.selmevio.SelmeVioPhotoTypeDto
import app.selmevio.hasPhotos
import app.ui.components.filledButton
import app.ui.components.AppToolbar
import app.ui.components.BottomSheet
import app.ui.components.showLoadingDialog
import androidx.compose.material3.Icon
import coil3.compose.AsyncImage
import com.dorrelix.android.ui.order.screen.dottedBorder
import theme.AppColors
import theme.AppTypography
import ui.order.components.BaseConfirmBottomModal
import ui.order.components.UploadErrorDialog
import ui.order.components.UploadProgressDialog
import app.order.ui.OrderListState
import app.order.ui.PhotoUploadViewModel
import app.order.ui.UploadEvent
import app.order.ui.UploadState

/**
 * isSelected picks the toolbar title and the confirm message and is passed to setSelected.
 * isLoading hides the confirm button and is forwarded to the picker. isEnabled shows a notice
 * banner above the grid. onBack is called when the user confirms the photos or acknowledges a
 * failed load.
 */
@Composable
fun SelmeVioOrderPhotosScreen(
    orderId: Int,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    isEnabled: Boolean = false,
    onBack: () -> Unit = {},
) {
    // The controller is remembered here, so the NavHost below has its own back stack holding only
    // "/" and "/pick". popBackStack on it returns from the picker to the grid without leaving this
    // screen.
    val navController = rememberNavController()
    // Resolved outside the NavHost, so both routes share this single view model instance rather
    // than each destination getting its own.
    val vm: PhotoUploadViewModel = hiltViewModel()
    val state by vm.state.collectAsStateWithLifecycle()
    val uploadState by vm.uploadState.collectAsStateWithLifecycle()
    // Null unless the list has loaded; it is used only to decide whether the bottom confirm button
    // appears.
    val photos = state as? OrderListState.OrderListLoaded

    var sheetOpen by remember { mutableStateOf(false) }
    var confirmVisible by remember { mutableStateOf(false) }
    // Set when a grid cell is tapped; the picker route and the upload's type id both read it.
    var selectedPhotoType by remember { mutableStateOf<SelmeVioPhotoTypeDto?>(null) }

    // Opened by the ShowUploadFailed event. OK also pops the back stack, leaving the picker for
    // the grid, while a tap outside only closes the dialog and keeps the picker open.
    if (sheetOpen) {
        AlertDialog(
            onDismissRequest = { sheetOpen = false },
            confirmButton = {
                TextButton(onClick = {
                    sheetOpen = false
                    navController.popBackStack()
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        )
    }

    // Confirming closes the sheet and calls onBack, which leaves the whole screen; dismissing only
    // hides the sheet.
    if (confirmVisible) {
        BottomSheet(
            onDismissRequest = { confirmVisible = false },
        ) {
            BaseConfirmBottomModal(
                icon = R.drawable.ic_confirm_photos,
                title = stringResource(R.string.confirm_photos_title),
                content =
                    if (!isSelected) {
                        stringResource(R.string.confirm_photos_message)
                    } else {
                        stringResource(R.string.confirm_photos_message_selected)
                    },
                onConfirm = {
                    confirmVisible = false
                    onBack()
                },
                onDismiss = { confirmVisible = false },
            )
        }
    }

    val isUploading = uploadState is UploadState.UploadProgress
    // Swallows back presses while an upload is running.
    BackHandler(enabled = isUploading, onBack = {})
    // The cast holds because isUploading was computed from this same uploadState value a line
    // earlier.
    if (isUploading) {
        UploadProgressDialog(state = uploadState as UploadState.UploadProgress)
    }
    // The dialog stays up for as long as uploadState remains UploadError; its buttons only hand
    // off to the view model, so it closes once the view model moves the state on.
    if (uploadState is UploadState.UploadError) {
        UploadErrorDialog(
            state = uploadState as UploadState.UploadError,
            onRetry = { vm.retryUpload() },
            onDismiss = { vm.cancelUpload() },
        )
    }

    // A Unit key runs this once when the screen enters composition; later changes to orderId or
    // isSelected do not trigger another call.
    LaunchedEffect(Unit) { vm.setSelected(orderId = orderId, isSelected = isSelected) }
    // Kept apart from the effect above because collect suspends for as long as the screen stays
    // composed, so anything placed after it in the same block would never run.
    LaunchedEffect(Unit) {
        vm.eventFlow.collect { event ->
            when (event) {
                UploadEvent.ShowUploadFailed -> {
                    sheetOpen = true
                }

                UploadEvent.ShowUploadComplete -> {
                    // Popping first returns to the grid; the repeated setSelected call mirrors the
                    // one made on entry.
                    navController.popBackStack()
                    vm.setSelected(orderId = orderId, isSelected = isSelected)
                }
            }
        }
    }

    // "/" is the category grid and "/pick" the picker; both capture the shared view model and
    // selectedPhotoType from the enclosing scope.
    NavHost(navController = navController, startDestination = "/") {
        composable("/") {
            Scaffold(
                topBar = {
                    AppToolbar(
                        showBack = true,
                        title =
                            if (isSelected) {
                                stringResource(R.string.deep_clean_photos_title_selected)
                            } else {
                                stringResource(R.string.deep_clean_photos_title)
                            },
                        backgroundColor = AppColors.primary(),
                        contentColor = ComposeColor.White,
                    )
                },
                bottomBar = {
                    if (!isLoading && photos?.items?.hasPhotos() == true) {
                        // Shown only when not loading and the loaded list reports photos; while
                        // photos is null the comparison with true fails, so the button stays
                        // hidden.
                        Box(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(12.dp)) {
                            filledButton(
                                modifier = Modifier.fillMaxWidth(),
                                containerColor = AppColors.buttonColor(),
                                contentColor = ComposeColor.White,
                                onClick = { confirmVisible = true },
                                text = stringResource(R.string.confirm_photos_button),
                            )
                        }
                    }
                },
                containerColor = ComposeColor.White,
            ) { innerPadding ->
                when (state) {
                    is OrderListState.OrderListInitial -> {}
                    is OrderListState.OrderListLoading -> showLoadingDialog()
                    is OrderListState.OrderListLoaded -> {
                        // The explicit cast is needed because state is a delegated local, which
                        // Kotlin cannot smart-cast even inside the matching when branch.
                        val items = (state as OrderListState.OrderListLoaded).items
                        // Navigation and the assignment happen in one click handler, so the picker
                        // composes on a later frame after selectedPhotoType already holds the
                        // tapped item.
                        PhotoCategoryScreen(
                            modifier = Modifier.padding(innerPadding),
                            list = items,
                            isEnabled = isEnabled,
                        ) { it ->
                            navController.navigate("/pick")
                            selectedPhotoType = it
                        }
                    }

                    is OrderListState.OrderListFailed -> {
                        // An empty onDismissRequest means a tap outside does nothing; OK, which
                        // calls onBack, is the only way out.
                        AlertDialog(
                            onDismissRequest = {},
                            confirmButton = {
                                TextButton(onClick = {
                                    onBack()
                                }) {
                                    Text(text = stringResource(android.R.string.ok))
                                }
                            },
                        )
                    }
                }
            }
        }

        composable("/pick") {
            // Back from the picker behaves like a completed upload: it returns to the grid and
            // calls setSelected again.
            BackHandler {
                navController.popBackStack()
                vm.setSelected(orderId = orderId, isSelected = isSelected)
            }
            // With no tapped category, the upload falls back to a type id of 0. Removing a photo
            // passes the order id and the photo's id to the view model.
            SelmeVioPhotoPickerScreen(
                photoType = selectedPhotoType,
                isLoading = isLoading,
                onSubmit = { files ->
                    vm.startUpload(
                        orderId,
                        selectedPhotoType?.id ?: 0,
                        images = files,
                    )
                },
                onRemovePhoto = { photoId ->
                    vm.deleteDeepCleaningPhoto(orderId, photoId)
                },
            )
        }
    }
}

/**
 * weight(1f) gives the grid whatever height remains below the optional notice banner, so the grid
 * scrolls inside that space.
 */
@Composable
private fun PhotoCategoryScreen(
    modifier: Modifier = Modifier,
    list: List<SelmeVioPhotoTypeDto> = emptyList(),
    isEnabled: Boolean = false,
    onSelect: (SelmeVioPhotoTypeDto) -> Unit = {},
) {
    Column(modifier = modifier) {
        if (isEnabled) {
            // The banner background is the notice tint at 14% alpha, with text in the same tint at
            // full strength.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.noticeTint().copy(alpha = 0.14f))
                    .padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.deep_clean_photos_notice),
                    style = AppTypography.bodyStyle.copy(color = AppColors.noticeTint(), fontWeight = FontWeight.Medium),
                )
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Keying by id keeps each cell's identity across reloads; lazy grids require unique
            // keys, so two categories with the same id would throw.
            items(items = list, key = { it.id.toString() }) { photoType ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .dottedBorder(AppColors.primary(), 1.dp, 8.dp, 6.dp, 4.dp)
                        .clickable { onSelect(photoType) }
                        .padding(14.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        AsyncImage(
                            model = photoType.imageUrl,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // A null name renders as an empty label rather than the text "null".
                        Text(
                            text = photoType.nameTh ?: "",
                            style = AppTypography.bodyStyle.copy(color = ComposeColor.Black, fontSize = 14.sp),
                            textAlign = TextAlign.Center,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null photo list counts as empty. For example, null photos show a count
                        // of 0 in the muted colour, while three photos show 3 in the fixed hex
                        // colour.
                        val hasNoPhotos = photoType.photos?.isEmpty() ?: true
                        Text(
                            text = stringResource(R.string.photo_count, photoType.photos?.size ?: 0),
                            style = AppTypography.bodyStyle.copy(
                                color = if (hasNoPhotos) AppColors.muted() else ComposeColor(Color.parseColor("#004BA8")),
                                fontSize = 14.sp,
                            ),
                        )
                        // The negative spacing pulls the arrow icon 12dp over the last thumbnail,
                        // and its white rounded background keeps it readable on top.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy((-12).dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // At most the first two photos are shown, with null URLs dropped after
                            // the cut. If the first two photos are a URL and a null, only one
                            // thumbnail appears, even when later photos have URLs.
                            StackImages(photoType.photos?.take(2)?.mapNotNull { it.imageUrl } ?: emptyList())
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(ComposeColor.White, RoundedCornerShape(6.dp)),
                                tint = AppColors.primary(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Shows the given images as overlapping circular thumbnails. */
@Composable
private fun StackImages(list: List<String> = emptyList()) {
    // Each 32dp circle overlaps the previous one by 12dp, so two thumbnails span 52dp. The white
    // border separates them, and an image that fails to load shows the placeholder instead.
    Row(horizontalArrangement = Arrangement.spacedBy(-12.dp)) {
        for (url in list) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(2.dp, ComposeColor.White, CircleShape),
                error = painterResource(R.drawable.image_placeholder),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
