/*
 * Describes one travel method: id, type, destination items, English and Thai names, an image URL
 * and order statuses.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The lists stay null, not empty, when the JSON omits them.
 */
data class TravelMethodDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("items") val items: List<DestinationDto>? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("order_statuses") val orderStatuses: List<OrderStatusDto>? = null
)
