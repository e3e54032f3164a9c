package app.order.ui

import app.income.dto.AiSummaryDto

/**
 * Sealed, so a when over the states needs no else branch. Idle holds no summary yet.
 */
sealed class AiSummaryState {
    object Idle : AiSummaryState()
    data class Success(val aiSummaryDto: AiSummaryDto) : AiSummaryState()
    data class Error(val message: String) : AiSummaryState()
}
