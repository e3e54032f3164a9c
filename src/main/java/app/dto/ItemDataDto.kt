package app.dto

import tl.c_2

/**
 * Each of the three parts is optional and may be null independently.
 */
data class ItemDataDto(
    @c_2("travel_data") val travelData: TravelDataDto? = null,
    @c_2("user_service_recipient") val userServiceRecipient: UserServiceRecipient? = null,
    @c_2("user_service_recipient_inquiry") val userServiceRecipientInquiry: UserServiceRecipientInquiry? = null,
)
