package app.dto

import tl.c_2

/**
 * All four text fields default to null, and none has a getter.
 */
data class CostItemConfig(
    @c_2("remark_en")
    private val remarkEn: String? = null,
    @c_2("remark_th")
    private val remarkTh: String? = null,
    @c_2("cost_name_th")
    private val costNameTh: String? = null,
    @c_2("cost_name_en")
    private val costNameEn: String? = null
)
