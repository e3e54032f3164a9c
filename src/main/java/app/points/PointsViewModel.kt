/*
 * Keeps one paged list of reward transactions per tab, each in its own MutableStateFlow, and
 * merges them with the selected tab into a single RedeemHistoryUiState for the screen. Each list
 * is also turned into a flat sequence of month headers followed by that month's transactions.
 * Every fetch goes through loadTab, which marks the tab busy, asks the repository for one page and
 * writes the items or an error back into that tab's flow. Events from PointEventBus move a claimed
 * reward from the redeemed list to the used list, or swap in updated reward details.
 */
package app.points

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enums.PaginatedListState
import app.enums.RewardInfoModel
import app.enums.VoucherStatus
import app.repository.RewardApi
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PointsViewModel(
    private val repository: RewardApi
) : ViewModel() {

    private val tabState = MutableStateFlow(RedeemTab.REDEEMED)

    private val redeemedState = MutableStateFlow(PaginatedListState<RewardInfoModel>())
    private val usedState = MutableStateFlow(PaginatedListState<RewardInfoModel>())
    private val expiredState = MutableStateFlow(PaginatedListState<RewardInfoModel>())

    private val redeemedFlow: Flow<List<HistoryItem>> =
        redeemedState.groupByMonth()

    private val usedFlow: Flow<List<HistoryItem>> =
        usedState.groupByMonth()

    private val expiredFlow: Flow<List<HistoryItem>> =
        expiredState.groupByMonth()

    /**
     * The typed combine overloads take at most five flows, so the expired state and its grouping
     * are added by two further combine steps that copy into the result. WhileSubscribed(5_000)
     * keeps the upstream running for five seconds after the last collector leaves.
     */
    val uiState: StateFlow<RedeemHistoryUiState> =
        combine(
            tabState,
            redeemedState,
            redeemedFlow,
            usedState,
            usedFlow
        ) { selectedTab, redeem, redeem2, usedState, usedFlow ->
            RedeemHistoryUiState(
                selectedTab = selectedTab,
                redeemedState = redeem,
                usedState = usedState,
                groupedRedeemedItems = redeem2,
                groupedUsedItems = usedFlow
            )
        }.combine(expiredState) { items, expiredState ->
            items.copy(
                expiredState = expiredState
            )
        }.combine(expiredFlow) { items, expiredFlow ->
            items.copy(
                groupedExpiredItems = expiredFlow
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = RedeemHistoryUiState()
        )

    init {
        // Only the starting tab is fetched here; the other tabs load on first selection.
        loadTab(tabState.value, isRefresh = false, isLoadMore = false)
        collectEvents()
    }

    // ---------------- GROUP BY MONTH PER TAB ----------------

    private fun StateFlow<PaginatedListState<RewardInfoModel>>.groupByMonth(): Flow<List<HistoryItem>> =
        map { state ->
            state.items
                .groupBy {
                    // Items without a creation time are filed under the current month. groupBy
                    // keeps first-seen order, so items from March, March, then February give
                    // Header(March, 2), two rows, Header(February, 1), one row.
                    val date = it.createdAt ?: LocalDateTime.now()
                    formatMonthYear(date)
                }
                .flatMap { (month, list) ->
                    listOf(HistoryItem.Header(month, list.size)) +
                            list.map { HistoryItem.TransactionItem(it) }
                }
        }

    private fun formatMonthYear(date: LocalDateTime): String =
        date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))

    private fun getTabState(tab: RedeemTab) = when (tab) {
        RedeemTab.REDEEMED -> redeemedState
        RedeemTab.USED -> usedState
        RedeemTab.EXPIRED -> expiredState
    }

    // ---------------- LOAD DATA ----------------
    private fun loadTab(tab: RedeemTab, isRefresh: Boolean, isLoadMore: Boolean) {
        val state = getTabState(tab)
        val value = state.value

        // Drops any call while the tab is already loading, including a refresh, and stops paging
        // once the last page has been seen.
        if (
            value.isLoadingInitial ||
            value.isLoadingMore ||
            (isLoadMore && value.isEndOfList)
        ) return

        // Pages count from zero; an initial load or refresh always restarts at page 0.
        val nextPage = if (isLoadMore) value.currentPage + 1 else 0

        // The busy flags are set before launching, so a second call made before the request
        // returns hits the guard above.
        state.value = value.copy(
            isLoadingInitial = !isLoadMore,
            isLoadingMore = isLoadMore,
            error = null,
            isRefreshing = isRefresh
        )

        viewModelScope.launch {
            try {
                val newItems =
                    repository.getRewardTransactions(tab, nextPage).getOrThrow()

                // Reads state.value again instead of the captured value, so edits made by events
                // during the request are kept when appending. A page of fewer than 20 items ends
                // the list; a full page of 20 allows one more request, which may come back empty.
                state.value = state.value.copy(
                    items = if (isLoadMore) state.value.items + newItems else newItems,
                    isLoadingInitial = false,
                    isLoadingMore = false,
                    error = null,
                    currentPage = nextPage,
                    isEndOfList = newItems.size < 20,
                    isRefreshing = false
                )
            } catch (e: Exception) {
                println("PointRepository Error: ${e.message}")
                // Items and currentPage stay as they were, so the next loadMore asks for the same
                // page again.
                state.value = state.value.copy(
                    isLoadingInitial = false,
                    isLoadingMore = false,
                    error = "Failed to load: ${e.message}",
                    isRefreshing = false
                )
            }
        }
    }

    // ---------------- EVENTS ----------------

    private fun collectEvents() {
        viewModelScope.launch {
            PointEventBus.events().collect { event ->
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: PointEvent) {
        when (event) {
            is PointEvent.RewardClaimed -> {
                // The tab switches to USED even when the id is not among the loaded redeemed
                // items.
                selectTab(RedeemTab.USED)
                val item = redeemedState.value.items.firstOrNull {
                    it.id == event.id
                } ?: return
                // Remove from current state
                redeemedState.value = redeemedState.value.copy(
                    items = redeemedState.value.items - item
                )
                // Add to new state
                usedState.value = usedState.value.copy(
                    items = listOf(
                        item.copy(rewardStatus = VoucherStatus.USED)
                    ) + usedState.value.items
                )
            }

            is PointEvent.RewardDetailsUpdated -> {
                // Only the redeemed list is updated; an item with that id in another tab is left
                // unchanged.
                redeemedState.value = redeemedState.value.copy(
                    items = redeemedState.value.items.map {
                        if (it.id == event.reward.id) event.reward else it
                    }
                )
            }
        }
    }

    // ---------------- ACTIONS ----------------

    fun reload() {
        loadTab(tabState.value, isRefresh = true, isLoadMore = false)
    }

    /**
     * Acts on whichever tab is selected at the moment of the call.
     */
    fun loadMore() {
        loadTab(tabState.value, isRefresh = false, isLoadMore = true)
    }

    fun selectTab(tabType: RedeemTab) {
        if (tabState.value == tabType) return

        tabState.value = tabType

        val targetState = getTabState(tabType).value

        // Fetches only a tab that has never produced data: empty, idle and without an error. A tab
        // that failed stays empty until reload, while one whose fetch returned nothing is fetched
        // again on each switch to it.
        if (
            targetState.items.isEmpty() &&
            !targetState.isLoadingInitial &&
            targetState.error == null
        ) {
            loadTab(tabState.value, isRefresh = false, isLoadMore = false)
        }
    }
}
