package app.checklist

import android.graphics.Color
import com.dorrelix.android.mModels.UserPlace
import com.dorrelix.android.mModels.extensions.canAcceptDeclineOrder
import com.dorrelix.android.mModels.extensions.canUpdateStatus
import app.dto.SelmeVioOrderStatus
import app.dto.ResponseSelmeVioOrderDetail
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import n3.r1_2
import n3.t1_2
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
    val order = this.order
    // Parse cleaning date
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // Throws when order or cleaningDate is null, or when the text does not match "yyyy-MM-dd
    // HH:mm:ss" exactly, so a missing or differently formatted date fails the whole mapping.
    val cleaningDate = LocalDateTime.parse(order?.cleaningDate, dateFormatter)
    // Specs
    val deep = order?.deepCleaningHistory?.itemData
    val primarySpecs = mutableListOf<SpecRow>()
    if (deep != null) {
        deep.deepCleaningAreaType?.let { t ->
            if (t.code == "partial") {
                primarySpecs.add(SpecRow(ResourceString(R.string.cleaning_area_type), DynamicString(t.nameTh ?: "-"), AppColors.highlightColor()))
            } else {
                primarySpecs.add(SpecRow(ResourceString(R.string.cleaning_area_type), DynamicString(t.nameTh ?: "-"), null))
            }
        }
    }
    primarySpecs.add(SpecRow(ResourceString(R.string.building_type), DynamicString(deep?.buildingType?.nameTh ?: "-"), null))
    // Rooms or areas
    if (deep?.deepCleaningAreaType?.code?.lowercase() == "partial") {
        // A null area list shows "-". An empty list gives an empty string, and a null area name
        // adds an empty entry.
        val areaNames = deep?.deepCleaningAreas?.joinToString(", ") { it.nameTh ?: "" } ?: "-"
        primarySpecs.add(SpecRow(ResourceString(R.string.cleaning_areas), DynamicString(areaNames), null))
    } else {
        // A missing bedroom or bathroom count is shown as 0.
        primarySpecs.add(SpecRow(ResourceString(R.string.rooms), ResourceString(R.string.rooms_format, deep?.bedroomCount ?: 0, deep?.bathroomCount ?: 0), null))
    }
    // Size
    deep?.areaSize?.let { areaSize ->
        primarySpecs.add(SpecRow(ResourceString(R.string.area_size), ResourceString(R.string.area_size_format, areaSize.toDouble().toInt()), null))
    } ?: run {
        primarySpecs.add(SpecRow(ResourceString(R.string.area_size), ResourceString(R.string.not_specified), null))
    }
    // There are always three rows, and a missing value shows as "-".
    val secondarySpecs = listOf(
        SpecRow(ResourceString(R.string.occupancy_type), DynamicString(deep?.occupancyType?.name ?: "-"), null),
        SpecRow(ResourceString(R.string.building_height), DynamicString(deep?.findTopicChoice("building_height")?.nameTh ?: "-"), null),
        SpecRow(ResourceString(R.string.parking), DynamicString(deep?.findTopicChoice("parking")?.nameTh ?: "-"), null)
    )
    // The remark is used as the label when present. Otherwise the name is used.
    val petInfo = order?.petTypes?.map { Pair(it.imageUrl, it.remark ?: it.nameTh) } ?: emptyList()
    // Build CommonOrderUiState
    val common = CommonOrderUiState(
        orderId = order?.id ?: 0,
        orderCode = order?.orderCode ?: "",
        serviceId = order?.serviceId ?: 0,
        statusBadge = order?.status ?: 0,
        professionalIncome = order?.professionalIncome,
        date = cleaningDate,
        time = order?.timeRange?.split(" ")?.firstOrNull() ?: "",
        remark = order?.remark ?: "-",
        userPlace = order?.userPlace ?: UserPlace(),
        latitude = order?.latitude ?: 0.0,
        longitude = order?.longitude ?: 0.0,
        showCancelCommission = order?.canAcceptDeclineOrder(professionalId) ?: false,
        showReportCancel = order?.canUpdateStatus(professionalId) ?: false,
        canChat = order?.canChat ?: true
    )
    val paid = orderPaymentFailure
    var bottomButton = BottomButtonState.DEFAULT
    // Accept shows only for status 0 with a nonzero paidStatus, a Pending current status and no
    // payment failure. In every other case the button stays DEFAULT.
    if (order != null && order.status == 0 && order.paidStatus != 0) {
        when {
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Pending && paid == null -> {
                bottomButton = BottomButtonState(
                    display = true,
                    enable = order.canAcceptDeclineOrder(professionalId),
                    color = t1_2.b(Color.parseColor("#5FC424")),
                    textColor = r1_2.b.g(),
                    text = ResourceString(R.string.accept),
                    action = ActionType.Accept,
                )
            }
        }
    } else if (order != null && order.status == 1) {
        // Permission decides whether the button is shown. When shown, it is always enabled.
        val canUpdate = order.canUpdateStatus(professionalId)
        bottomButton = when {
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Confirm -> BottomButtonState(
                display = canUpdate,
                enable = true,
                color = t1_2.b(Color.parseColor("#00BCD4")),
                textColor = r1_2.b.g(),
                text = ResourceString(R.string.start_travelling),
                action = ActionType.StartTravelling
            )
            currentOrderStatus?.statusName == SelmeVioOrderStatus.Traveling -> BottomButtonState(
                display = canUpdate,
                enable = true,
                color = t1_2.b(Color.parseColor("#F06E00")),
                textColor = r1_2.b.g(),
                text = ResourceString(R.string.reach_destination),
                action = ActionType.ReachDestination
            )
            currentOrderStatus?.statusName == SelmeVioOrderStatus.ReachDestination -> {
                // The checks run in order, and the first unfinished step wins. A null
                // hasPreCheckInPhotos counts as not done, but a null count is not equal to 0, so a
                // null count skips that step.
                val step = when {
                    hasPreCheckInPhotos != true -> CheckInStep.PreCheckIn
                    preChecklistFormCount == 0 -> CheckInStep.PreChecklist
                    preChecklistPhotoCount == 0 -> CheckInStep.PreUploadPhotos
                    else -> CheckInStep.ReadyToCheckIn
                }
                BottomButtonState(
                    display = canUpdate,
                    enable = true,
                    color = when (step) {
                        CheckInStep.PreCheckIn -> t1_2.b(Color.parseColor("#004BA8"))
                        CheckInStep.PreChecklist -> AppColors.pendingStepColor()
                        CheckInStep.PreUploadPhotos -> AppColors.pendingStepColor()
                        CheckInStep.ReadyToCheckIn -> AppColors.readyStepColor()
                    },
                    textColor = r1_2.b.g(),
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
                val step = when {
                    // As with check-in, a null count is not 0, so a null form or photo count moves
                    // on to the next step.
                    postChecklistFormCount == 0 -> CheckOutStep.PostChecklist
                    postChecklistPhotoCount == 0 -> CheckOutStep.PostUploadPhotos
                    else -> CheckOutStep.ReadyToCheckout
                }
                BottomButtonState(
                    display = canUpdate,
                    enable = true,
                    color = when (step) {
                        CheckOutStep.PostChecklist -> AppColors.pendingStepColor()
                        CheckOutStep.PostUploadPhotos -> AppColors.pendingStepColor()
                        CheckOutStep.ReadyToCheckout -> AppColors.readyStepColor()
                    },
                    textColor = r1_2.b.g(),
                    text = when (step) {
                        CheckOutStep.PostChecklist -> ResourceString(R.string.post_checklist)
                        CheckOutStep.PostUploadPhotos -> ResourceString(R.string.post_upload_photos)
                        CheckOutStep.ReadyToCheckout -> ResourceString(R.string.check_out)
                    },
                    action = when (step) {
                        CheckOutStep.PostChecklist -> ActionType.PostChecklist
                        CheckOutStep.PostUploadPhotos -> ActionType.PostUploadPhotos
                        // Even when ready to check out, a null or non-positive pre-checklist photo
                        // count sends the user back to PreUploadPhotos.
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
        // A modal is built only for status 1. All other orders get DEFAULT.
        order?.status == 1 -> when (currentOrderStatus?.statusName) {
            SelmeVioOrderStatus.Confirm -> ConfirmModalState(
                remark = ResourceString(R.string.modal_confirmed),
                imageRes = R.drawable.ic_confirmed,
                itemState = ListItemState.Empty
            )
            SelmeVioOrderStatus.Traveling -> ConfirmModalState(
                remark = ResourceString(R.string.modal_traveling),
                imageRes = R.drawable.ic_traveling,
                itemState = ListItemState.Basic(
                    icon = R.drawable.ic_traveling,
                    title = ResourceString(R.string.modal_traveling_title),
                    remark = ResourceString(R.string.modal_traveling)
                )
            )
            SelmeVioOrderStatus.ReachDestination -> ConfirmModalState(
                remark = ResourceString(R.string.modal_reach_destination),
                imageRes = R.drawable.ic_reach_destination,
                itemState = ListItemState.Basic(
                    icon = R.drawable.ic_reach_destination,
                    title = ResourceString(R.string.modal_reach_destination_title),
                    remark = ResourceString(R.string.modal_reach_destination)
                )
            )
            SelmeVioOrderStatus.Start -> ConfirmModalState(
                remark = ResourceString(R.string.modal_started),
                imageRes = R.drawable.ic_reach_destination,
                itemState = ListItemState.Basic(
                    icon = R.drawable.ic_started,
                    title = ResourceString(R.string.modal_started_title),
                    remark = ResourceString(R.string.modal_started)
                )
            )
            else -> ConfirmModalState.DEFAULT
        }
        else -> ConfirmModalState.DEFAULT
    }
    // Unknown is the fallback here, and its ordinal also drives the nextStatus lookup below.
    val currentStatus = currentOrderStatus?.statusName ?: SelmeVioOrderStatus.Unknown
    // Map deep cleaning specifics
    val checkInState = CheckInState(
        isPreChecklistFormAvailable = (preChecklistFormCount ?: 0) > 0,
        isPreUploadPhotosAvailable = ((preChecklistFormCount ?: 0) > 0 && (preChecklistPhotoCount ?: 0) > 0) || currentOrderStatus?.statusName == SelmeVioOrderStatus.Start,
        isPostChecklistFormAvailable = (postChecklistFormCount ?: 0) > 0,
        isPostUploadPhotosAvailable = (postChecklistFormCount ?: 0) > 0 && (postChecklistPhotoCount ?: 0) > 0 && (currentOrderStatus?.statusName == SelmeVioOrderStatus.Start || currentOrderStatus?.statusName == SelmeVioOrderStatus.Complete),
        isPreUploadPhotosRequired = (preChecklistPhotoCount ?: 0) <= 0 && currentOrderStatus?.statusName == SelmeVioOrderStatus.Start,
        isPostUploadPhotosRequired = (postChecklistPhotoCount ?: 0) <= 0 && (currentOrderStatus?.statusName == SelmeVioOrderStatus.Start || currentOrderStatus?.statusName == SelmeVioOrderStatus.Complete),
    )
    val selmeVioSpecifics = ServiceSpecifics.SelmeVioSpecifics(
        itemData = deep,
        primarySpecs = primarySpecs,
        secondarySpecs = secondarySpecs,
        petTypes = petInfo,
        historyAreas = deepCleaningAreaPhotos ?: listOf(),
        currentStatus = currentStatus,
        nextStatus = if (order?.status == 2) {
            // For status 2 the last entry of orderStatuses is used instead of indexing by ordinal.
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
    // A missing user or missing counts give empty strings and zeros, not nulls.
    val custState = CustomerUiState(
        user = order?.user,
        name = order?.user?.fullName ?: "",
        pictureUrl = order?.user?.picture,
        orderCount = orderCount ?: 0,
        reviewCount = reviewCount ?: 0,
        tel = order?.user?.tel ?: ""
    )
    return OrderUiState.Success(
        commonOrderState = common,
        bottomButtonState = bottomButton,
        modalState = modal,
        customerState = custState,
        serviceSpecifics = selmeVioSpecifics
    )
}
