package app.notify

/**
 * Clears the app's pending notification state.
 */
interface NotificationDismisser {
    fun dismiss()
}
