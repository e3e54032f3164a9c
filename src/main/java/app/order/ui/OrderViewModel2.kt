/*
 * Loads one order's detail through OrderRepository and publishes it on two StateFlows: statusFlow
 * carries loading, updating and error flags plus the medical detail, while stateFlow carries the
 * page UI state and the SelmeVio detail. Each status-changing call sets updating, calls the
 * repository, then either reloads through startService with refresh = true or writes the failure
 * into statusFlow. startService records serviceType and pendingOrderId, which the button handling
 * in onAction reads later, so a load must start before buttons act.
 */
package app.order.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.OrderRepository
import app.answer.ServiceType
import app.checklist.toDetailState
import app.checklist.toMedicalDetailState
import app.dto.OrderDetailResponse
import app.uistate.ActionType
import app.uistate.ConfirmModalState
import app.uistate.OrderUiState
import app.uistate.asSuccess
import app.uistate.mapSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 订单 ViewModel
 *
 * - 按服务类型拉取订单详情
 * - 输出统一的 [OrderUiState]，并在错误时设置 [OrderUiState.Error]
 */
class OrderViewModel2(
    private val orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle
) :ViewModel(){
    /**
     * A value of -1 means no id was saved, and init then starts no load.
     */
    private val orderId: Int = savedStateHandle["orderId"] ?: -1
    /**
     * 订单详情状态（含加载中 / 更新中 / 错误标记）
     */
    private val statusMutable = MutableStateFlow(OrderDetailState.EMPTY)
    val statusFlow : StateFlow<OrderDetailState> = statusMutable.asStateFlow()

    /**
     * 页面 UI 状态
     */
    private val stateMutable = MutableStateFlow<OrderUiState>(OrderUiState.Loading)
    val stateFlow : StateFlow<OrderUiState> = stateMutable.asStateFlow()

    // 一次性事件
    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()


    /**
     * Written only by startService, so acceptOrder and performAction use whichever type was loaded
     * last.
     */
    var serviceType: ServiceType = ServiceType.Medical
        private set
    /**
     * The id of the last load; onAction uses it because button clicks carry no id. It stays -1
     * until startService runs.
     */
    private var pendingOrderId: Int = -1

    init {
        if(orderId!=-1){
            // A saved order always opens on the SelmeVio route, so its detail lands in stateFlow.
            startService(orderId, serviceType = ServiceType.SelmeVio)
        }
    }
    /**
     * 设置确认弹窗是否可见。
     */
    private fun setSelmeVioFlag(show: Boolean) {
        stateMutable.update { old ->
            old.mapSuccess {
                copyWithSelmeVioFlag(show, it)
            }
        }
    }
    private fun copyWithSelmeVioFlag(show: Boolean, state: OrderUiState.Success): OrderUiState {
        val confirmModelState = state.confirmModalState.copy(
            visible = show
        )
        return state.copy(
            confirmModalState = confirmModelState
        )
    }


    fun acceptOrder(orderId: Int) {
        viewModelScope.launch {
            // Set before the request so the UI can show progress; a failure clears it here, and a
            // success clears it through the reload.
            statusMutable.update { it.copy(updating = true) }
            orderRepository.confirmAcceptOrder(orderId, serviceType)
                .onSuccess {
                    startService(orderId, refresh = true, serviceType = serviceType)
                }
                .onFailure { e -> statusMutable.update { s -> s.copy(updating = false, error = e) } }
        }
    }

    /**
     * 确认接单。
     */
    fun confirmOrder(orderId: Int) {
        viewModelScope.launch {
            statusMutable.update { it.copy(updating = true) }
            // Calls the repository without a service type and always reloads as Medical, whatever
            // serviceType currently holds.
            orderRepository.confirmAcceptOrder(orderId)
                .onSuccess { startService(orderId, refresh = true,serviceType = ServiceType.Medical) }
                .onFailure { e -> statusMutable.update { s -> s.copy(updating = false, error = e) } }
        }
    }

    fun clearStatus() {
        statusMutable.update { it.copy(error = null) }
    }
    /**
     *  Screen 的 ScreenAction 统一入口
     */
    fun onAction(actions: ScreenAction) {
        // Only BottomButtonClick and Submit are handled; other actions, and button clicks under a
        // service type other than SelmeVio, do nothing.
        when(actions){
            is ScreenAction.BottomButtonClick -> {
                 val uiStates = stateMutable.value.asSuccess()
                val actionOp = actions.action
                when{
                    // For SelmeVio, Accept skips confirmation. Any other action needs two clicks:
                    // the first shows the modal, and the second hides it and sends the action. For
                    // example, a first Cancel sets visible = true and sends nothing, and the next
                    // Cancel calls performAction(pendingOrderId, Cancel).
                    actionOp == ActionType.Accept
                            && serviceType == ServiceType.SelmeVio-> {
                        acceptOrder(pendingOrderId)
                        return
                    }
                    serviceType == ServiceType.SelmeVio -> {
                        // 弹窗未展示且不是默认状态时，先展示确认弹窗
                        val isShow = uiStates?.confirmModalState?.visible?:false
                        if(isShow){
                            setSelmeVioFlag(false)
                            performAction(pendingOrderId, actions.action)
                        }else{
                            // A Default modal state counts as already confirmed, so the action is
                            // sent on the first click.
                            if(uiStates?.confirmModalState == ConfirmModalState.Default){
                                setSelmeVioFlag(false)
                                performAction(pendingOrderId, actions.action)
                            }else{
                                setSelmeVioFlag(true)
                                return
                            }
                        }
                        return
                    }
                }
            }
            is ScreenAction.Submit -> {
                // Submit only hides the modal; it sends no request itself.
                setSelmeVioFlag(false)
            }
            else -> {}
        }
    }

    /**
     * 开始服务，拉取详情
     *
     * @param orderId 订单 id
     * @param refresh 是否为刷新场景
     * @param serviceType 服务类型
     */
    fun startService(orderId: Int, refresh: Boolean = false, serviceType: ServiceType = ServiceType.Medical){
        // Both fields are assigned before the coroutine starts, so onAction sees the new type and
        // id at once.
        this.serviceType = serviceType
        pendingOrderId = orderId
        viewModelScope.launch {
            // A first load replaces the UI state with Idle, while a refresh keeps the current
            // Success and marks it refreshing.
            if (!refresh) {
                stateMutable.update { OrderUiState.Idle }
            }else{
                stateMutable.update { state ->
                    state.mapSuccess { it.copy(isRefreshing = true) }
                }
            }
            // With refresh = true this gives isLoading = false and updating = true; a first load
            // gives the reverse.
            statusMutable.update { it.copy(isLoading = !refresh, updating = refresh) }
            val result = orderRepository.fetchOrderDetail(orderId, serviceType)
            result
                .onSuccess {
                    when (it) {
                        is OrderDetailResponse.MedicalOrderDetail -> {
                            // The medical detail replaces the whole status state. A null
                            // rawResponse only clears the flags, and the UI state keeps its
                            // previous content.
                            it.rawResponse?.let { detail ->
                                statusMutable.update {
                                    detail.toMedicalDetailState(orderRepository.getProfessionalId())
                                }
                            } ?: statusMutable.update { s -> s.copy(isLoading = false, updating = false, error = null) }
                            stateMutable.update { state ->
                                state.mapSuccess { s -> s.copy(isRefreshing = false) }
                            }
                        }

                        is OrderDetailResponse.SelmeVioOrderDetail -> {
                            // The SelmeVio detail replaces the UI state instead, while the status
                            // flags are cleared either way. With a null rawResponse, a first load
                            // stays Idle.
                            it.rawResponse?.let { detail ->
                                stateMutable.update {
                                    detail.toDetailState(orderRepository.getProfessionalId())
                                }
                            }
                            statusMutable.update { it.copy(isLoading = false, updating = false, error = null) }
                        }
                    }

                }
                .onFailure { e ->
                    val error = e
                    // A failure is written to both flows, and the page shows the exception message
                    // or a fallback text.
                    statusMutable.update { it.copy(isLoading = false, updating = false, error = error) }
                    stateMutable.update {
                        OrderUiState.Error(e.message?: "unexpected error") }
                }
        }
    }


    /**
     * 提交备注。
     */
    fun submitRemark(orderId: Int) {
        viewModelScope.launch {
            // Runs only when the UI state is Success and holds a customer phone; otherwise nothing
            // is sent. No status flags change.
            val customerPhone = stateMutable.value.asSuccess()?.customer?.tel
            if (customerPhone != null) {
                orderRepository.addProfessionalCallLog(orderId, customerPhone)
            }
        }
    }

    fun completeOrder(orderId: Int) {
        viewModelScope.launch {
            statusMutable.update { it.copy(updating = true) }
            // The next status id is read from statusFlow, and -1 is sent when none is set. The
            // reload always uses Medical.
            val result = orderRepository.updateOrderStatusWithLocation(orderId, statusMutable.value.nextStatus?.id ?: -1)
            result
                .onSuccess {
                    startService(orderId, refresh = true, serviceType = ServiceType.Medical)
                }
                .onFailure { e ->
                    statusMutable.update { it.copy(updating = false, error = e) }
                }
        }
    }

    /**
     * 执行通用按钮动作。
     */
    fun performAction(orderId: Int, action: ActionType) {
        viewModelScope.launch {
            statusMutable.update { it.copy(updating = true) }
            // Sends the action's code with the current serviceType, and the reload keeps that same
            // type.
            val result = orderRepository.updateOrderStatus(orderId, action.code, serviceType)
            result
                .onSuccess {
                    startService(orderId, refresh = true, serviceType = serviceType)
                }
                .onFailure { e -> statusMutable.update { it.copy(updating = false, error = e) } }
        }
    }

}
