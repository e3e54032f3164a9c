/*
 * Records one entry in an order's status history: which order and status it refers to, an optional
 * latitude and longitude, and the nested status details.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderStatusHistoryDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("order_status_id")
    val orderStatusId: Int? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("order_status")
    val orderStatus: OrderStatusDto? = null,
)
