package app.income.dto

import tl.c_2

/**
 * All fields default to null, so absent keys stay null.
 */
data class AISummaryDto(
    @c_2("tip") val tip: List<String>? = null,
    @c_2("caution") val caution: List<String>? = null,
    @c_2("focus_point") val focusPoint: List<String>? = null,
    @c_2("no_data") val noData: Boolean? = null,
)
