/*
 * Narrows a ChecklistUiState to Success, giving null or the unchanged state otherwise.
 */
package app.order.ui

fun ChecklistUiState.asSuccessState(): ChecklistUiState.Success? = this as? ChecklistUiState.Success

inline fun ChecklistUiState.updateSuccess(
    crossinline transform: (ChecklistUiState.Success) -> ChecklistUiState,
): ChecklistUiState = (this as? ChecklistUiState.Success)?.let { transform(it) } ?: this
