/*
 * Renders the redemption history as a row of tabs above a horizontal pager, with one page per
 * RedeemTab. The selected tab lives in state.selectedTab. A tab click only calls
 * actions.selectTab, and because swiping is disabled, the pager moves only when that state changes
 * and the LaunchedEffect scrolls to its ordinal. Each page picks its pagination state and grouped
 * list by page index and hands them to UnifiedRewardHistoryList.
 */
package ui.point

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enums.VoucherStatus
import com.dorrelix.android.R
import app.points.HistoryItem
import app.points.RedeemHistoryActions
import app.points.RedeemHistoryUiState
import app.points.RedeemTab
import theme.AppColors
import theme.AppTypography
import kotlinx.coroutines.launch
import ui.point.components.UnifiedRewardHistoryList

/**
 * Both parameters have defaults, so the screen can be composed with no arguments, using an empty
 * RedeemHistoryUiState and RedeemHistoryActions.DEFAULT.
 */
@Composable
fun RedeemHistoryScreen(
    state: RedeemHistoryUiState = RedeemHistoryUiState(),
    actions: RedeemHistoryActions = RedeemHistoryActions.DEFAULT,
) {
    // Tab clicks launch actions.selectTab in this scope, whose coroutines are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    /* 탭 메타 */
    val tabNames = RedeemTab.entries.map { tab ->
        when (tab) {
            // The when must cover every RedeemTab, and the labels follow RedeemTab.entries order,
            // so tabNames[i] belongs to the tab with ordinal i. Tab clicks and pager pages rely on
            // that index match.
            RedeemTab.REDEEMED -> stringResource(R.string.redeem_tab_redeemed)
            RedeemTab.USED -> stringResource(R.string.redeem_tab_used)
            RedeemTab.EXPIRED -> stringResource(R.string.redeem_tab_expired)
        }
    }

    // The pager starts on the selected tab's page without animating, and its page count follows
    // the label list.
    val pagerState = rememberPagerState(
        initialPage = state.selectedTab.ordinal,
        pageCount = { tabNames.size },
    )

    /* 외부 state 와 pager 동기화 */
    LaunchedEffect(state.selectedTab) {
        // The effect restarts whenever selectedTab changes. This check skips the scroll when the
        // pager already shows that page, as on first composition, where initialPage already equals
        // the ordinal.
        if (state.selectedTab.ordinal != pagerState.currentPage) {
            pagerState.animateScrollToPage(state.selectedTab.ordinal)
        }
    }

    // The insets exclude the bottom system bar, so innerPadding carries only top and horizontal
    // insets.
    Scaffold(
        topBar = RedeemHistoryComposables.topBarTitleLambda,
        containerColor = Color.White,
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    ) { innerPadding ->

        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            /* ─────────────────────────── 세 개 탭 ─────────────────────────── */
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                containerColor = Color.White,
                indicator = RedeemHistoryComposables.listContentLambda,
                divider = RedeemHistoryComposables.emptyIconLambda,
            ) {
                // Selection follows pagerState.currentPage, not state.selectedTab, so after a
                // click the highlight moves once the pager's current page changes during the
                // animated scroll.
                tabNames.forEachIndexed { index, title ->
                    val isSelected = index == pagerState.currentPage
                    val labelColor = if (isSelected) Color.White else Color(0xFF666666)
                    Tab(
                        selected = isSelected,
                        onClick = {
                            scope.launch {
                                // The index is mapped back through RedeemTab.entries. The click
                                // never moves the pager itself, which scrolls only after the new
                                // selectedTab reaches the LaunchedEffect above.
                                actions.selectTab(RedeemTab.entries[index])
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .background(
                                color = if (isSelected)
                                    AppColors.background
                                else
                                    Color(0xFFF5F5F5),
                                shape = RoundedCornerShape(5.dp),
                            ),
                        text = {
                            Text(
                                text = title,
                                style = AppTypography.body.copy(
                                    color = labelColor,
                                ),
                            )
                        },
                    )
                }
            }

            /* ─────────────────────────── pager ─────────────────────────── */
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { page ->
                val pageState = when (page) {
                    // Pages are matched by number rather than through RedeemTab: 0 is redeemed, 1
                    // is used and any other index is expired. This lines up with the tabs only
                    // while the RedeemTab ordinals follow that order.
                    0 -> state.redeemedState
                    1 -> state.usedState
                    else -> state.expiredState
                }

                /* EXPIRED 페이지면 만료 처리된 리스트 생성 */
                val itemsForPage = if (page == 2) {
                    // Every TransactionItem on the expired page is copied with rewardStatus set to
                    // EXPIRED, so an item that arrives with another status is still shown as
                    // expired. Other HistoryItem kinds pass through unchanged.
                    state.groupedExpiredItems.map { item ->
                        if (item is HistoryItem.TransactionItem) {
                            item.copy(transaction = item.transaction.copy(rewardStatus = VoucherStatus.EXPIRED))
                        } else {
                            item
                        }
                    }
                } else {
                    when (page) {
                        // The redeemed and used pages show their grouped lists as given.
                        0 -> state.groupedRedeemedItems
                        else -> state.groupedUsedItems
                    }
                }

                // Click and long click both open the reward detail through the same callback.
                UnifiedRewardHistoryList(
                    paginationState = pageState,
                    list = itemsForPage,
                    onLoadMore = actions.onLoadMore,
                    onRefresh = actions.onRefresh,
                    onItemClick = actions.gotoRewardDetail,
                    onItemLongClick = actions.gotoRewardDetail,
                )
            }
        }
    }
}
