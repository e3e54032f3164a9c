/*
 * Gson-mapped history entry tying an order id to its recipient and travel item data.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderServiceRecipientHistoryDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("item_data") val itemData: ItemDataDto? = null,
)
