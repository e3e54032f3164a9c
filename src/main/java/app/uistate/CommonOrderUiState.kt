/*
 * Carries an order's display data for the UI, such as identifiers, status, income, schedule, place
 * and coordinates, plus flags for allowed actions.
 */
package app.uistate

import com.dorrelix.android.mModels.UserPlace
import java.time.LocalDateTime

data class CommonOrderUiState(
    val orderId: Int = 0,
    val orderCode: String = "",
    val serviceId: Int = 0,
    val status: Int = 0,
    val income: Double? = 0.0,
    val serviceDateTime: LocalDateTime = LocalDateTime.now(),
    val duration: String = "",
    val remark: String = "",
    val userPlace: UserPlace = UserPlace(),
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val nextOrderStatusAction: ActionType = ActionType.None,
    val canAcceptDeclineOrder: Boolean = false,
    val canUpdateAction: Boolean = false,
    val canChat: Boolean = false,
) {
    companion object {
        /**
         * Created once when the companion initialises, so its serviceDateTime stays fixed at that
         * moment.
         */
        val Default = CommonOrderUiState()
    }
}
