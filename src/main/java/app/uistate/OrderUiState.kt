/*
 * Models an order screen as loading, idle, success or error, where only Success carries data.
 * Success combines a refresh flag with the shared order, bottom button, confirmation dialog,
 * customer and service-specific sub-states.
 */
package app.uistate

sealed interface OrderUiState {
    object Loading : OrderUiState
    object Idle : OrderUiState

    data class Success(
        val isRefreshing: Boolean = false,
        val commonOrderUiState: CommonOrderUiState = CommonOrderUiState.Default,
        val bottomButtonState: BottomButtonState = BottomButtonState.Default,
        val confirmModalState: ConfirmModalState = ConfirmModalState.Default,
        val customer: CustomerUiState,
        val serviceSpecifics: ServiceSpecifics,
    ) : OrderUiState {
        companion object {
            /**
             * Customer and service specifics have no defaults, so this fills them with their own
             * empty defaults, which makes the starting specifics the SelmeVio kind.
             */
            val Default = Success(
                isRefreshing = false,
                customer = CustomerUiState.Default,
                serviceSpecifics = ServiceSpecifics.SelmeVioSpecifics.Default,
            )
        }
    }

    /**
     * Carries only a message, so any earlier Success data is lost when this state replaces it.
     */
    data class Error(val message: String) : OrderUiState
}
