/*
 * Maps a Gson-parsed order-detail reply: the Order, the current status plus the full status list,
 * area photos, any payment failure, checklist form and photo counts, and a chat flag.
 */
package app.dto

import com.dorrelix.android.mModels.Order
import com.dorrelix.android.mModels.OrderPaymentFailure
import com.dorrelix.android.mModels.ProfessionalTip
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave areaPhotos and orderStatuses as empty lists,
 * while an explicit JSON null turns them to null. The pre and post counts are nullable Ints, so a
 * missing count reads as null, not zero.
 */
data class ResponseSelmeVioOrderDetail(
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("order")
    val order: Order? = null,
    @SerializedName("order_count")
    val orderCount: Int? = null,
    @SerializedName("review_count")
    val reviewCount: Int? = null,
    @SerializedName("professional_tip")
    val professionalTip: ProfessionalTip? = null,
    @SerializedName("deep_cleaning_area_photos")
    val areaPhotos: List<DeepCleaningAreaPhotos>? = listOf(),
    @SerializedName("current_order_status")
    val currentOrderStatus: SelmeVioOrderStatusDto? = null,
    @SerializedName("order_statuses")
    val orderStatuses: List<SelmeVioOrderStatusDto>? = listOf(),
    @SerializedName("order_payment_failure")
    val orderPaymentFailure: OrderPaymentFailure? = null,
    @SerializedName("pre_checklist_form_count")
    val preChecklistFormCount: Int? = null,
    @SerializedName("post_checklist_form_count")
    val postChecklistFormCount: Int? = null,
    @SerializedName("pre_checklist_photo_count")
    val preChecklistPhotoCount: Int? = null,
    @SerializedName("post_checklist_photo_count")
    val postChecklistPhotoCount: Int? = null,
    @SerializedName("has_pre_checkin_photos")
    val hasPreCheckInPhotos: Boolean? = null,
    @SerializedName("can_chat")
    val canChat: Boolean? = null,

    )
