/*
 * Four states an upload passes through, starting at IdleState.
 */
package app.order.ui

sealed interface UiState {

    object IdleState : UiState

    object LoadingState : UiState

    object SuccessState : UiState

    data class Error(private val error: Throwable) : UiState
}
