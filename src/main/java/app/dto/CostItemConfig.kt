/*
 * Gson model for a cost item's Thai and English names and remarks; it declares no getters, so
 * values surface only through data-class methods.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CostItemConfig(
    @SerializedName("remark_en")
    private val remarkEn: String? = null,
    @SerializedName("remark_th")
    private val remarkTh: String? = null,
    @SerializedName("cost_name_th")
    private val costNameTh: String? = null,
    @SerializedName("cost_name_en")
    private val costNameEn: String? = null
)
