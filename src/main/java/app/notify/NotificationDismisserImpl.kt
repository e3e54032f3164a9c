/*
 * Implements NotificationDismisser so that each dismiss call clears the injected
 * NotificationStateManager's state.
 */
package app.notify

import app.notification.NotificationStateManager

class NotificationDismisserImpl(
    private val notificationStateManager: NotificationStateManager
) : NotificationDismisser {

    override fun dismiss() {
        notificationStateManager.clearState()
    }
}
