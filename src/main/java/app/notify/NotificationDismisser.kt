package app.notify

/**
 * Clears the notification state when a push asks for it.
 */
interface NotificationDismisser {
    fun dismiss()
}
