/*
 * Models checklist screen states: Idle before data arrives, Error for a failed load, and Success
 * carrying the built form plus submission progress flags.
 */
package app.order.ui

import app.checklist.ChecklistFormState

sealed interface ChecklistUiState {
    object Idle : ChecklistUiState
    data class Success(
        val isUpdating: Boolean = false,
        val updateError: String? = null,
        val isUpdateSuccess: Boolean = false,
        val checklistFormState: ChecklistFormState = ChecklistFormState.empty()
    ) : ChecklistUiState

    data class Error(val errorMessage: String) : ChecklistUiState
}
