package app.ui.components

/**
 * Represents the state of a permission.
 */
public sealed class PermissionState {
    /**
     * Denied and PermanentlyDenied are separate states, so callers can tell them apart.
     */
    data object Granted : PermissionState()

    data object Denied : PermissionState()

    data object PermanentlyDenied : PermissionState()

    data object Unknown : PermissionState()
}
