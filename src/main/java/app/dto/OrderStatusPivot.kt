package app.dto

import tl.c_2

/**
 * Both ids default to null when a value is absent, and neither has a getter.
 */
data class OrderStatusPivot(
    @c_2("order_status_id")
    private val orderStatusId: Int? = null,
    @c_2("travel_method_id")
    private val travelMethodId: Int? = null
)
