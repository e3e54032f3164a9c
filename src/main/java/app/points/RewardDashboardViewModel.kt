/*
 * Loads the reward dashboard when created and exposes it, with modal visibility, modal detail,
 * loading flag, user points and detail sheet, as one combined StateFlow. The first five flows go
 * through one combine and sheetState is joined by a second combine. updateModal opens or closes
 * the modal and starts a detail load into sheetState, which refreshModalDetail repeats only while
 * the modal is visible. redeemReward reports its progress and outcome as one-shot UiResult events
 * rather than through uiState.
 */
package app.points

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enums.RewardInfoModel
import app.repository.RewardApi
import app.repository.RewardCounter
import app.rewards.RewardDashboardDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RewardDashboardViewModel(
    private val repository: RewardApi,
    userStateService: RewardCounter,
) : ViewModel() {

    private  val rewardDashboardState = MutableStateFlow(RewardDashboardDto())
    private  val isModalVisibleState = MutableStateFlow(false)
    private  val modalDetailState = MutableStateFlow(RewardInfoModel())
    /**
     * Starts true, yet uiState's initial value has isLoading false until combine first emits.
     */
    private  val loadingState = MutableStateFlow<Boolean>(true)
    
    /**
     * Shared from the RewardCounter, and its values fill userPoints.
     */
    private val userState = userStateService.state
    private val sheetState = MutableStateFlow(SheetContentState())

    /**
     * No replay, so events emitted while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<UiResult>()
    val events: SharedFlow<UiResult> = mutableEvents.asSharedFlow()



    /**
     * WhileSubscribed(5000) keeps the combine running for five seconds after the last collector
     * leaves, so a collector returning within that window resumes without restarting upstream.
     */
    val uiState: StateFlow<RewardDashboardUiState> = combine(
            rewardDashboardState,
            isModalVisibleState,
            modalDetailState,
            loadingState,
            userState
        ) { rewardsDashboard, isShowModal, currentModalDetail, isLoading, userPoints ->
            RewardDashboardUiState(
                rewardsDashboard = rewardsDashboard,
                isShowModal = isShowModal,
                currentModalDetail = currentModalDetail,
                isLoading = isLoading,
                userPoints = userPoints
            )
     }.combine(sheetState) { state, sheet -> state.copy(sheetState = sheet) }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RewardDashboardUiState())

    init {
        loadRewardDashboard()
    }

    /**
     * A failed Result yields an empty dashboard, a thrown exception keeps the previous one, and
     * loading is cleared in both cases.
     */
    private fun loadRewardDashboard() {
        loadingState.value = true
        viewModelScope.launch {
            try {
                val repoData = repository.getRewardDashboard().getOrNull()
                rewardDashboardState.value = repoData ?: RewardDashboardDto()
            } catch (e: Exception) {
                println("PointRepository Error: ${e.message}")
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * A null id requests reward 0. Each step copies the current sheetState, so fields set earlier,
     * such as itemId, survive; isLoading is cleared only after details or error are set.
     */
    private fun loadModalDetail( id: Int?) {
        viewModelScope.launch {
            sheetState.value = sheetState.value.copy(isLoading = true,itemId = id)
            try {
                val detail = repository.getReward(id ?: 0).getOrNull()
                delay(300)
                sheetState.value = sheetState.value.copy(details = detail ?: RewardInfoModel(), error = null)
            } catch (e: Exception) {
                Log.d("RewardDetailViewModel",  "Error: ${e.message}")
                sheetState.value = sheetState.value.copy( details = null, error = e.message)
            }  finally {
                sheetState.value = sheetState.value.copy( isLoading = false)
            }
        }
    }

    /**
     * Loading is emitted first; success without a reward yields an empty model, and failure
     * without a message yields an empty error string.
     */
    fun redeemReward(id: Int) {
        viewModelScope.launch {
            mutableEvents.emit(UiResult.Loading)
            val result = repository.redeemReward(id)
            if (result.isSuccess) {
                val model = result.getOrNull()?.reward?.toModel() ?: RewardInfoModel()
                mutableEvents.emit(UiResult.Success(model))
            } else {
                mutableEvents.emit(UiResult.Error(result.exceptionOrNull()?.message ?: ""))
            }
        }
    }

    /**
     * Reloads using the id of the detail last passed to updateModal.
     */
    fun refreshModalDetail() {
        if (isModalVisibleState.value) {
            loadModalDetail(modalDetailState.value.id)
        }
    }

    /**
     * A null detail stores an empty model and, when opening, loads id 0; hiding leaves sheetState
     * untouched.
     */
    fun updateModal(isVisible: Boolean, detail: RewardInfoModel?) {
        modalDetailState.value = detail ?: RewardInfoModel()
        isModalVisibleState.value = isVisible
        if (isVisible) {
            loadModalDetail( detail?.id)
        }
    }
}
