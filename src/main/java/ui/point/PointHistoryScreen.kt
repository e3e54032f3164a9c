/*
 * Renders the point history screen: a scaffold with a top bar, a row of earned/used tabs drawn as
 * rounded pills, and a horizontal pager with one list per tab. The selected tab lives in uiState
 * and this screen changes it only through actions.selectTab. The pager keeps its own current page,
 * and the two are synced both ways. A tab click selects the tab and then animates the pager; a
 * LaunchedEffect reports the pager's page back once swiping stops.
 */
package ui.point

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import app.points.PointHistoryActions
import app.points.PointHistoryUiState
import app.points.PointHistoryTab as TabType
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography
import kotlinx.coroutines.launch
import ui.point.components.UnifiedPointHistoryList

/**
 * 积分历史页面 Composable
 * 包含Tab切换（已获取/已使用）和统一的列表显示
 */
@Composable
fun PointHistoryScreenContent(
    uiState: PointHistoryUiState,
    actions: PointHistoryActions = PointHistoryActions.DEFAULT
) {
    // Labels follow TabType.entries order, so label index, pager page and enum ordinal all name
    // the same tab; the exhaustive when means a new entry will not compile without a label.
    val recordsTabLabels = TabType.entries.map { tabType ->
        when (tabType) {
            TabType.EARNED -> stringResource(ResourceIds.pointHistoryTabEarned)
            TabType.USED -> stringResource(ResourceIds.pointHistoryTabUsed)
        }
    }
    // The first page comes from uiState, e.g. selectedTab = USED (ordinal 1) opens on the second
    // page; pageCount is 2, one page per label.
    val pagerState = rememberPagerState(
        initialPage = uiState.selectedTab.ordinal,
        pageCount = { recordsTabLabels.count() }
    )
    
    // This scope is tied to this composable, so a tab-click animation is cancelled if the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // 当pager切换时同步selectedTab（只在pager停止滚动后更新）
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // The effect also runs on first composition and after a tab click's animation settles,
        // each time reporting the tab that is already selected, so selectTab receives repeated
        // calls with the same value.
        if (!pagerState.isScrollInProgress) {
            // Indexing entries by currentPage is in range because the page count equals the number
            // of entries.
            actions.selectTab(TabType.entries[pagerState.currentPage])
        }
    }
    
    // The content insets omit the bottom, so innerPadding only covers the sides and top.
    Scaffold(
        topBar = PointHistoryComposables.topBarTitleLambda,
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding)
        ) {
            // The indicator and divider are blank; selection is shown by each tab's background and
            // text colour. The highlight follows uiState, not the pager, so during a swipe it
            // changes only after the effect reports the settled page.
            TabRow(
                selectedTabIndex = uiState.selectedTab.ordinal,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                containerColor = Color.White,
                indicator = {},
                divider = {}
            ) {
                recordsTabLabels.forEachIndexed { index, label ->
                    Tab(
                        selected = index == uiState.selectedTab.ordinal,
                        onClick = { 
                            coroutineScope.launch {
                                // Selection is sent before the animation starts, so the tab
                                // highlights at once rather than after the scroll.
                                actions.selectTab(TabType.entries[index])
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .background(
                                color = if (index == uiState.selectedTab.ordinal) AppColors.primary() else Color(0xFFF5F5F5),
                                shape = RoundedCornerShape(5.dp)
                            ),
                        text = {
                            Text(
                                text = label,
                                style = AppTypography.tabLabelStyle().copy(
                                    color = if (index == uiState.selectedTab.ordinal) Color.White else Color(0xFF616169)
                                )
                            )
                        }
                    )
                }
            }
            
            // Pages map to tabs by index in entries, the same order as the labels; swiping changes
            // the selection only through the effect above.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                userScrollEnabled = true
            ) { pageIndex ->
                when (TabType.entries[pageIndex]) {
                    TabType.EARNED -> {
                        // Both pages share the refresh and load-more callbacks and the empty
                        // texts; the tabs differ only in the pagination state, grouped items and
                        // transactionType passed in.
                        UnifiedPointHistoryList(
                            paginationState = uiState.earnedListState,
                            items = uiState.groupedEarnedItems,
                            emptyTitle = stringResource(ResourceIds.pointHistoryEmptyTitle),
                            emptySubtitle = stringResource(ResourceIds.pointHistoryEmptyMessage),
                            transactionType = TabType.EARNED,
                            onRefresh = actions.onRefresh,
                            onLoadMore = actions.onLoadMore
                        )
                    }
                    
                    TabType.USED -> {
                        // Mirrors the EARNED page, using the used-list state and items.
                        UnifiedPointHistoryList(
                            paginationState = uiState.usedListState,
                            items = uiState.groupedUsedItems,
                            emptyTitle = stringResource(ResourceIds.pointHistoryEmptyTitle),
                            emptySubtitle = stringResource(ResourceIds.pointHistoryEmptyMessage),
                            transactionType = TabType.USED,
                            onRefresh = actions.onRefresh,
                            onLoadMore = actions.onLoadMore
                        )
                    }
                }
            }
        }
    }
}
