package app.dto

import tl.c_2

/**
 * Same id/orderId/itemData shape as the deep cleaning history, but holding ItemDataDto.
 */
data class OrderServiceRecipientHistoryDto(
    @c_2("id") val id: Int? = null,
    @c_2("order_id") val orderId: Int? = null,
    @c_2("item_data") val itemData: ItemDataDto? = null,
)
