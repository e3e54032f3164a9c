/*
 * The states an AI summary screen can be in: idle, success or error.
 */
package app.order.ui

import app.income.dto.AISummaryDto

sealed class AiSummaryState {
    object Idle : AiSummaryState()
    data class Success(val aiSummaryDto: AISummaryDto) : AiSummaryState()
    data class Error(val message: String) : AiSummaryState()
}
