/*
 * One photo type from the JSON response: an id, Thai and English names, an image URL, and the deep
 * cleaning photos under it, which hasPhotos inspects.
 */
package app.selmevio

import app.model.DeepCleaningPhoto
import com.google.gson.annotations.SerializedName

data class SelmeVioPhotoTypeDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name_th")
    val nameTh: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("order_deep_cleaning_photos")
    val photos: List<DeepCleaningPhoto>? = null,
)
