/*
 * Gson model linking an order status id to a travel method id, with no getters.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderStatusPivot(
    @SerializedName("order_status_id")
    private val orderStatusId: Int? = null,
    @SerializedName("travel_method_id")
    private val travelMethodId: Int? = null
)
