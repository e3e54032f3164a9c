/*
 * Gson-mapped history entry linking an order id to one deep-cleaning item data record.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderDeepCleaningHistoryDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("item_data") val itemData: DeepCleaningHistoryItemDto? = null,
)
