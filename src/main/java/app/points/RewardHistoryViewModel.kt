/*
 * Loads a paginated points history for an earned tab and a used tab, and exposes both as one
 * month-grouped UI state. loadTab picks the tab's own state flow through stateFor, marks it
 * loading, fetches a page and writes back the items, end flag or error. Both flows pass through
 * groupByMonth and are combined with the selected tab into uiState. Earned loads on creation and
 * used loads on first selection; refresh and loadMore act on the selected tab.
 */
package app.points

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enums.PaginatedListState
import app.repository.RewardRedemptionService
import app.rewards.ProfessionalPointsDto
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RewardHistoryViewModel(
    private val repository: RewardRedemptionService
) : ViewModel() {
    /**
     * Each tab keeps its own items, page and flags, so switching tabs keeps the other tab's loaded
     * pages.
     */
    private val _selectedTab = MutableStateFlow(PointHistoryTab.EARNED)
    private val _earnedState = MutableStateFlow(PaginatedListState<ProfessionalPointsDto>())
    private val _usedState = MutableStateFlow(PaginatedListState<ProfessionalPointsDto>())

    private val earnedItems: Flow<List<ListItem>> =
        _earnedState.map { state ->
            groupByMonth(state.items)
        }
    private val usedItems: Flow<List<ListItem>> =
        _usedState.map { state ->
            groupByMonth(state.items)
        }

    /**
     * Sharing stops five seconds after the last collector leaves. Until the first combined value
     * arrives, collectors see an empty PointHistoryUiState.
     */
    val uiState: StateFlow<PointHistoryUiState> = combine(
        _selectedTab,
        _earnedState,
        _usedState,
        earnedItems,
        usedItems
    ) { selectedTab, earnedState, usedState, earnedItems, usedItems ->
        PointHistoryUiState(
            selectedTab = selectedTab,
            earnedListState = earnedState,
            usedListState = usedState,
            groupedEarnedItems = earnedItems,
            groupedUsedItems = usedItems
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = PointHistoryUiState()
    )

    init {
        loadTab(PointHistoryTab.EARNED, false, isRefresh = false)
    }

    fun refresh() {
        loadTab(_selectedTab.value, false, isRefresh = true)
    }

    fun loadMore() {
        loadTab(_selectedTab.value, true, isRefresh = false)
    }

    fun selectTab(tabType: PointHistoryTab) {
        if (_selectedTab.value != tabType) {
            _selectedTab.value = tabType
            val stateFlow = stateFor(tabType)
            val current = stateFlow.value
            // A tab is fetched only on its first visit. If it has items, is loading or holds an
            // error, selecting it just shows that state, and an errored tab needs refresh.
            if (current.items.isEmpty() && !current.isLoadingInitial && current.error == null) {
                loadTab(tabType, isLoadMore = false, isRefresh = false)
            }
        }
    }

    private fun stateFor(tabType: PointHistoryTab): MutableStateFlow<PaginatedListState<ProfessionalPointsDto>> {
        return when (tabType) {
            PointHistoryTab.EARNED -> _earnedState
            PointHistoryTab.USED -> _usedState
        }
    }

    /**
     * Groups appear in the order each month first occurs in items, so a date-sorted list gives one
     * header per month followed by its rows. Non-adjacent items from one month still join that
     * month's first group.
     */
    private fun groupByMonth(items: List<ProfessionalPointsDto>): List<ListItem> {
        if (items.isEmpty()) return emptyList()

        val dateFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
        val groupedMap = items.groupBy { item ->
            val instant = Instant.parse(item.createdAt)
            val localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            localDateTime.format(dateFormatter)
        }

        val result = mutableListOf<ListItem>()
        groupedMap.forEach { (month, transactions) ->
            result.add(ListItem.Header(month, transactions.size))
            transactions.forEach { transaction ->
                result.add(ListItem.TransactionItem(transaction))
            }
        }
        return result
    }

    private fun loadTab(tabType: PointHistoryTab, isLoadMore: Boolean, isRefresh: Boolean) {
        val stateFlow = stateFor(tabType)
        val currentState = stateFlow.value

        // A load already running on this tab blocks new ones, so a refresh or loadMore issued
        // mid-request is dropped rather than queued.
        if (currentState.isLoadingInitial) return
        if (currentState.isLoadingMore) return
        if (isLoadMore && currentState.isEndOfList) return

        // With currentPage 2, loadMore requests page 3; a refresh or first load restarts at page 0
        // and replaces the list.
        val page = if (isLoadMore) currentState.currentPage + 1 else 0

        // The loading flags are set before the coroutine starts, so the guards above already see
        // them on the next call.
        stateFlow.value = currentState.copy(
            isLoadingInitial = !isLoadMore,
            isLoadingMore = isLoadMore,
            error = null,
            isRefreshing = isRefresh
        )

        // Map tab enum to API string: EARNED -> "earned", USED -> "used"
        val endpoint = when (tabType) {
            PointHistoryTab.EARNED -> "earned"
            PointHistoryTab.USED -> "used"
        }

        // On success a load-more appends and any other load replaces the list; a page shorter than
        // 20 items, say 12, sets isEndOfList. On failure the old items stay and the error is set.
        viewModelScope.launch {
            // Call API to fetch professional points
            repository.redeemReward(endpoint, page).fold(
                onSuccess = { response ->
                    val newItems = response.professionalPoints

                    stateFlow.value = currentState.copy(
                        items = if (isLoadMore) currentState.items + newItems else newItems,
                        isLoadingInitial = false,
                        isLoadingMore = false,
                        error = null,
                        currentPage = page,
                        isEndOfList = newItems.size < 20,
                        isRefreshing = false
                    )
                },
                onFailure = { e ->
                    stateFlow.value = currentState.copy(
                        isLoadingInitial = false,
                        isLoadingMore = false,
                        error = "Failed to load: ${e.message}",
                        isRefreshing = false
                    )
                }
            )
        }
    }
}
