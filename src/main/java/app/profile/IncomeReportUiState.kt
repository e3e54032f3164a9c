package app.profile

/**
 * The income report screen: Loading until the periods arrive, then Success or Error.
 */
sealed class IncomeReportUiState {
    object Loading : IncomeReportUiState()
    data class Success(val data: IncomeReportModel) : IncomeReportUiState()
    data class Error(val message: String) : IncomeReportUiState()
}
