package app.dto

import tl.c_2

/**
 * Every field has a default, so the config can be built with no arguments.
 */
data class OrderStatusConfig(
    @c_2("active_image_url")
    val activeImageUrl: String? = null,
    @c_2("inactive_image_url")
    val inactiveImageUrl: String? = null
)
