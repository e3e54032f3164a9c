package app.dto

import tl.c_2

/**
 * All fields default to null, and only imageUrl is readable, which may be null.
 */
data class PhotoDto(
    @c_2("id")
    private val id: Int? = null,
    @c_2("user_service_recipient_inquiry_id")
    private val userServiceRecipientInquiryId: Int? = null,
    @c_2("image_url")
    private val imageUrl: String? = null
) {
    fun getImageUrl(): String? = imageUrl
}
