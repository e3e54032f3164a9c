/*
 * Gson model for a photo record tied to an inquiry id; only the image URL is readable, and it may
 * be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PhotoDto(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("user_service_recipient_inquiry_id")
    private val userServiceRecipientInquiryId: Int? = null,
    @SerializedName("image_url")
    private val imageUrl: String? = null
) {
    fun getImageUrl(): String? = imageUrl
}
