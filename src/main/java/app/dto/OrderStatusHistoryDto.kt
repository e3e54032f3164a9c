package app.dto

import tl.c_2

/**
 * Coordinates are nullable, so a history entry may carry no location.
 */
data class OrderStatusHistoryDto(
    @c_2("id")
    val id: Int? = null,
    @c_2("order_id")
    val orderId: Int? = null,
    @c_2("order_status_id")
    val orderStatusId: Int? = null,
    @c_2("latitude")
    val latitude: Double? = null,
    @c_2("longitude")
    val longitude: Double? = null,
    @c_2("order_status")
    val orderStatus: OrderStatusDto? = null,
)
