/*
 * Describes one order status read through Gson: id, config, English and Thai names, and a
 * status_name enum.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing status_name leaves statusName as Unknown.
 */
data class SelmeVioOrderStatusDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("config") val config: OrderStatusConfig? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("status_name")  val statusName: SelmeVioOrderStatus = SelmeVioOrderStatus.Unknown,
)
