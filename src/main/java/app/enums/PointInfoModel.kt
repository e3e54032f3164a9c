/*
 * Immutable value for one point entry; only point, pointType and useStatus must be supplied.
 */
package app.enums

data class PointInfoModel(
    val dateTimeStr: String? = "",
    val point: Int,
    val pointType: String,
    val useStatus: String,
    val name: String? = "",
    val imgUrl: String? = "",
    val thumbnailUrl: String? = "",
)
