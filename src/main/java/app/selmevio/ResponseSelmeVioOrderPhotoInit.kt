/*
 * Gson-mapped response with error and success flags and the photo types, each carrying its photos;
 * every field is nullable.
 */
package app.selmevio

import com.google.gson.annotations.SerializedName

data class ResponseSelmeVioOrderPhotoInit(
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("photo_types")
    val photoTypes: List<SelmeVioPhotoTypeDto>? = null,
)
