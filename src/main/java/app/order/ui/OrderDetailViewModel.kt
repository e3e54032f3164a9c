/*
 * Uploads pre-check-in photos for an order and exposes the outcome as a UiState flow. Each call
 * launches in viewModelScope, sets LoadingState, then ends in SuccessState or Error from the
 * repository's Result.
 */
package app.order.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import app.answer.ServiceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderDetailViewModel(
    private val orderRepository: OrderRepository,
) : ViewModel() {

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    fun updateOrderStatus(orderId: Int, selfieUri: Uri?, equipmentUri: Uri?, serviceType: ServiceType) {
        viewModelScope.launch {
            // Set before the upload starts, so observers see loading for its whole duration.
            mutableState.update { UiState.LoadingState }

            orderRepository.uploadPreCheckInPhotos(
                orderId = orderId,
                selfieUri = selfieUri,
                equipmentUri = equipmentUri,
                isEquipmentOptional = equipmentUri == null,
                serviceType = serviceType
            ).fold(
                onSuccess = { mutableState.update { UiState.SuccessState } },
                onFailure = { error -> mutableState.update { UiState.Error(error) } }
            )
        }
    }
}
