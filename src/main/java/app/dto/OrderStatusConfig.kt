/*
 * Carries the pair of image URLs for a status's active and inactive states, read from snake_case
 * JSON keys; either URL may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OrderStatusConfig(
    @SerializedName("active_image_url")
    val activeImageUrl: String? = null,
    @SerializedName("inactive_image_url")
    val inactiveImageUrl: String? = null
)
