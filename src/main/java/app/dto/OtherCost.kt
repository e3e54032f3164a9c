package app.dto

import tl.c_2

/**
 * Only item is readable from outside; cost stays private.
 */
data class OtherCost(
    @c_2("item")
    private val item: OtherCostItem? = null,
    @c_2("cost")
    private val cost: Double? = null
) {
    fun getItem(): OtherCostItem? = item
}
