package app.notify

import notifications.NotificationStateManager

class NotificationDismisserImpl(
    private val notificationStateManager: NotificationStateManager
) : NotificationDismisser {

    /**
     * This class keeps no state; dismissal is handled entirely by the state manager.
     */
    override fun dismiss() {
        notificationStateManager.clear()
    }
}
