package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * Points that expire together; points arrives as a string and expiredAt as the raw date string.
 */
data class PointExpiryDto(
    @SerializedName("points") val points: String? = null,
    @SerializedName("expired_at") val expiredAt: String? = null,
)
