/*
 * Holds one order's detail in a state flow and reloads it after each accept or reject. The order
 * id read from SavedStateHandle starts the first load. Accept and reject set the updating flag,
 * call the repository, and on success reload with updating kept true. On failure they store the
 * error in the state until clearError clears it.
 */
package app.order.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.order.components.DestinationBox

class OrderViewModel(
    private val orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * With no saved "orderId" this stays -1, and init then skips the first load.
     */
    private val orderId = savedStateHandle.get<Int>("orderId") ?: -1
    private val mutableState = MutableStateFlow(OrderDetailState.EMPTY)
    val uiState = mutableState.asStateFlow()
    private val events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()
    init {
        if (orderId != -1) loadCompanionDetail(orderId)
    }

    fun acceptOrder(orderId: Int) {
        viewModelScope.launch {
            // Set before the request so the screen shows the update in progress; the failure
            // branch or the reload resets it.
            mutableState.update { it.copy(updating = true) }
            orderRepository.confirmAcceptOrder(orderId)
                .onFailure { error ->
                    mutableState.update { it.copy(updating = false, error = error) }
                }.onSuccess {
                    // Passing true keeps isLoading false and updating true until the fresh detail
                    // arrives.
                    loadCompanionDetail(orderId, true)
                }
        }
    }

    fun clearError() {
        mutableState.update { it.copy(error = null) }
    }

    fun loadCompanionDetail(orderId: Int, updating: Boolean = false) {
        viewModelScope.launch {
            // Exactly one flag is set here: a first load sets isLoading, and a reload after an
            // action sets updating.
            mutableState.update { it.copy(isLoading = !updating,updating = updating) }

            val result = orderRepository.getMedicalCompanionDetail(orderId)
            val error = result.exceptionOrNull()
            if(error != null) {
                mutableState.update { it.copy(isLoading = false, updating = false, error = error) }
                return@launch
            }
            // Reached only when the result carries no exception.
            val data = result.getOrNull()!!
            val itemData = data.order?.orderServiceRecipientHistory?.itemData
            val places = itemData?.travelData?.userPlaces
            val travelMethod = itemData?.travelData?.travelMethod
            // Pairs each travel-method item with the place at the same index. For example, 3 items
            // and 2 places give a third pair whose place is null. With no travel method the list
            // is empty.
            val destinations = travelMethod?.items?.mapIndexed { index, item -> item to places?.getOrNull(index) } ?: emptyList()
            mutableState.update {
                it.copy(
                    isLoading = false,
                    updating = false,
                    activeId = orderRepository.getProfessionalId(),
                    nextStatus = data.nextOrderStatus,
                    data = data.order,
                    hasPreCheckInPhotos = data.hasPreCheckInPhotos == true,
                    orderCount = data.orderCount ?: 0,
                    reviewCount = data.reviewCount ?: 0,
                    destinationBoxModel = DestinationBox(
                        travelMethod?.id ?: -1,
                        travelMethod?.type ?: "",
                        travelMethod?.imageUrl,
                        travelMethod?.nameTh,
                        travelMethod?.nameEn,
                        destinations
                    ),
                    professionalTip = data.professionalTip
                )
            }
        }
    }

    fun rejectOrder(orderId: Int) {
        viewModelScope.launch {
            mutableState.update { it.copy(updating = true) }
            // Read after the update above. The status id comes from nextStatus, or -1 when there
            // is none.
            val reasonId = mutableState.value.nextStatus?.id ?: -1
            orderRepository.updateOrderStatusWithLocation(orderId, reasonId)
                .onFailure { error ->
                    mutableState.update { it.copy(updating = false, error = error) }
                }.onSuccess {
                    // Reloads the same way as after acceptOrder.
                    loadCompanionDetail(orderId, true)
                }
        }
    }
}
