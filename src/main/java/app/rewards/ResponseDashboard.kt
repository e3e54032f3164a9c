/*
 * Holds one Gson-decoded dashboard reply: an error flag and message next to the professional,
 * call-order, promotion, pre-booking, line-register and service-request-pin payloads, plus
 * counters for new orders, inboxes and activities. Each property maps one JSON key through its
 * SerializedName and may be null.
 */
package app.rewards

import com.dorrelix.android.mModels.LineRegister
import com.dorrelix.android.mModels.Order
import com.dorrelix.android.mModels.PreBooking
import com.dorrelix.android.mModels.Professional
import com.dorrelix.android.mModels.Promotion
import com.dorrelix.android.mModels.ServiceRequestPin
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so on the JVM the class also gets a no-argument constructor,
 * and a key absent from the JSON leaves its property null. The pre-booking quantity arrives under
 * its own key and is not computed from the size of the pre-booking list.
 */
data class ResponseDashboard(
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("professional")
    val professional: Professional? = null,
    @SerializedName("call_orders")
    val callOrders: List<Order>? = null,
    @SerializedName("promotions")
    val promotions: List<Promotion>? = null,
    @SerializedName("pre_booking_qty")
    val preBookingQuantity: Int? = null,
    @SerializedName("pre_bookings")
    val prebookingList: List<PreBooking>? = null,
    @SerializedName("count_new_orders")
    val countNewOrders: Int? = null,
    @SerializedName("count_new_inboxes")
    val countNewInboxes: Int? = null,
    @SerializedName("count_new_activities")
    val countNewActivities: Int? = null,
    @SerializedName("line_register")
    val lineRegister: LineRegister? = null,
    @SerializedName("service_request_pins")
    val serviceRequestPins: List<ServiceRequestPin>? = null,
)
