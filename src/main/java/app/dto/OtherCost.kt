/*
 * Gson model pairing a cost item with a numeric cost; only the item is exposed.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OtherCost(
    @SerializedName("item")
    private val item: OtherCostItem? = null,
    @SerializedName("cost")
    private val cost: Double? = null
) {
    fun getItem(): OtherCostItem? = item
}
