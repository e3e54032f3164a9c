/*
 * Holds one care inquiry for a service recipient, as read from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * It links to the recipient by id and gives photos, a medical condition, and a self-care level as
 * both an object and an id.
 */
data class UserServiceRecipientInquiryDto(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("photos")
    val photos: List<PhotoDto>? = null,

    @SerializedName("self_care_level")
    val selfCareLevel: SelfCareLevelDto? = null,

    @SerializedName("medical_condition")
    val medicalCondition: String? = null,

    @SerializedName("self_care_level_id")
    val selfCareLevelId: Int? = null,

    @SerializedName("user_service_recipient_id")
    val userServiceRecipientId: Int? = null
)
