package app.profile

import app.income.dto.IncomeResponseDto

/**
 * Income of the selected period: Default while it loads, then Loaded or Failed.
 */
sealed class UiState {
    object Default : UiState()
    data class Loaded(val data: IncomeResponseDto) : UiState()
    data class Failed(val message: String) : UiState()
}
