package app.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a deep-cleaning status push: the status goes in the path, the location here.
 */
data class RequestPushOrderStatusV2(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
