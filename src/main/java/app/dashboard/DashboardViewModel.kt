/*
 * Holds the dashboard screen state in two StateFlows, exposed to the UI as LiveData. Each load
 * method launches a coroutine in viewModelScope, calls a repository and merges the result into the
 * state. The constructor also starts collectors that copy notification values into the same state.
 * refresh reloads the dashboard, and a dashboard load always ends by reloading the first page of
 * new orders.
 */
package app.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import app.repository.RewardDashboardService
import com.dorrelix.android.mResponses.ResponseOrder
import app.notification.NotificationStateManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val dashboardRepository: RewardDashboardService,
    private val orderRepository: OrderRepository,
    private val notificationStateManager: NotificationStateManager,
) : ViewModel() {

    /**
     * Every writer goes through update with copy, so each call replaces only the fields it names.
     * For example, loadOrders changes callOrders and leaves isLoading and isError as they are.
     */
    private val _uiState = MutableStateFlow(HomeUiState.EMPTY)
    val uiState = _uiState.asLiveData()

    /**
     * Holds the latest order page apart from the main state. It stays null until the first
     * successful loadOrder.
     */
    private val _orderState = MutableStateFlow<ResponseOrder?>(null)
    val orderState = _orderState.asLiveData()

    init {
        // observeFlows starts a new pair of collectors each time it runs, so it is called once
        // here for each instance.
        observeFlows()
    }

    fun loadOrders() {
        viewModelScope.launch {
            // Only success changes state, and a null response becomes an empty list. On failure
            // callOrders, isLoading and isError keep their values.
            orderRepository.fetchCallOrders()
                .onSuccess { response ->
                    _uiState.update { it.copy(callOrders = response?.orders ?: emptyList()) }
                }
        }
    }

    fun loadOrder(page: Int, orderFilterId: Int?) {
        viewModelScope.launch {
            // A failed request keeps the previously loaded page. New orders come soonest first.
            orderRepository.fetchOrders(
                page = page,
                sortBy = "cleaning_date",
                sortOrder = "ASC",
                orderFilterId = orderFilterId,
            )
                .onSuccess { response ->
                    _orderState.update { response }
                }
        }
    }

    fun loadPreBookings() {
        viewModelScope.launch {
            // Set before the request so the UI can show progress. Both outcome branches reset it
            // to false.
            _uiState.update { it.copy(isLoading = true) }

            orderRepository.fetchPreBookings(page = 0, limit = 20)
                .onSuccess { response ->
                    _uiState.update { state ->
                        state.copy(
                            isError = false,
                            isLoading = false,
                            prebookingQty = response?.preBookingQty ?: 0,
                            prebookingList = response?.preBookings ?: emptyList(),
                        )
                    }
                }
                .onFailure { failure ->
                    failure.printStackTrace()
                    // Only the flags change, so the previous prebooking list and count stay
                    // visible.
                    _uiState.update { it.copy(isError = true, isLoading = false) }
                }
        }
    }

    fun loadDashboard() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // This call suspends, so the order reload below starts only after the dashboard result
            // has been applied.
            dashboardRepository.fetchDashboard()
                .onSuccess { dashboard ->
                    _uiState.update {
                        // Null lists become empty lists and a null quantity becomes 0. profile and
                        // lineRegister are copied as they are, nulls included.
                        it.copy(
                            isError = false,
                            isLoading = false,
                            profile = dashboard.professional,
                            lineRegister = dashboard.lineRegister,
                            promotions = dashboard.promotions ?: emptyList(),
                            callOrders = dashboard.callOrders ?: emptyList(),
                            prebookingQty = dashboard.preBookingQuantity ?: 0,
                            prebookingList = dashboard.prebookingList ?: emptyList(),
                            serviceRequestPins = dashboard.serviceRequestPins ?: emptyList(),
                        )
                    }
                }
                .onFailure { failure ->
                    failure.printStackTrace()
                    _uiState.update { it.copy(isError = true, isLoading = false) }
                }

            // New orders (page 0, no filter) are reloaded whether or not the dashboard call succeeded
            loadOrder(0, null)
        }
    }

    fun observeFlows() {
        // collect does not return while the flow stays active, so each flow needs its own launch.
        // With one coroutine, the second collector would never start.
        viewModelScope.launch {
            notificationStateManager.unreadActivityFlow().collect { updated ->
                _uiState.update { it.copy(unreadActivities = updated) }
            }
        }

        viewModelScope.launch {
            notificationStateManager.newOrderComingFlow().collect { visible ->
                _uiState.update { it.copy(isNewOrderComing = visible) }
            }
        }
    }

    fun refresh() {
        loadDashboard()
        // This reads the state before the launched reload has run. The collector in observeFlows
        // applies whatever value the manager emits after this call.
        if (_uiState.value.isNewOrderComing) {
            notificationStateManager.setNewOrderComing(false)
        }
    }
}
