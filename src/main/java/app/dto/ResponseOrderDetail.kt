/*
 * Maps an order-detail JSON reply through Gson: the order, its next status, counts, a pre-check-in
 * photo flag and a ProfessionalTip.
 */
package app.dto

import com.dorrelix.android.mModels.ProfessionalTip
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing "error" key leaves false, but an explicit JSON null
 * still yields null.
 */
data class ResponseOrderDetail(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("next_order_status")
    val nextOrderStatus: OrderStatusDto? = null,
    @SerializedName("order")
    val order: MedicalOrderDto? = null,
    @SerializedName("has_pre_checkin_photos")
    val hasPreCheckInPhotos: Boolean? = null,
    @SerializedName("order_count")
    val orderCount: Int? = null,
    @SerializedName("review_count")
    val reviewCount: Int? = null,
    @SerializedName("professional_tip")
    val professionalTip: ProfessionalTip? = null
)
