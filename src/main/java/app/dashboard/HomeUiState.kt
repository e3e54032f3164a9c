/*
 * Holds one immutable snapshot of the dashboard screen state: loading and error flags, profile,
 * line registration, unread-activity response, prebooking count and several lists, each defaulting
 * to false, null, zero or empty.
 */
package app.dashboard

import com.dorrelix.android.mModels.LineRegister
import com.dorrelix.android.mModels.Professional
import com.dorrelix.android.mResponses.ResponseUnreadActivity

data class HomeUiState(
	val isError : Boolean = false,
	val isLoading : Boolean = false,
	val isNewOrderComing : Boolean = false,
	val profile : Professional? = null,
	val lineRegister : LineRegister? = null,
	val unreadActivities : ResponseUnreadActivity? = null,
	val promotions : List<Any> = emptyList(),
	val callOrders : List<Any> = emptyList(),
	val prebookingQty : Int = 0,
	val prebookingList : List<Any> = emptyList(),
	val serviceRequestPins : List<Any> = emptyList()
) {
	companion object {
		/**
		 * One shared instance built purely from the defaults, usable as the initial state.
		 */
		val EMPTY = HomeUiState()
	}
}
