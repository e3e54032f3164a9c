/*
 * Requests an AI-written customer summary for an order from OrderRepository and exposes the
 * outcome as LiveData. Each load first sets Idle, then replaces it with Success or Error. The null
 * initial value means no load has run yet.
 */
package app.order.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AiSummaryViewModel(
    private val orderRepository: OrderRepository
) : ViewModel() {

    private val summaryState = MutableStateFlow<AiSummaryState?>(null)
    val summaryLiveData = summaryState.asLiveData()

    fun loadAiSummary(orderId: Int) {
        viewModelScope.launch {
            summaryState.value = AiSummaryState.Idle
            val result = orderRepository.generateCustomerAISummary(orderId)
            if (result.isSuccess) {
                val dto = result.getOrNull()
                // A successful result with no dto, user or aiSummary leaves the state at Idle.
                dto?.user?.aiSummary?.let {
                    summaryState.value = AiSummaryState.Success(it)
                }
            } else {
                summaryState.value =
                    AiSummaryState.Error(result.exceptionOrNull()?.message ?: "Unexpected Error")
            }
        }
    }

}
