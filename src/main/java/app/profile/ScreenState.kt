package app.profile

/**
 * Three fixed singletons, so a `when` over them can be exhaustive without an else.
 * Logout emits Tertiary before the request, then Secondary on success or Primary on failure.
 */
sealed class ScreenState {
    object Primary : ScreenState()
    object Secondary : ScreenState()
    object Tertiary : ScreenState()
}
