/*
 * Shows point history in a pull-to-refresh container. It shows a centered spinner during the
 * initial load, an empty view when paginationState.items is empty, and otherwise a LazyColumn
 * whose rows come from the items parameter. Each row is either a month header or a transaction. A
 * transaction is mapped to a PointInfoModel according to transactionType, then wrapped in an
 * earned or used card. Two footer slots follow the rows. A derived state reads the scroll layout
 * and calls onLoadMore as the end nears, unless a load is running, the list has ended or an error
 * is set.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.enums.PaginatedListState
import app.enums.PointInfoModel
import app.points.ListItem
import app.points.PointHistoryTab
import app.rewards.ProfessionalPointsDto
import app.ui.components.EmptyHistoryView
import app.ui.components.showLoadingIndicator

/**
 * Reusable composable for displaying point transaction history in a paginated list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnifiedPointHistoryList(
    modifier: Modifier = Modifier,
    paginationState: PaginatedListState<ProfessionalPointsDto>,
    items: List<ListItem> = emptyList(),
    emptyTitle: String,
    emptySubtitle: String,
    transactionType: PointHistoryTab, // Determines which card to show
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    // Shared by the LazyColumn and the pagination trigger below, which reads its layoutInfo to
    // find the last visible slot.
    val lazyListState = rememberLazyListState()

    // The refresh spinner follows paginationState.isRefreshing, so it stays up until that flag
    // turns false.
    PullToRefreshBox(
        isRefreshing = paginationState.isRefreshing,
        onRefresh = onRefresh
    ) {
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // Branch order matters: initial loading is checked first, so an empty list still shows
            // the spinner while loading. Emptiness is judged from paginationState.items, not from
            // the items parameter that feeds the rows.
            when {
                paginationState.isLoadingInitial -> {
                    showLoadingIndicator(Modifier.align(Alignment.Center))
                }
                paginationState.items.isEmpty() -> {
                    EmptyHistoryView(title = emptyTitle, subtitle = emptySubtitle)
                }
                else -> {
                    LazyColumn(
                        state = lazyListState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Use key and contentType for better recycling efficiency
                        items(
                            count = items.size,
                            key = ListItemKeyProvider(keyOf = { it.id }, items),
                            contentType = ListItemTypeProvider(typeOf = NullItemKeyFunction, items)
                        ) { index ->
                            when (val item = items[index]) {
                                is ListItem.Header -> {
                                    // A grouping row showing the month-year label and the number
                                    // of entries in that group.
                                    GroupByHeader(date = item.monthYear, count = item.count)
                                }
                                is ListItem.TransactionItem -> {
                                    val transaction = item.transaction
                                    // Both tabs fill the same model with empty pointType and
                                    // useStatus. They differ in where the name and images come
                                    // from.
                                    val cardData = when (transactionType) {
                                        PointHistoryTab.EARNED -> {
                                            // For earned points, name and image come from the
                                            // point type. When it is null, both become empty
                                            // strings. Points pass through Double and toInt, which
                                            // truncates toward zero, so 12.9 becomes 12 and null
                                            // becomes 0.
                                            val info = transaction.professionalPointType
                                            PointInfoModel(
                                                dateTimeStr = transaction.createdAt,
                                                name = info?.name ?: "",
                                                imgUrl = info?.imageUrl ?: "",
                                                pointType = "",
                                                useStatus = "",
                                                point = transaction.points?.toDouble()?.toInt() ?: 0
                                            )
                                        }
                                        // For used points, the name is the reward's titleTh. Only
                                        // this branch sets thumbnailUrl.
                                        PointHistoryTab.USED -> {
                                            val reward = transaction.reward
                                            PointInfoModel(
                                                dateTimeStr = transaction.createdAt,
                                                name = reward?.titleTh ?: "",
                                                imgUrl = reward?.imageUrl ?: "",
                                                thumbnailUrl = reward?.thumbnailImageUrl ?: "",
                                                pointType = "",
                                                useStatus = "",
                                                point = transaction.points?.toDouble()?.toInt() ?: 0,
                                            )
                                        }
                                    }

                                    // Picks the card wrapper by the same transactionType as
                                    // cardData, so earned data always goes to EarnedPointItem and
                                    // used data to UsedPointItem.
                                    when (transactionType) {
                                        PointHistoryTab.EARNED -> {
                                            PointHistoryItem(
                                                item = EarnedPointItem(cardData)
                                            )
                                        }
                                        PointHistoryTab.USED -> {
                                            PointHistoryItem(
                                                item = UsedPointItem(cardData)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // This slot is always added even when empty, so totalItemsCount is
                        // items.size plus 2. The pagination threshold below counts these footers.
                        item {
                            if (paginationState.isLoadingMore) {
                                showLoadingIndicator(Modifier.fillMaxWidth())
                            }
                        }
                        item {
                            // The error footer appears only once some items are loaded. An error
                            // on an empty list falls into the empty-view branch instead.
                            if (paginationState.error != null && paginationState.items.isNotEmpty()) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Shows the error through its string form inside the template.
                                    Text(
                                        text = "Error: ${paginationState.error}",
                                    )
                                }
                            }
                        }
                    }
                    // Pagination trigger
                    val shouldLoadMore = remember(paginationState) {
                        // Keyed on paginationState, so a new state instance rebuilds this
                        // derivation. Between rebuilds it recomputes when the scroll layout
                        // changes.
                        derivedStateOf {
                            val layoutInfo = lazyListState.layoutInfo
                            val totalItemsCount = layoutInfo.totalItemsCount
                            // Becomes -1 when nothing is laid out yet, which keeps the threshold
                            // check false for small counts.
                            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)

                            // Example: with 20 rows there are 22 slots, so loading starts once
                            // slot 17 is visible, five slots before the two footers end.
                            totalItemsCount > 0 &&
                                    lastVisibleItemIndex >= (totalItemsCount - 5) &&
                                    !paginationState.isLoadingMore &&
                                    !paginationState.isEndOfList &&
                                    paginationState.error == null
                        }
                    }

                    // Trigger loading when needed
                    LaunchedEffect(shouldLoadMore.value) {
                        // The effect restarts only when the boolean flips, so onLoadMore runs once
                        // per change to true rather than on every scroll frame.
                        if (shouldLoadMore.value) {
                            onLoadMore()
                        }
                    }
                }
            }
        }
    }
}
