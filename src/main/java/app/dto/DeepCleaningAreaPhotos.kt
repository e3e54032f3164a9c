package app.dto

import app.model.DeepCleaningPhoto
import com.google.gson.annotations.SerializedName

/**
 * Represents a deep cleaning area with its photos
 */
data class DeepCleaningAreaPhotos(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_th") val nameTh: String? = null,
    @SerializedName("photos") val photos: List<DeepCleaningPhoto> = emptyList()
)
