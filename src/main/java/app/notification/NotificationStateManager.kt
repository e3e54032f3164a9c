package app.notification

import com.dorrelix.android.mResponses.ResponseUnreadActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * App-wide notification state shown on the main and home screens: the unread-activity badge and
 * the "new order" banner.
 */
interface NotificationStateManager {

    fun unreadActivityFlow(): StateFlow<ResponseUnreadActivity?>

    fun newOrderComingFlow(): StateFlow<Boolean>

    fun setUnreadActivity(unread: ResponseUnreadActivity?)

    fun setNewOrderComing(isComing: Boolean)

    /**
     * Drops the unread activities and the new-order flag.
     */
    fun clearState()

    fun setStateCleared(isCleared: Boolean)
}
