/*
 * Loads a deep-cleaning checklist form for an order and submits its edited fields, publishing both
 * through one StateFlow. submitChecklist replaces the whole state with Idle, then with Success
 * holding the form built from the response, or with Error. submitFormFields changes only the
 * update flags through updateSuccess, so the copy calls keep the loaded checklistFormState.
 */
package app.order.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import app.checklist.buildForm
import ui.order.screen.FormField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for handling checklist-related operations
 */
class ChecklistViewModel(
    val orderRepository: OrderRepository
) : ViewModel() {

    private val state = MutableStateFlow<ChecklistUiState>(ChecklistUiState.Idle)
    val uiState = state.asStateFlow()

    fun submitChecklist(orderId: Int, isPostCheckIn: Boolean) {
        viewModelScope.launch {
            // Resets to Idle so a reload drops any earlier form or error while the fetch runs.
            state.value = ChecklistUiState.Idle
            // The repository takes the inverse flag: the post-check-in checklist passes false, the
            // pre-check-in one passes true.
            val result = orderRepository.fetchDeepCleaningForm(orderId, !isPostCheckIn)
            if (result.isSuccess) {
                result.getOrThrow().let {
                    state.value = ChecklistUiState.Success(
                        checklistFormState = buildForm(it)
                    )
                }
            } else {
                // A null exception message falls back to the fixed "Unexpected error" text.
                result.exceptionOrNull()?.let {
                    state.value =
                        ChecklistUiState.Error(it.message ?: "Unexpected error")
                }
            }
        }
    }

    fun submitFormFields(orderId: Int, formId: Int, currentFormFields: List<FormField>) {
        viewModelScope.launch {
            // Marks an update as running and clears the previous error and success flag before the
            // network call, so an earlier submit's outcome is not shown while this one runs.
            state.update { current ->
                current.updateSuccess { it.copy(isUpdating = true, updateError = null, isUpdateSuccess = false) }
            }
            val result = orderRepository.submitDeepCleaningForm(orderId, formId, currentFormFields)
            if (result.isSuccess) {
                state.update { current ->
                    current.updateSuccess { it.copy(isUpdating = false, updateError = null, isUpdateSuccess = true) }
                }
            } else {
                result.exceptionOrNull()?.let {
                    state.update { current ->
                        current.updateSuccess {
                            // Stores the exception message, which may be null, as updateError, and
                            // clears both isUpdating and isUpdateSuccess.
                            it.copy(
                                isUpdating = false,
                                updateError = result.exceptionOrNull()?.message,
                                isUpdateSuccess = false
                            )
                        }
                    }
                }
            }
        }
    }

}
