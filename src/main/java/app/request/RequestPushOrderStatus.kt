package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a medical-companion status push: the next status and where the professional is.
 */
data class RequestPushOrderStatus(
    @SerializedName("order_status_id") val orderStatusId: Int,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
