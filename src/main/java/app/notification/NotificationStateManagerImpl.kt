/*
 * Keeps each piece of notification state in its own MutableStateFlow and hands out read-only
 * views, so screens collect while only the setters write.
 */
package app.notification

import com.dorrelix.android.mResponses.ResponseUnreadActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * In-memory notification state, one instance for the whole app.
 */
class NotificationStateManagerImpl : NotificationStateManager {

    private val unreadActivity = MutableStateFlow<ResponseUnreadActivity?>(null)
    private val newOrderComing = MutableStateFlow(false)

    /**
     * True from a clearState until a new order arrives.
     */
    private val stateCleared = MutableStateFlow(false)

    override fun unreadActivityFlow(): StateFlow<ResponseUnreadActivity?> = unreadActivity.asStateFlow()

    override fun newOrderComingFlow(): StateFlow<Boolean> = newOrderComing.asStateFlow()

    override fun setUnreadActivity(unread: ResponseUnreadActivity?) {
        unreadActivity.value = unread
    }

    override fun setNewOrderComing(isComing: Boolean) {
        // A new order resets the cleared marker; setting false leaves it as it was.
        if (isComing) stateCleared.value = false
        newOrderComing.value = isComing
    }

    /**
     * The cleared marker is not touched here; callers set it separately through setStateCleared.
     */
    override fun clearState() {
        unreadActivity.value = null
        newOrderComing.value = false
    }

    override fun setStateCleared(isCleared: Boolean) {
        stateCleared.value = isCleared
    }
}
