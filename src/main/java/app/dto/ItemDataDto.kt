/*
 * Gson-mapped wrapper grouping travel data, a service recipient and a recipient inquiry, where any
 * of the three may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ItemDataDto(
    @SerializedName("travel_data") val travelData: TravelDataDto? = null,
    @SerializedName("user_service_recipient") val userServiceRecipient: UserServiceRecipientDto? = null,
    @SerializedName("user_service_recipient_inquiry") val userServiceRecipientInquiry: UserServiceRecipientInquiryDto? = null,
)
