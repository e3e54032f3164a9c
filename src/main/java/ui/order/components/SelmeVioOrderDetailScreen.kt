/*
 * Builds a scrollable order-detail view for one SelmeVio order out of an OrderUiState.Success. The
 * public composable pulls the SelmeVio specifics, the service and the customer from that state,
 * then hands each piece to a private section composable that only draws it. Check-in state decides
 * whether the pre-service and post-service button groups appear. Button taps leave through
 * onAction as OrderPhase values, while chat, review, gallery and directions taps start their
 * screens directly with the LocalContext. A pre-check-in dialog flag is the only local state, and
 * it is reset whenever a new specifics object arrives.
 */
package ui.order.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import com.dorrelix.android.R
import com.dorrelix.android.mActivities.ChatRoomActivity
import com.dorrelix.android.mActivities.UserReviewActivity
import com.dorrelix.android.mModels.Service
import com.dorrelix.android.mModels.UserPlace
import com.dorrelix.android.mUtilities.ContextHelper
import com.dorrelix.android.mUtilities.UserPreferences
import com.dorrelix.android.ui.base.FullScreenGalleryActivity
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import app.ui.components.BaseBoxContent
import app.dto.DeepCleaningHistoryItemDto
import app.dto.SelmeVioOrderStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import theme.AppColors
import theme.AppTypography
import app.uistate.CheckInState
import app.uistate.CommonOrderUiState
import app.uistate.OrderUiState
import app.uistate.ServiceSpecifics
import app.uistate.getAreaPhotoUrls
import app.uistate.getSelmeVioSpecifics
import utils.DirectionsHelper

/**
 * Every parameter has a default, so the screen can be called with no arguments. In that case it
 * draws OrderUiState.Success.Default with no-op callbacks.
 */
@Composable
fun SelmeVioOrderDetailScreen(
    data: OrderUiState.Success = OrderUiState.Success.Default,
    onBack: () -> Unit = {},
    onAction: (OrderPhase) -> Unit = {}
) {
    val context = LocalContext.current
    // ctx is used here only to look up the Service for the order's serviceId.
    val ctx = ContextHelper(context)
    // Preferences are read once per composition, for the "hidden_income" flag used by the job
    // overview box.
    val up = UserPreferences(context)
    val orderUiState = data.commonOrderUiState
    // specifics is nullable, and every section below accepts it as nullable. When it is null they
    // show empty or placeholder content instead of failing.
    val specifics = data.getSelmeVioSpecifics()
    val orderDetail = specifics?.selmeVioData
    // The looked-up service may be null. The title section then shows an empty name, and
    // JobOverviewBoxInfo and the review link receive null.
    val servicesList = ctx.getService(orderUiState.serviceId)
    val bottomState = specifics?.checkInState
    // This flat URL list is what the full-screen gallery pages through. photosSection finds a
    // tapped photo's start index by matching its URL against this list.
    val areaPhotoUrls = specifics?.getAreaPhotoUrls() ?: emptyList()
    // The bottom bar pads for the navigation bar when it is shown, so the content pads only
    // without it.
    val isEmbedded = data.bottomButtonState.isVisible

    // bottomState is a plain value, not a State, so derivedStateOf alone would never see it
    // change. The remember key rebuilds the derived value whenever a different CheckInState
    // arrives. A null state hides the section.
    val showPreActions by remember(bottomState) {
        derivedStateOf { bottomState?.preInForm == true || bottomState?.preInPhoto == true }
    }
    // Same rule as the pre-service flag, but driven by the post-service form and photo switches.
    val showPostActions by remember(bottomState) {
        derivedStateOf { bottomState?.preOutForm == true || bottomState?.preOutPhoto == true }
    }
    // Shown when the order has started and every check-in step is already done
    var showPreCheckInDialog by remember(specifics) {
        // The key resets the flag for each new specifics object. So a dialog dismissed once shows
        // again after a reload if the order is still at Start with check-in ready and no photos
        // missing. Any one condition failing, for example isPrePhotoMissing being true, keeps it
        // closed.
        mutableStateOf(
            specifics != null &&
                specifics.currentOrderStatusState == SelmeVioOrderStatus.Start &&
                specifics.checkInState.isReadyToCheckIn() &&
                !specifics.checkInState.isPrePhotoMissing &&
                !specifics.checkInState.isPostPhotoMissing
        )
    }

    // Clicks outside are ignored. The dialog closes only through back press or the dialog's own
    // dismiss callback, and both clear the same flag.
    if (showPreCheckInDialog) {
        Dialog(
            onDismissRequest = { showPreCheckInDialog = false },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            DeepCleaningBeforeCompleteDialog(
                onDismissRequest = { showPreCheckInDialog = false }
            )
        }
    }

    // Modifier order matters here. The navigation-bar inset sits outside the scroll area, while
    // the 12dp and 24dp padding comes after verticalScroll, so it scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(if (!isEmbedded) Modifier.navigationBarsPadding() else Modifier)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // user.user can be null, so the review and chat actions pass its id, email or the whole
        // object through safe calls.
        val user = data.customer

        // Chat is offered only when the order allows it and its status equals 1. Review opens only
        // once the customer has at least one review.
        CustomerBoxInfo(
            displayName = user.displayName,
            picture = user.picture,
            bookedCount = user.bookedCount,
            reviewedCount = user.reviewedCount,
            tel = user.tel,
            canChat = orderUiState.canChat && orderUiState.status == 1,
            canReview = user.reviewedCount > 0,
            onReviewClick = {
                UserReviewActivity.open(
                    context,
                    user.user?.id,
                    user.user?.email,
                    servicesList?.parentId
                )
            },
            onCall = { onBack() },
            onChat = { ChatRoomActivity.startChat(context, user.user) }
        )

        // Income is hidden when the user turned it off or it is not positive
        val income = orderUiState.income
        // Worked cases: income 350.0 with the flag false shows 350.0, income 0.0 or -20.0 passes
        // null, and the flag set to true passes null whatever the amount.
        JobOverviewBoxInfo(
            title = stringResource(R.string.job_information),
            service = servicesList,
            income = if (!up.getBoolean("hidden_income", false) && income != null && !(income <= 0.0))
                income else null
        )

        // Service Information Section
        BaseBoxContent(title = stringResource(R.string.service_information)) {
            // The service name comes from the Service looked up above, not from the order state.
            serviceTitleSection(servicesList)
        }

        // Service Date & Time
        ServiceDateTimeBox(
            orderNumber = orderUiState.orderCode,
            dateTime = orderUiState.serviceDateTime,
            duration = orderUiState.duration
        )

        // Checklist Section
        BaseBoxContent(title = stringResource(R.string.checklist)) {
            // basicSpecs values may carry their own colour, unlike the details section, which
            // always uses black.
            checklistItemsSection(specifics)
        }

        // Checklist Details Section
        BaseBoxContent(title = stringResource(R.string.checklist_details)) {
            // additionalSpecs rows use the same label/value layout as the checklist, but with no
            // per-value colour.
            checklistDetailsSection(specifics)
        }

        // Price Section
        BaseBoxContent(title = stringResource(R.string.price)) {
            // orderDetail comes from the specifics. When it is null the price text is formatted
            // with an empty string.
            priceSection(orderDetail)
        }

        // Description Section
        BaseBoxContent(title = stringResource(R.string.description)) {
            descriptionSection(orderUiState)
        }

        // Tags Section
        BaseBoxContent(title = stringResource(R.string.tags)) {
            tagsSection(specifics)
        }

        // Photos Section
        BaseBoxContent(title = stringResource(R.string.photos)) {
            // The section receives both the grouped areas from specifics and the flat URL list,
            // because the gallery needs the flat list for paging.
            photosSection(specifics, areaPhotoUrls = areaPhotoUrls, context)
        }

        // Place Section
        BaseBoxContent(title = stringResource(R.string.place)) {
            // Only the name and address come from userPlace. The map and the directions button use
            // the latitude and longitude on the common order state.
            val place = orderUiState.userPlace
            placeSection(orderUiState, place, context)
        }

        // Pre-Service Buttons
        if (showPreActions) {
            // Drawn only while the pre-service form or the pre-service photo step is switched on.
            BaseBoxContent(title = stringResource(R.string.pre_service)) {
                preServiceButtons(bottomState = bottomState, onAction)
            }
        }

        // Post-Service Buttons
        if (showPostActions) {
            // Drawn only while the post-service form or the post-service photo step is switched
            // on.
            BaseBoxContent(title = stringResource(R.string.post_service)) {
                postServiceButtons(bottomState = bottomState, onAction)
            }
        }
    }
}

/**
 * Shows the service's nameTh beside the order icon, or an empty label when no service was found.
 */
@Composable
private fun serviceTitleSection(service: Service?) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_order),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.iconTint
            )
            Text(
                text = service?.nameTh ?: "",
                style = AppTypography.baseTextStyle.copy(color = Color.Black)
            )
        }
    }
}

/**
 * Lists basicSpecs as label-over-value pairs, resolving both through asString() during
 * composition. A null valueColor falls back to black. With null specs or a null list the Column
 * stays empty, and no placeholder text is shown.
 */
@Composable
private fun checklistItemsSection(specs: ServiceSpecifics.SelmeVioSpecifics?) {
    val checklist = specs?.basicSpecs
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        if (checklist != null) {
            checklist.forEach {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = it.label.asString(),
                        style = AppTypography.baseTextStyle.copy(color = AppColors.textSecondary, fontSize = 14.sp)
                    )
                    Text(
                        text = it.value.asString(),
                        style = AppTypography.baseTextStyle.copy(color = it.valueColor ?: Color.Black)
                    )
                }
            }
        }
    }
}

/**
 * Same layout as the checklist section but over additionalSpecs, with values always black. A null
 * list leaves an empty Column.
 */
@Composable
private fun checklistDetailsSection(specs: ServiceSpecifics.SelmeVioSpecifics?) {
    val checklist = specs?.additionalSpecs
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        if (checklist != null) {
            checklist.forEach {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = it.label.asString(),
                        style = AppTypography.baseTextStyle.copy(color = AppColors.textSecondary, fontSize = 14.sp)
                    )
                    Text(
                        text = it.value.asString(),
                        style = AppTypography.baseTextStyle.copy(color = Color.Black)
                    )
                }
            }
        }
    }
}

/**
 * Shows a fixed cost label and the totalPrice inserted into the price_format string. A null dto or
 * null costs inserts an empty string, not zero.
 */
@Composable
private fun priceSection(orderDto: DeepCleaningHistoryItemDto?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.service_cost_label),
            style = AppTypography.baseTextStyle.copy(color = AppColors.textSecondary, fontSize = 14.sp)
        )
        Text(
            text = stringResource(R.string.price_format, orderDto?.serviceCosts?.totalPrice ?: ""),
            style = AppTypography.baseTextStyle.copy(color = Color.Black)
        )
    }
}

/**
 * The remark is shown as given. An empty remark yields an empty Text, not a placeholder.
 */
@Composable
private fun descriptionSection(orderCommon: CommonOrderUiState) {
    Text(
        orderCommon.remark,
        style = AppTypography.baseTextStyle.copy(color = AppColors.textPrimary)
    )
}

/**
 * Each petTypes pair becomes a rounded chip: first is the image model for AsyncImage and second is
 * the label, with null shown as empty. A null or empty list shows the no_tags text inside the
 * FlowRow instead.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun tagsSection(specs: ServiceSpecifics.SelmeVioSpecifics?) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        val tags = specs?.petTypes
        if (tags?.isNotEmpty() == true) {
            tags.forEach {
                Row(
                    modifier = Modifier
                        .background(
                            color = Color(android.graphics.Color.parseColor("#F6F7FB")),
                            shape = RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 24.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When the image fails to load, the tag placeholder drawable is drawn in its
                    // place.
                    AsyncImage(
                        model = it.first,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        error = painterResource(R.drawable.ic_tag_placeholder)
                    )
                    Text(
                        it.second ?: "",
                        style = AppTypography.baseTextStyle.copy(color = Color.Black)
                    )
                }
            }
        } else {
            Text(
                stringResource(R.string.no_tags),
                style = AppTypography.baseTextStyle.copy(color = AppColors.textSecondary, fontSize = 14.sp)
            )
        }
    }
}

/**
 * Groups photos by area, with a title and a grid of up to three thumbnails per row for each area.
 * Tapping a thumbnail opens the full-screen gallery over the flat URL list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun photosSection(
    specs: ServiceSpecifics.SelmeVioSpecifics?,
    areaPhotoUrls: List<String> = emptyList(),
    context: Context
) {
    val photoOptions = specs?.areaPhotos

    // The early return fires only for a non-null empty list. Null specs fall through to an empty
    // Column, because the forEach below runs on a null receiver via the safe call.
    if (photoOptions?.isEmpty() == true) {
        Text(
            stringResource(R.string.no_photos),
            style = AppTypography.baseTextStyle.copy(color = AppColors.textSecondary, fontSize = 14.sp)
        )
        return
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        photoOptions?.forEach { area ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(
                    text = area.nameTh ?: "",
                    style = AppTypography.baseTextStyle.copy(color = Color.Black)
                )

                if (area.photos.isNotEmpty()) {
                    // maxItemsInEachRow caps rows at three, and each Box takes a third of the row
                    // width. The 2dp padding is applied after clickable, so the gaps stay inside
                    // each tap target.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        maxItemsInEachRow = 3
                    ) {
                        area.photos.forEach { photo ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(0.33333334f)
                                    .clickable {
                                        // Opens the gallery at this photo, or at the first one if it is not listed
                                        val index = areaPhotoUrls.indexOf(photo.imageUrl)
                                        // Example: with areaPhotoUrls [a, b, c], tapping b starts
                                        // at index 1. A photo whose URL is absent from the list
                                        // gives -1, which becomes 0.
                                        FullScreenGalleryActivity.start(
                                            context,
                                            areaPhotoUrls,
                                            if (index == -1) 0 else index
                                        )
                                    }
                                    .padding(horizontal = 2.dp)
                            ) {
                                AsyncImage(
                                    model = photo.imageUrl,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1f)
                                        .clip(RoundedCornerShape(8.dp)),
                                    placeholder = ColorPainter(AppColors.placeholderColor()),
                                    error = painterResource(R.drawable.img_photo_placeholder),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                } else {
                    Text(
                        stringResource(R.string.no_photos),
                        style = AppTypography.baseTextStyle.copy(color = AppColors.textSecondary, fontSize = 14.sp)
                    )
                }
            }
        }
    }
}

/**
 * The marker position is read from orderCommon only on first composition, because remember has no
 * key. Later coordinate changes reach the directions button but not the marker or the camera.
 */
@Composable
private fun placeSection(
    orderCommon: CommonOrderUiState,
    place: UserPlace,
    context: Context
) {
    var markerOptions by remember {
        mutableStateOf(
            LatLng(
                orderCommon.latitude,
                orderCommon.longitude
            )
        )
    }

    // The initializer runs once, centering the camera on the marker at zoom 17.
    val cameraState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(markerOptions, 17f)
    }
    // The marker state follows markerOptions, so it moves whenever that remembered value is
    // reassigned.
    val markerState = rememberUpdatedMarkerState(position = markerOptions)

    Column {
        Text(
            text = place.placeName.orEmpty(),
            style = AppTypography.baseTextStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = place.address.orEmpty(),
            style = AppTypography.baseTextStyle
        )

        Spacer(modifier = Modifier.height(14.dp))

        // The Box clips both the map and the overlay bar to 8dp corners. The map's 48dp bottom
        // content padding shifts the visible center upward, so the marker is not hidden behind the
        // 48dp-area direction bar laid over the map's bottom edge.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(8.dp))
        ) {
            // Static map: all gestures and controls are disabled
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(190.dp),
                cameraPositionState = cameraState,
                uiSettings = MapUiSettings(
                    rotationGesturesEnabled = false,
                    scrollGesturesEnabled = false,
                    scrollGesturesEnabledDuringRotateOrZoom = false,
                    tiltGesturesEnabled = false,
                    zoomControlsEnabled = false,
                    zoomGesturesEnabled = false
                ),
                contentPadding = PaddingValues(bottom = 48.dp)
            ) {
                Marker(state = markerState)
            }

            // BoxScope.align pins this full-width bar to the bottom of the map. The whole bar is
            // the tap target, because clickable comes before the inner padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF00A2D4))
                    .clickable {
                        // Hands the order's current coordinates to DirectionsHelper, rebuilt on
                        // each tap rather than taken from markerOptions.
                        DirectionsHelper.open(
                            context,
                            LatLng(
                                orderCommon.latitude,
                                orderCommon.longitude
                            )
                        )
                    }
                    .padding(8.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_direction),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
                Text(
                    text = stringResource(R.string.get_direction),
                    style = AppTypography.baseTextStyle.copy(color = Color.White, fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

/**
 * The checklist button keeps the default isSuccess of true, so its border is always the highlight
 * colour. Only the photo button's border reflects whether pre-service photos are still missing.
 */
@Composable
private fun preServiceButtons(
    bottomState: CheckInState?,
    onAction: (OrderPhase) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        if (bottomState?.preInForm == true) {
            checkInItem(
                iconRes = R.drawable.ic_checklist,
                label = stringResource(R.string.pre_checklist),
                onAction = { onAction(OrderPhase.PreChecklist) }
            )
        }
        // The explicit null check lets the compiler smart-cast bottomState, so isPrePhotoMissing
        // can be read without a safe call.
        if (bottomState != null && bottomState.preInPhoto) {
            checkInItem(
                iconRes = R.drawable.ic_upload_photo,
                label = stringResource(R.string.pre_upload_photo),
                isSuccess = !bottomState.isPrePhotoMissing,
                onAction = { onAction(OrderPhase.PreUploadPhoto) }
            )
        }
    }
}

/**
 * Mirrors the pre-service buttons for the post-service phase, emitting PostChecklist and
 * PostUploadPhoto, with the photo border driven by isPostPhotoMissing.
 */
@Composable
private fun postServiceButtons(
    bottomState: CheckInState?,
    onAction: (OrderPhase) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        if (bottomState?.preOutForm == true) {
            checkInItem(
                iconRes = R.drawable.ic_checklist,
                label = stringResource(R.string.post_checklist),
                onAction = { onAction(OrderPhase.PostChecklist) }
            )
        }
        if (bottomState != null && bottomState.preOutPhoto) {
            checkInItem(
                iconRes = R.drawable.ic_upload_photo,
                label = stringResource(R.string.post_upload_photo),
                isSuccess = !bottomState.isPostPhotoMissing,
                onAction = { onAction(OrderPhase.PostUploadPhoto) }
            )
        }
    }
}

/**
 * Draws one pill-shaped check-in button. isSuccess changes only the border, which is the highlight
 * colour when true and textPrimary when false, while the fill is always the highlight colour.
 * Clipping before clickable keeps the ripple inside the pill.
 */
@Composable
private fun checkInItem(
    iconRes: Int = R.drawable.ic_check_in,
    label: String = "CheckIn Item",
    isSuccess: Boolean = true,
    onAction: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(100.dp))
            .border(1.dp, if (isSuccess) AppColors.highlightColor() else AppColors.textPrimary, RoundedCornerShape(100.dp))
            .background(AppColors.highlightColor(), RoundedCornerShape(100.dp))
            .clickable { onAction() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.iconTint
        )
        Text(
            label,
            style = AppTypography.baseTextStyle.copy(color = AppColors.textOnHighlight(), fontSize = 14.sp)
        )
    }
}

/**
 * The empty titleContent draws the box without a heading. The first row prefixes the order code
 * with "#", so "A123" shows as "#A123".
 */
@Composable
private fun ServiceDateTimeBox(orderNumber: String, dateTime: LocalDateTime, duration: String) {
    BaseBoxContent(titleContent = {}) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_order),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.iconTint
                )
                Text(
                    text = "#" + orderNumber,
                    style = AppTypography.baseTextStyle.copy(color = Color.Black)
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.iconTint
                )
                // Date is always shown in Thai
                Text(
                    text = dateTime.format(DateTimeFormatter.ofPattern("EEEE dd MMM yyyy", Locale("th"))) +
                        " (" + duration + ")",
                    style = AppTypography.baseTextStyle.copy(color = AppColors.textPrimary)
                )
            }
        }
    }
}
