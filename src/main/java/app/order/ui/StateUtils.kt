package app.order.ui

/**
 * Returns null for every state other than Success.
 */
fun DataState.asSuccess(): DataState.Success? = this as? DataState.Success

inline fun DataState.mapSuccess(
    crossinline transform: (DataState) -> DataState,
): DataState = (this as? DataState.Success)?.let { transform(this) } ?: this
