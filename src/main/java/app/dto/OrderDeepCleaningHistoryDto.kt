package app.dto

import tl.c_2

/**
 * itemData is a DeepCleaningHistoryItem here, not the ItemDataDto used elsewhere.
 */
data class OrderDeepCleaningHistoryDto(
    @c_2("id") val id: Int? = null,
    @c_2("order_id") val orderId: Int? = null,
    @c_2("item_data") val itemData: DeepCleaningHistoryItem? = null,
)
