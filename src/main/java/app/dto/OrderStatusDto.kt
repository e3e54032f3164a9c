package app.dto

import app.order.OrderStatus
import tl.c_2

/**
 * statusName defaults to OrderStatus.Unknown, so it is never null, unlike the other fields.
 */
data class OrderStatusDto(
    @c_2("id")
    val id: Int? = null,
    @c_2("pivot")
    val pivot: OrderStatusPivot? = null,
    @c_2("config")
    val config: OrderStatusConfig? = null,
    @c_2("name_en")
    val nameEn: String? = null,
    @c_2("name_th")
    val nameTh: String? = null,
    @c_2("status_name")
    val statusName: OrderStatus = OrderStatus.Unknown,
    @c_2("activity_type_id")
    val activityTypeId: Int? = null,
)
