package app.model

import com.google.gson.annotations.SerializedName

/**
 * A photo uploaded for a deep-cleaning order.
 */
data class DeepCleaningPhoto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
)
