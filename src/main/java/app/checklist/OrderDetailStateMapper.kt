/*
 * Maps order-detail API responses into the state objects that the order screens render. One
 * function builds a full OrderUiState.Success from the deep-cleaning history of a
 * ResponseSelmeVioOrderDetail. The other builds a smaller OrderDetailState from the travel data of
 * a ResponseOrderDetail. The first reads the nullable order once and derives spec rows, a
 * CommonOrderUiState, the bottom action button, a confirmation modal, check-in flags and customer
 * data from it and the response's top-level counts. The button and modal depend on two status
 * levels read together: the order's numeric status and currentOrderStatus.statusName. Missing
 * fields fall back to 0, "", "-", false or Unknown, except the next-status lookup by list index.
 */
package app.checklist

import android.graphics.Color
import com.dorrelix.android.mModels.UserPlace
import com.dorrelix.android.mModels.extensions.canAcceptDeclineOrder
import com.dorrelix.android.mModels.extensions.canUpdateStatus
import app.dto.SelmeVioOrderStatus
import app.dto.ResponseOrderDetail
import app.dto.ResponseSelmeVioOrderDetail
import app.order.ui.OrderDetailState
import ui.order.components.DestinationBox
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.compose.ui.graphics.Color as ComposeColor
import app.uistate.ActionType
import app.uistate.BottomButtonState
import app.uistate.CheckInState
import app.uistate.CommonOrderUiState
import app.uistate.ConfirmModalState
import app.uistate.CustomerUiState
import app.uistate.ListItemState
import app.uistate.OrderUiState
import app.uistate.ServiceSpecifics
import app.uistate.SpecRow
import com.dorrelix.android.R
import gc.TextResource.DynamicString
import gc.TextResource.ResourceString
import theme.AppColors

/**
 * Converts ResponseSelmeVioOrderDetail (API DTO) into OrderUiState.Success (UI state).
 */
fun ResponseSelmeVioOrderDetail.toDetailState(
    professionalId: Int
): OrderUiState.Success {
    // order may be null, and every use below falls back to a default, so a response without an
    // order still yields a Success state with zero ids, empty texts and a Default button and
    // modal.
    val order = this.order
    // Parse cleaning date
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // A null order or cleaningDate, or text that does not match "yyyy-MM-dd HH:mm:ss" exactly,
    // gives the current time, the default of the other order states, instead of failing.
    val cleaningDate = runCatching { LocalDateTime.parse(order?.cleaningDate, dateFormatter) }.getOrNull() ?: LocalDateTime.now()
    // Specs
    val deep = order?.deepCleaningHistory?.itemData
    // Rows are added in a fixed order: the area type (only when deepCleaningAreaType is present),
    // building type, rooms or areas, then size.
    val primarySpecs = mutableListOf<SpecRow>()
    // With no deep-cleaning data the area-type row is skipped entirely, while the rows below still
    // appear with "-" or zero values.
    if (deep != null) {
        deep.deepCleaningAreaType?.let { t ->
            if (t.code == "partial") {
                // Only the exact code "partial" gets the highlight colour; this comparison does
                // not lowercase, unlike the rooms check below.
                primarySpecs.add(SpecRow(ResourceString(R.string.cleaning_area_type), DynamicString(t.nameTh ?: "-"), AppColors.highlightColor()))
            } else {
                primarySpecs.add(SpecRow(ResourceString(R.string.cleaning_area_type), DynamicString(t.nameTh ?: "-"), null))
            }
        }
    }
    primarySpecs.add(SpecRow(ResourceString(R.string.building_type), DynamicString(deep?.buildingType?.getNameTh() ?: "-"), null))
    // Rooms or areas
    if (deep?.deepCleaningAreaType?.code?.lowercase() == "partial") {
        // Areas are joined by ", ", and an area with no nameTh adds an empty segment. A null list
        // gives "-", but an empty list gives an empty string.
        val areaNames = deep?.deepCleaningAreas?.joinToString(", ") { it.nameTh ?: "" } ?: "-"
        primarySpecs.add(SpecRow(ResourceString(R.string.cleaning_areas), DynamicString(areaNames), null))
    } else {
        // Both counts default to 0, so missing data renders as zero bedrooms and zero bathrooms
        // rather than "-".
        primarySpecs.add(SpecRow(ResourceString(R.string.rooms), ResourceString(R.string.rooms_format, deep?.bedroomCount ?: 0, deep?.bathroomCount ?: 0), null))
    }
    // Size
    deep?.areaSize?.let { areaSize ->
        primarySpecs.add(SpecRow(ResourceString(R.string.area_size), ResourceString(R.string.area_size_format, areaSize.toDouble().toInt()), null))
    } ?: run {
        // Runs only when deep or its areaSize is null. The let branch above returns the result of
        // add, which is never null, so the two branches never both run. toInt truncates, so an
        // areaSize of 45.7 is shown as 45.
        primarySpecs.add(SpecRow(ResourceString(R.string.area_size), ResourceString(R.string.not_specified), null))
    }
    // Always exactly three rows. Building height and parking are looked up by topic key through
    // findTopicChoice, and a missing choice shows "-".
    val secondarySpecs = listOf(
        SpecRow(ResourceString(R.string.occupancy_type), DynamicString(deep?.occupancyType?.name ?: "-"), null),
        SpecRow(ResourceString(R.string.building_height), DynamicString(deep?.findTopicChoice("building_height")?.getNameTh() ?: "-"), null),
        SpecRow(ResourceString(R.string.parking), DynamicString(deep?.findTopicChoice("parking")?.getNameTh() ?: "-"), null)
    )
    // Each pet becomes a pair of its image URL and a label; the remark is used when present,
    // otherwise the Thai name.
    val petInfo = order?.petTypes?.map { Pair(it.imageUrl, it.remark ?: it.nameTh) } ?: emptyList()
    // Build CommonOrderUiState
    val common = CommonOrderUiState(
        orderId = order?.id ?: 0,
        orderCode = order?.orderCode ?: "",
        serviceId = order?.serviceId ?: 0,
        status = order?.status ?: 0,
        income = order?.professionalIncome,
        serviceDateTime = cleaningDate,
        duration = order?.timeRange?.split(" ")?.firstOrNull() ?: "",
        remark = order?.remark ?: "-",
        userPlace = order?.userPlace ?: UserPlace(),
        latitude = order?.latitude ?: 0.0,
        longitude = order?.longitude ?: 0.0,
        canAcceptDeclineOrder = order?.canAcceptDeclineOrder(professionalId) ?: false,
        canUpdateAction = order?.canUpdateStatus(professionalId) ?: false,
        canChat = order?.canChat ?: true
    )
    val paid = orderPaymentFailure
    // Stays Default unless a branch below replaces it, which hides the button for status 2 and for
    // unmatched sub-statuses.
    var bottomButton = BottomButtonState.Default
    // Status 0 with a nonzero paidStatus is the only case that can offer Accept. The button needs
    // a Pending sub-status and a null orderPaymentFailure; the when has no other branch, so
    // anything else keeps Default.
    if (order != null && order.status == 0 && order.paidStatus != 0) {
        when {
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Pending && paid == null -> {
                bottomButton = BottomButtonState(
                    isVisible = true,
                    isEnabled = order.canAcceptDeclineOrder(professionalId),
                    containerColor = ComposeColor(Color.parseColor("#5FC424")),
                    textColor = ComposeColor.White,
                    text = ResourceString(R.string.accept),
                    action = ActionType.Accept,
                )
            }
        }
    } else if (order != null && order.status == 1) {
        // Computed once and used as isVisible for every status-1 button, while isEnabled is always
        // true there.
        val canUpdate = order.canUpdateStatus(professionalId)
        bottomButton = when {
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Confirm -> BottomButtonState(
                isVisible = canUpdate,
                isEnabled = true,
                containerColor = ComposeColor(Color.parseColor("#00BCD4")),
                textColor = ComposeColor.White,
                text = ResourceString(R.string.start_travelling),
                action = ActionType.StartTravelling
            )
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Traveling -> BottomButtonState(
                isVisible = canUpdate,
                isEnabled = true,
                containerColor = ComposeColor(Color.parseColor("#F06E00")),
                textColor = ComposeColor.White,
                text = ResourceString(R.string.reach_destination),
                action = ActionType.ReachDestination
            )
            currentOrderStatus?.statusName == SelmeVioOrderStatus.ReachDestination -> {
                // Check-in steps are tried in order: pre-check-in photos, then the pre-checklist
                // form, then uploaded photos. With photos present, 2 forms and 0 photos, the step
                // is PreUploadPhotos. A null count is not equal to 0, so it skips past its step.
                val step = when {
                    hasPreCheckInPhotos != true -> CheckInStep.PreCheckIn
                    preChecklistFormCount == 0 -> CheckInStep.PreChecklist
                    preChecklistPhotoCount == 0 -> CheckInStep.PreUploadPhotos
                    else -> CheckInStep.ReadyToCheckIn
                }
                BottomButtonState(
                    isVisible = canUpdate,
                    isEnabled = true,
                    containerColor = when (step) {
                        CheckInStep.PreCheckIn -> ComposeColor(Color.parseColor("#004BA8"))
                        CheckInStep.PreChecklist -> AppColors.pendingStepColor()
                        CheckInStep.PreUploadPhotos -> AppColors.pendingStepColor()
                        CheckInStep.ReadyToCheckIn -> AppColors.readyStepColor()
                    },
                    textColor = ComposeColor.White,
                    text = when (step) {
                        CheckInStep.PreCheckIn -> ResourceString(R.string.pre_check_in_photos)
                        CheckInStep.PreChecklist -> ResourceString(R.string.pre_checklist)
                        CheckInStep.PreUploadPhotos -> ResourceString(R.string.pre_upload_photos)
                        CheckInStep.ReadyToCheckIn -> ResourceString(R.string.check_in)
                    },
                    action = when (step) {
                        CheckInStep.PreCheckIn -> ActionType.PreCheckInPhotos
                        CheckInStep.PreChecklist -> ActionType.PreChecklist
                        CheckInStep.PreUploadPhotos -> ActionType.PreUploadPhotos
                        CheckInStep.ReadyToCheckIn -> ActionType.CheckIn
                    },
                )
            }
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Start -> {
                // The same ordering rule for check-out: the post form is checked before post
                // photos, and null counts also skip past their step.
                val step = when {
                    postChecklistFormCount == 0 -> CheckOutStep.PostChecklist
                    postChecklistPhotoCount == 0 -> CheckOutStep.PostUploadPhotos
                    else -> CheckOutStep.ReadyToCheckout
                }
                BottomButtonState(
                    isVisible = canUpdate,
                    isEnabled = true,
                    containerColor = when (step) {
                        CheckOutStep.PostChecklist -> AppColors.pendingStepColor()
                        CheckOutStep.PostUploadPhotos -> AppColors.pendingStepColor()
                        CheckOutStep.ReadyToCheckout -> AppColors.readyStepColor()
                    },
                    textColor = ComposeColor.White,
                    text = when (step) {
                        CheckOutStep.PostChecklist -> ResourceString(R.string.post_checklist)
                        CheckOutStep.PostUploadPhotos -> ResourceString(R.string.post_upload_photos)
                        CheckOutStep.ReadyToCheckout -> ResourceString(R.string.check_out)
                    },
                    action = when (step) {
                        CheckOutStep.PostChecklist -> ActionType.PostChecklist
                        CheckOutStep.PostUploadPhotos -> ActionType.PostUploadPhotos
                        // Even when the post steps are done, check-out is routed back to pre-photo
                        // upload while the pre-checklist photo count is null or not above 0. For
                        // example, post counts 1 and 1 with a pre photo count of 0 give
                        // ActionType.PreUploadPhotos.
                        CheckOutStep.ReadyToCheckout -> when {
                            (preChecklistPhotoCount ?: 0) <= 0 -> ActionType.PreUploadPhotos
                            else -> ActionType.CheckOut
                        }
                    },
                )
            }
            else -> bottomButton
        }
    }
    // Modal state
    val modal = when {
        // A modal is built only for numeric status 1 and four sub-statuses. Confirm uses an empty
        // list item, while the others repeat their icon and text in a Basic item.
        order?.status == 1 -> when (currentOrderStatus?.statusName) {
            SelmeVioOrderStatus.Confirm -> ConfirmModalState(
                detailText = ResourceString(R.string.modal_confirmed),
                resId = R.drawable.ic_confirmed,
                renderType = ListItemState.Empty
            )
            SelmeVioOrderStatus.Traveling -> ConfirmModalState(
                detailText = ResourceString(R.string.modal_traveling),
                resId = R.drawable.ic_traveling,
                renderType = ListItemState.Basic(
                    drawableId = R.drawable.ic_traveling,
                    title = ResourceString(R.string.modal_traveling_title),
                    detailText = ResourceString(R.string.modal_traveling)
                )
            )
            SelmeVioOrderStatus.ReachDestination -> ConfirmModalState(
                detailText = ResourceString(R.string.modal_reach_destination),
                resId = R.drawable.ic_reach_destination,
                renderType = ListItemState.Basic(
                    drawableId = R.drawable.ic_reach_destination,
                    title = ResourceString(R.string.modal_reach_destination_title),
                    detailText = ResourceString(R.string.modal_reach_destination)
                )
            )
            SelmeVioOrderStatus.Start -> ConfirmModalState(
                detailText = ResourceString(R.string.modal_started),
                resId = R.drawable.ic_started,
                renderType = ListItemState.Basic(
                    drawableId = R.drawable.ic_started,
                    title = ResourceString(R.string.modal_started_title),
                    detailText = ResourceString(R.string.modal_started)
                )
            )
            else -> ConfirmModalState.Default
        }
        else -> ConfirmModalState.Default
    }
    // Falls back to Unknown when there is no current status; its ordinal drives the next-status
    // lookup below.
    val currentStatus = currentOrderStatus?.statusName ?: SelmeVioOrderStatus.Unknown
    // Map deep cleaning specifics
    val checkInState = CheckInState(
        preInForm = (preChecklistFormCount ?: 0) > 0,
        preInPhoto = ((preChecklistFormCount ?: 0) > 0 && (preChecklistPhotoCount ?: 0) > 0) || currentOrderStatus?.statusName == SelmeVioOrderStatus.Start,
        preOutForm = (postChecklistFormCount ?: 0) > 0,
        preOutPhoto = (postChecklistFormCount ?: 0) > 0 && (postChecklistPhotoCount ?: 0) > 0 && (currentOrderStatus?.statusName == SelmeVioOrderStatus.Start || currentOrderStatus?.statusName == SelmeVioOrderStatus.Complete),
        isPrePhotoMissing = (preChecklistPhotoCount ?: 0) <= 0 && currentOrderStatus?.statusName == SelmeVioOrderStatus.Start,
        isPostPhotoMissing = (postChecklistPhotoCount ?: 0) <= 0 && (currentOrderStatus?.statusName == SelmeVioOrderStatus.Start || currentOrderStatus?.statusName == SelmeVioOrderStatus.Complete),
    )
    val selmeVioSpecifics = ServiceSpecifics.SelmeVioSpecifics(
        selmeVioData = deep,
        basicSpecs = primarySpecs,
        additionalSpecs = secondarySpecs,
        petTypes = petInfo,
        areaPhotos = areaPhotos ?: listOf(),
        currentOrderStatusState = currentStatus,
        nextOrderStatusState = if (order?.status == 2) {
            orderStatuses?.lastOrNull()?.statusName ?: SelmeVioOrderStatus.Unknown
        } else {
            // The next status is read by position: orderStatuses must be ordered like
            // SelmeVioOrderStatus, so that index ordinal + 1 holds the following step. get()
            // throws IndexOutOfBoundsException when that index is past the end of the list, and a
            // null list gives Unknown.
            orderStatuses?.get(currentStatus.ordinal + 1)?.statusName ?: SelmeVioOrderStatus.Unknown
        },
        checkInState = checkInState
    )
    // Name and phone default to empty strings, and the booked and reviewed counts default to 0.
    val custState = CustomerUiState(
        user = order?.user,
        displayName = order?.user?.fullName ?: "",
        picture = order?.user?.picture,
        bookedCount = orderCount ?: 0,
        reviewedCount = reviewCount ?: 0,
        tel = order?.user?.tel ?: ""
    )
    return OrderUiState.Success(
        commonOrderUiState = common,
        bottomButtonState = bottomButton,
        confirmModalState = modal,
        customer = custState,
        serviceSpecifics = selmeVioSpecifics
    )
}

/**
 * Converts ResponseOrderDetail (API DTO) into the medical-companion OrderDetailState. Each travel
 * item is paired with the place at the same index; missing places become null.
 */
fun ResponseOrderDetail.toMedicalDetailState(
    professionalId: Int
): OrderDetailState {
    // Each step uses safe calls, so a missing order, history or travel data gives an empty
    // destination list.
    val itemData = order?.orderServiceRecipientHistory?.itemData
    val places = itemData?.travelData?.userPlaces
    val travelMethod = itemData?.travelData?.travelMethod
    val destinations = travelMethod?.items?.mapIndexed { index, item -> item to places?.getOrNull(index) } ?: emptyList()
    // A null travelMethod gives a DestinationBox with id -1, type "" and null image and names.
    return OrderDetailState(
        activeId = professionalId,
        nextStatus = nextOrderStatus,
        data = order,
        hasPreCheckInPhotos = hasPreCheckInPhotos == true,
        orderCount = orderCount ?: 0,
        reviewCount = reviewCount ?: 0,
        destinationBoxModel = DestinationBox(
            travelMethod?.id ?: -1,
            travelMethod?.type ?: "",
            travelMethod?.imageUrl,
            travelMethod?.nameTh,
            travelMethod?.nameEn,
            destinations
        ),
        professionalTip = professionalTip
    )
}
