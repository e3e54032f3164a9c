/*
 * Describes one order status as it arrives in JSON: its id, pivot and config objects, English and
 * Thai names, and an activity type id. Every field is nullable except statusName, which defaults
 * to OrderStatus.Unknown.
 */
package app.dto

import app.order.OrderStatus
import com.google.gson.annotations.SerializedName

data class OrderStatusDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("pivot")
    val pivot: OrderStatusPivot? = null,
    @SerializedName("config")
    val config: OrderStatusConfig? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("name_th")
    val nameTh: String? = null,
    @SerializedName("status_name")
    val statusName: OrderStatus = OrderStatus.Unknown,
    @SerializedName("activity_type_id")
    val activityTypeId: Int? = null,
)
