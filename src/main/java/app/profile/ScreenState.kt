package app.profile

/**
 * Three fixed singletons, so a `when` over them can be exhaustive without an else.
 */
sealed class ScreenState {
    object Primary : ScreenState()
    object Secondary : ScreenState()
    object Tertiary : ScreenState()
}
