/*
 * Shows a reward history list with pull-to-refresh that asks for more entries as the user scrolls
 * near the end. The outer composable holds the scroll state and wraps the content in a refresh
 * box. The content shows a spinner, an empty view or the lazy list, depending on the pagination
 * state. The list shows the rows from list, then a loading footer and an error footer. A flag
 * derived from the scroll position and the pagination state calls onLoadMore through a launched
 * effect.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrelix.android.R
import app.enums.PaginatedListState
import app.enums.RewardInfoModel
import app.points.HistoryItem
import app.ui.components.EmptyHistoryView
import app.ui.components.showLoadingIndicator

@Composable
fun UnifiedRewardHistoryList(
    modifier: Modifier = Modifier,
    paginationState: PaginatedListState<RewardInfoModel>,
    list: List<HistoryItem> = emptyList(),
    onLoadMore: () -> Unit = { },
    onRefresh: () -> Unit = { },
    onItemClick: (RewardInfoModel) -> Unit = { },
    onItemLongClick: (RewardInfoModel) -> Unit = { },
) {
    // Created above the when branches, so the scroll position is kept while the content switches
    // between spinner, empty view and list.
    val listState = rememberLazyListState()

    // The refresh indicator follows paginationState.isRefreshing, so the caller must clear that
    // flag when its refresh ends.
    PullToRefreshBox(
        isRefreshing = paginationState.isRefreshing,
        onRefresh = onRefresh,
    ) {
        RewardHistoryContent(
            modifier = modifier,
            paginationState = paginationState,
            listState = listState,
            list = list,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            onLoadMore = onLoadMore,
        )
    }
}

@Composable
private fun BoxScope.RewardHistoryContent(
    modifier: Modifier,
    paginationState: PaginatedListState<RewardInfoModel>,
    listState: LazyListState,
    list: List<HistoryItem>,
    onItemClick: (RewardInfoModel) -> Unit,
    onItemLongClick: (RewardInfoModel) -> Unit,
    onLoadMore: () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        when {
            // The initial load is checked before emptiness, so a first fetch with no items shows
            // the spinner and not the empty view.
            paginationState.isLoadingInitial -> {
                showLoadingIndicator(Modifier.align(Alignment.Center))
            }

            // Emptiness is judged by paginationState.items, not by list, so list is drawn only
            // while the pagination state holds items.
            paginationState.items.isEmpty() -> {
                EmptyHistoryView(
                    title = stringResource(R.string.reward_history_empty_title),
                    subtitle = stringResource(R.string.reward_history_empty_description),
                )
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    buildRewardList(list, onItemClick, onItemLongClick, paginationState)
                }

                // Keyed on paginationState, so a new state object rebuilds the derived flag.
                // Scrolling updates it through listState.layoutInfo, but readers recompose only
                // when the boolean changes.
                val shouldLoadNext = remember(paginationState) {
                    derivedStateOf {
                        shouldLoadNextPage(listState, paginationState)
                    }
                }

                // The effect restarts only when the flag changes, so onLoadMore runs once per
                // switch from false to true, not on every scroll frame.
                LaunchedEffect(shouldLoadNext.value) {
                    if (shouldLoadNext.value) onLoadMore()
                }
            }
        }
    }
}

private fun LazyListScope.buildRewardList(
    list: List<HistoryItem>,
    onItemClick: (RewardInfoModel) -> Unit,
    onItemLongClick: (RewardInfoModel) -> Unit,
    paginationState: PaginatedListState<RewardInfoModel>,
) {
    // Row ids must be unique across headers and transactions, because LazyColumn rejects duplicate
    // keys.
    items(
        count = list.size,
        key = { index -> list[index].id },
        contentType = { index -> null }
    ) { index ->
        when (val item = list[index]) {
            is HistoryItem.Header -> GroupByHeader(item.id, item.count)
            is HistoryItem.TransactionItem -> {
                val transaction = item.transaction
                // The long-click callback is passed to the row as its claim action.
                RewardHistoryItem(
                    model = transaction,
                    onItemClick = { onItemClick(transaction) },
                    onClaimClick = { onItemLongClick(transaction) }
                )
            }
        }
    }

    // Both footer items are always added, even when empty, so totalItemsCount is list.size + 2.
    // For 20 rows that gives 22, and loading starts once the last visible index reaches 17.
    item { loadingItem(paginationState) }
    item { errorItem(paginationState) }
}

@Composable
private fun LazyItemScope.loadingItem(
    paginationState: PaginatedListState<RewardInfoModel>,
) {
    if (paginationState.isLoadingMore) {
        showLoadingIndicator(Modifier.fillMaxWidth())
    }
}

@Composable
private fun LazyItemScope.errorItem(
    paginationState: PaginatedListState<RewardInfoModel>,
) {
    // This footer shows only a paging error. With no items, the empty view is shown instead.
    if (paginationState.error != null && paginationState.items.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Error: ${paginationState.error}")
        }
    }
}

// True once the last visible item is within five of the end and no load is running or failed.
private fun shouldLoadNextPage(
    listState: LazyListState,
    paginationState: PaginatedListState<RewardInfoModel>,
): Boolean {
    val layoutInfo = listState.layoutInfo
    val totalItems = layoutInfo.totalItemsCount
    // With five or fewer items the threshold totalItems - 5 is zero or below, so the check passes
    // as soon as the first item is visible.
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

    // A stored error stops further automatic loads until the state clears it, and isEndOfList
    // stops them for good.
    return totalItems > 0 && lastVisible >= totalItems - 5 &&
            !paginationState.isLoadingMore &&
            !paginationState.isEndOfList &&
            paginationState.error == null
}
