package app.profile

/**
 * Logout emits Tertiary before the request, then Secondary on success or Primary on failure.
 */
sealed class ScreenState {
    object Primary : app.profile.ScreenState()
    object Secondary : app.profile.ScreenState()
    object Tertiary : app.profile.ScreenState()
}
