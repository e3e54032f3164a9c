/*
 * Gson fills this from a summary response: nullable string lists for tips, cautions and focus
 * points, plus a no-data flag.
 */
package app.income.dto

import com.google.gson.annotations.SerializedName

data class AISummaryDto(
    @SerializedName("tip") val tip: List<String>? = null,
    @SerializedName("caution") val caution: List<String>? = null,
    @SerializedName("focus_point") val focusPoint: List<String>? = null,
    @SerializedName("no_data") val noData: Boolean? = null,
)
