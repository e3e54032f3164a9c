/*
 * Navigation route identifying an order; orderId is required, with no default.
 */
package app.order.detail

import kotlinx.serialization.Serializable

@Serializable
data class NewOrderDetailRoute(
    val orderId: Int
)
