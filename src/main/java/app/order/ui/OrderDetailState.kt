/*
 * Holds an immutable snapshot of the order detail screen and derives flags and a trip stage from
 * the order data. The stage comes from the numeric order status, refined by pre-check-in photos
 * and the first status-history entry.
 */
package app.order.ui

import com.dorrelix.android.mModels.ProfessionalTip
import ui.order.components.DestinationBox
import app.dto.MedicalOrderDto
import app.dto.OrderStatusDto
import java.util.Locale

data class OrderDetailState(
    val isLoading: Boolean = false,
    val updating: Boolean = false,
    val error: Throwable? = null,
    val activeId: Int = -1,
    val nextStatus: OrderStatusDto? = null,
    val data: MedicalOrderDto? = null,
    val hasPreCheckInPhotos: Boolean = false,
    val orderCount: Int = 0,
    val reviewCount: Int = 0,
    val destinationBoxModel: DestinationBox? = null,
    val professionalTip: ProfessionalTip? = null,
) {
    /**
     * True only for status code 1, the same code that tripStage treats as an active trip.
     */
    val isInProgress: Boolean get() = data?.status == 1
    /**
     * Any null along the travel-method chain yields false, and the type is lowercased first, so
     * "Meeting" also matches.
     */
    val isMeetingService: Boolean
        get() = data?.orderServiceRecipientHistory
            ?.itemData
            ?.travelData
            ?.travelMethod
            ?.type
            ?.lowercase(Locale.ROOT) == "meeting"

    /**
     * A meeting at the place needs no trip there, so the pre-check-in takes only the selfie.
     */
    val onlySelfieCheckIn: Boolean get() = isMeetingService

    val tripStage: OrderStatus
        get() {
            // Only the first history entry is read; a null or empty history leaves this null, so
            // status 1 falls through to ACCEPTED.
            val orderStatus = data?.orderStatusHistory?.firstOrNull()?.orderStatus?.statusName
            return when (data?.status) {
                0 -> OrderStatus.PENDING
                1 -> when {
                    // Photos take priority over history, e.g. status 1 with photos and a
                    // ReachHospital entry still gives PRE_CHECK_IN.
                    hasPreCheckInPhotos -> OrderStatus.PRE_CHECK_IN
                    orderStatus == app.order.OrderStatus.StartTraveling -> OrderStatus.START_TRAVELLING
                    orderStatus == app.order.OrderStatus.ReachHospital -> OrderStatus.REACH_DESTINATION
                    orderStatus == app.order.OrderStatus.MeetDoctor -> OrderStatus.RECEIVE_SERVICE
                    orderStatus == app.order.OrderStatus.OnTheWayBack -> OrderStatus.ON_THE_WAY_BACK
                    orderStatus == app.order.OrderStatus.Complete -> OrderStatus.COMPLETED
                    else -> OrderStatus.ACCEPTED
                }
                2 -> OrderStatus.FINISHED
                else -> OrderStatus.UNKNOWN
            }
        }

    companion object {
        /**
         * No order data, so tripStage reads UNKNOWN and both flags are false.
         */
        val EMPTY = OrderDetailState()
    }
}
