/*
 * Draws an income-detail screen in Compose. A row of tab buttons drives a pager that can't be
 * swiped, and each page shows a reversed horizontal strip of date blocks above the current
 * period's income summary. The weekly and monthly pages also add a chart. IncomeDetailScreen
 * creates one lazy-list state, one scroll-area state and one vertical scroll state, and every page
 * shares them, so switching tabs resets all three to the start. Picking a tab or a date block maps
 * the pager page to a SummaryPeriod and passes the chosen string to actions.onDateBlockSelect.
 * Tapping the statement builds an EarningsHeader, serialises it with Gson and hands an Intent for
 * EarningsActivity to actions.gotoActivity.
 */
package app.income

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.net.conditional
import app.income.dto.IncomeResponseDto
import app.income.dto.IncomesDto
import app.ui.components.showLoadingIndicator
import app.ui.components.filledButton
import app.utils.DateTimeParser
import com.dorrelix.android.R
import com.dorrelix.android.mActivities.EarningsActivity
import com.dorrelix.android.mModels.EarningsHeader
import app.icon.Thumb
import app.profile.UiState
import app.profile.IncomeReportActions
import app.profile.IncomeReportModel
import app.profile.IncomeReportUiState
import app.profile.SummaryPeriod
import com.composables.core.HorizontalScrollbar
import ui.Icon
import com.composables.core.ScrollArea
import com.composables.core.ScrollAreaState
import com.composables.core.rememberScrollAreaState
import com.google.gson.Gson
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTypography
import ui.profile.components.ChangeDirection
import ui.profile.components.CommonCardPanelInfo
import ui.profile.components.DateSelectorBlock
import ui.profile.components.IncomeChart
import ui.profile.components.IncomeStatementContent
import ui.profile.components.Period2
import ui.profile.components.DailyContent
import ui.profile.components.MonthlyContent
import ui.profile.components.Statement
import ui.profile.components.WeeklyContent

/**
 * Renders the selectable date strip for one page. selectedIndex picks the source list: 0 gives
 * dates, 1 gives weeks and any other value gives months. A click passes that entry's raw string,
 * unchanged, to mapDataToSelector.
 */
@Composable
fun DateBlockContent(
    selectedIndex: Int,
    dataState:     IncomeReportUiState.Success,
    mapDataToSelector: (String) -> Unit,
    lazyListState: LazyListState,
    scrollState:   ScrollAreaState
) {
    // The scroll-area state is built from the same lazyListState as the LazyRow, so the
    // HorizontalScrollbar below follows the row's position.
    ScrollArea(scrollState) {
        Column(modifier            = Modifier.fillMaxWidth(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start) {

            // With reverseLayout the first list element sits at the trailing edge, so scrolling to
            // item 0 shows the start of the list there; the scrollbar sets reverseLayout too so
            // its thumb moves the same way.
            LazyRow(state                 = lazyListState,
                    contentPadding        = PaddingValues(horizontal = 14.dp),
                    reverseLayout         = true,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)) {

                val list = when (selectedIndex) {
                    0    -> dataState.data.dates
                    1    -> dataState.data.weeks
                    else -> dataState.data.months
                }
                for (index in list.indices) {
                    item {
                        // Selection is plain string equality with the second element of
                        // selectedIncome, so if a list holds the same string twice, both blocks
                        // are highlighted.
                        val isSelected = list[index] == dataState.data.selectedIncome.second

                        // Daily blocks keep the width DateSelectorBlock gives them; weekly and
                        // monthly blocks are fixed at 82.dp.
                        DateSelectorBlock(modifier   = Modifier
                                              .conditional(selectedIndex != 0) { width(82.dp) },
                                          isSelected = isSelected,
                                          onClick    = { mapDataToSelector(list[index]) }) {
                            // The content lambda receives a value from DateSelectorBlock and
                            // forwards it unchanged to the matching content composable.
                            when (selectedIndex) {
                                0    -> DailyContent(list[index], it)

                                1    -> {
                                    // weekly entries hold "start|end"
                                    val a = list[index].split("|")
                                    // If the entry has no "|", first() and last() both return the
                                    // whole string, so start and end show the same text; with more
                                    // than one "|" the middle parts are dropped.
                                    WeeklyContent(a.first(), a.last(), it)
                                }

                                2    -> MonthlyContent(list[index], it)

                                else -> {}
                            }
                        }
                    }
                }

            }

            Spacer(Modifier.height(14.dp))

            // The track colour is drawn before the height is applied, so the 6.dp-high bar is
            // 160.dp wide minus 14.dp of padding on each side and is centred under the row.
            HorizontalScrollbar(
                modifier = Modifier
                    .width(160.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 14.dp)
                    .background(AppColors.scrollbarTrack, RoundedCornerShape(4.dp))
                    .height(6.dp),
                reverseLayout = true,
                enabled = true
            ) {
                Thumb(Modifier.background(AppColors.primary(), RoundedCornerShape(4.dp)))
            }
        }
    }
}


/**
 * Draws one equal-weight button per title. The highlight is read from pagerState.currentPage
 * rather than set by onSelect, so a button only looks selected once the caller has moved the
 * pager.
 */
@Composable
fun DateTypeButtons(tabTitles: List<String>,
                    pagerState: PagerState,
                    onSelect: (Int) -> Unit = {}){

    Row (modifier          = Modifier.padding(14.dp),
         horizontalArrangement = Arrangement.spacedBy(8.dp)) {

        tabTitles.forEachIndexed { index, title ->

            val selected = index == pagerState.currentPage
            Box (modifier = Modifier
                .weight(1f)
                .height(38.dp)
                .background(if (selected) AppColors.primary() else AppColors.scrollbarTrack, RoundedCornerShape(5.dp))
                .clickable(enabled = true) { onSelect(index) }) {
                Text(text     = title,
                     modifier = Modifier.align(Alignment.Center),
                     color    = if (selected) Color.LightGray else AppColors.textPrimary,
                     style    = AppTypography.baseTextStyle.copy(fontWeight = FontWeight.Light))
            }
        }
    }

}

/**
 * Formats the start and end strings with DateTimeParser according to period; a string that fails
 * to parse gives null, and that side is then left out or handled by the branch below.
 */
@Composable
fun DurationHint(modifier: Modifier = Modifier, period: Period2 = Period2.Daily, dates: Pair<String, String> = Pair("", "")){
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // get start date
        val startDate = dates.first
        val endDate = dates.second
        val startDateTime = DateTimeParser.parse(startDate)
        val endDateTime = DateTimeParser.parse(endDate)
        // Only the month values are compared. If neither date parses, both sides are null and
        // count as the same month.
        val isSameMonth = startDateTime?.month == endDateTime?.month

        // Weekly example: a start of 28 February and an end of 5 March are in different months, so
        // the start keeps its month name, giving "28 February - 5 March" followed by the year; if
        // both fell in March, the start would show only "28".
        when (period) {
            Period2.Daily -> {
                // If the start date fails to parse, the string resource is filled with an empty
                // date.
                val date = startDateTime?.let { DateTimeParser.format(it, " d MMMM yyyy") } ?: ""
                Text(stringResource(R.string.income_for, date),
                     style = AppTypography.baseTextStyle.copy(color = AppColors.textPrimary, fontSize = 14.sp))
            }

            Period2.Weekly -> {
                val startDateFormatted = startDateTime?.let { DateTimeParser.format(it, if (isSameMonth) "d" else "d MMMM") }
                val endDateFormatted = endDateTime?.let { DateTimeParser.format(it, "d MMMM yyyy") }
                val display = "$startDateFormatted - $endDateFormatted"
                Text(display, style = AppTypography.baseTextStyle.copy(color = AppColors.textPrimary, fontSize = 14.sp))
            }

            // The monthly label is followed by a 4.dp gap, and the range uses abbreviated month
            // names in the primary colour.
            Period2.Monthly -> {
                Text(stringResource(R.string.month_minus),
                     style = AppTypography.baseTextStyle.copy(color = AppColors.textPrimary, fontSize = 14.sp))
                Spacer(modifier = Modifier.width(4.dp))
                val startDateFormatted = startDateTime?.let { DateTimeParser.format(it, "d MMM") }
                val endDateFormatted = endDateTime?.let { DateTimeParser.format(it, "d MMM yyyy") }
                val display = "$startDateFormatted - $endDateFormatted"
                Text(display, style = AppTypography.baseTextStyle.copy(color = AppColors.primary(), fontSize = 14.sp))
            }
        }
    }

}
/**
 * Hosts the whole income-detail screen. The tab titles, pager and shared scroll states are built
 * before the report state is inspected, so they survive while the screen moves between Loading and
 * Success.
 */
@Composable
fun IncomeDetailScreen(reportState: IncomeReportUiState = IncomeReportUiState.Loading,
                       actions:IncomeReportActions= IncomeReportActions.DEFAULT){
    // The cast requires the composition to be hosted by an Activity; any other context type throws
    // a ClassCastException here.
    val activity    = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    // Tab order follows the declaration order of SummaryPeriod.entries, while mapDataToSelector
    // maps pages back by fixed indexes 0, 1 and 2, so the two orders must stay in step.
    val tabTitles = SummaryPeriod.entries.map { period ->
        when (period) {
            SummaryPeriod.DAILY -> stringResource(R.string.daily)
            SummaryPeriod.WEEKLY -> stringResource(R.string.weekly)
            SummaryPeriod.MONTHLY -> stringResource(R.string.monthly)
        }
    }


    // Opens on page 1, which mapDataToSelector treats as WEEKLY.
    val pagerState = rememberPagerState(initialPage = 1, pageCount = { tabTitles.size })
    // These three states are remembered once and passed to every pager page, so all pages share
    // one strip position and one vertical offset.
    val lazyListState  = rememberLazyListState()
    val scrollState    = rememberScrollAreaState(lazyListState)
    val verticalScrollState = rememberScrollState()

    // Reads pagerState.currentPage at the moment the coroutine runs, so it must be called after
    // the pager has reached the new page. It scrolls the detail column back to the top before
    // reporting the selection.
    fun mapDataToSelector(selected: String) {
        scope.launch {
            verticalScrollState.scrollTo(0)
            val mappedPeriod = when (pagerState.currentPage) {
                0 -> SummaryPeriod.DAILY
                1 -> SummaryPeriod.WEEKLY
                else -> SummaryPeriod.MONTHLY
            }
            actions.onDateBlockSelect(mappedPeriod, selected)
        }
    }

    Scaffold(
        topBar = {
            Text(text     = stringResource(R.string.income_detail),
                 modifier = Modifier.padding(14.dp),
                 style    = AppTypography.baseTextStyle.copy(fontSize = 18.sp))
        },
        containerColor = Color.LightGray
    ) { innerPadding ->
        Column(modifier = Modifier
            .padding(innerPadding)) {
            when(val state = reportState){
                is IncomeReportUiState.Loading -> {
                    showLoadingIndicator(Modifier
                        .fillMaxSize()
                        .align(Alignment.CenterHorizontally))
                }
                is IncomeReportUiState.Error -> {}

                is IncomeReportUiState.Success -> {
                    val model = state.data

                    // A tab tap moves the pager, resets the strip, scrollbar and detail scroll,
                    // then selects the first entry of that tab's list.
                    DateTypeButtons(tabTitles, pagerState, onSelect = { index ->
                        scope.launch {
                            // Tapping the tab that is already shown does nothing, so the current
                            // selection is kept.
                            if (index == pagerState.currentPage) return@launch
                            // The pager must move first, because mapDataToSelector derives the
                            // period from currentPage; calling it earlier would report the old
                            // tab's period with the new tab's date.
                            pagerState.scrollToPage(index)
                            scrollState.scrollTo(0.0)
                            lazyListState.scrollToItem(0)
                            verticalScrollState.scrollTo(0)
                            val list = when (index) {
                                0 -> model.dates
                                1 -> model.weeks
                                else -> model.months
                            }
                            // Item 0 is the one just scrolled into view at the trailing edge, so
                            // the selected block is visible straight away.
                            mapDataToSelector(list.first())
                        }
                    })
                    // Swiping is off, so pages change only through DateTypeButtons, which keeps
                    // the resets and the reported period in step with the visible page.
                    HorizontalPager(state = pagerState,
                        verticalAlignment = Alignment.Top,
                        userScrollEnabled = false) { pageIndex ->
                        Column {
                            DateBlockContent(selectedIndex = pageIndex,
                                dataState     = state,
                                mapDataToSelector = ::mapDataToSelector,
                                lazyListState = lazyListState,
                                scrollState   = scrollState)

                            Column (modifier = Modifier
                                .padding(14.dp)
                                .padding(top = 10.dp)
                                .verticalScroll(verticalScrollState),
                                    verticalArrangement = Arrangement.spacedBy(14.dp)) {
                                // The detail click serialises the header to JSON under the
                                // "earningsHeader" extra and lets the actions object start the
                                // activity.
                                CurrentIncomeContent(selectedIndex        = pageIndex,
                                    incomeReportState = model,
                                    verticalScrollState,
                                    onDetailClick     = { header ->
                                        val intent = Intent(activity, EarningsActivity::class.java)
                                        intent.putExtra("earningsHeader", Gson().toJson(header))
                                        actions.gotoActivity(intent)
                                    },
                                    onNoOpDateSelect  = actions.gotoJobFragment)

                                // Only pages 1 and 2 get a chart, titled with the weekly or
                                // monthly statement string and fed the matching entry list.
                                if (pageIndex != 0) {
                                    val title = if (pageIndex == 1) stringResource(R.string.weekly_income_statement) else stringResource(R.string.monthly_income_statment)
                                    CommonCardPanelInfo(title) {
                                        IncomeChart(
                                            modifier = Modifier
                                                .padding(horizontal = 14.dp, vertical = 4.dp)
                                                .padding(bottom = 10.dp),
                                            entries = if (pageIndex == 1) model.weeklyIncomesEntries else model.monthlyIncomesEntries,
                                            barWidth = 128,
                                            showLabels = true,
                                            bottomLabel = { entry ->
                                                Column(modifier = Modifier.height(40.dp),
                                                       horizontalAlignment = Alignment.CenterHorizontally) {

                                                    // On page 2 both label lines use the primary colour;
                                                    // on page 1 they are black and textPrimary.
                                                    Text(text  = entry.label,
                                                         style = AppTypography.baseTextStyle.copy(
                                                             color    = if (pageIndex == 2) AppColors.primary() else Color.Black,
                                                             fontSize = 12.sp))
                                                    Text(text  = entry.subLabel,
                                                         style = AppTypography.baseTextStyle.copy(
                                                             color    = if (pageIndex == 2) AppColors.primary() else AppColors.textPrimary,
                                                             fontSize = 12.sp))
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
    }
}

/**
 * Shows the current income according to currentIncomeState: a centred 56.dp spinner while Default,
 * the failure message when Failed, and when Loaded the statement, date range, optional no-checkout
 * notice and breakdown list.
 */
@Composable
fun CurrentIncomeContent(selectedIndex: Int,
                         incomeReportState: IncomeReportModel,
                         verticalScrollState: ScrollState,
                         onDetailClick: (EarningsHeader) -> Unit,
                         onNoOpDateSelect: () -> Unit = {}) {

    when (val dto = incomeReportState.currentIncomeState) {
        is UiState.Default -> {
            Box(modifier = Modifier
                .fillMaxSize()
                .height(56.dp)) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center),
                                          color    = AppColors.primary())
            }
        }

        is UiState.Failed -> {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(text     = dto.message,
                     modifier = Modifier.align(Alignment.Center),
                     color    = AppColors.primary(),
                     style    = AppTypography.baseTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Light))
            }
        }

        is UiState.Loaded -> {
            val response: IncomeResponseDto = dto.data
            val currenIncomes = response.currentIncomes

            // the daily view leaves out one kind of entry
            val list = if (selectedIndex == 0) {
                // A null currentIncomes gives an empty breakdown on every page.
                currenIncomes?.toBreakdownItems()?.filter { it.titleStringId != R.string.daily_hidden_item } ?: emptyList()
            } else {
                currenIncomes?.toBreakdownItems() ?: emptyList()
            }

            val period = when (selectedIndex) {
                0 -> Period2.Daily
                1 -> Period2.Weekly
                else -> Period2.Monthly
            }

            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {

                // Missing counts and totals fall back to 0. The direction is Decrease only for a
                // strictly negative difference, so a difference of 0.0 shows as Increase.
                Statement(currenIncomes?.jobCount ?: 0,
                    currenIncomes?.totalIncome ?: 0.0,
                    response.incomeDifference,
                    if (response.incomeDifference < 0.0) ChangeDirection.Decrease else ChangeDirection.Increase,
                    period)

                // Null dates are replaced with empty strings before DurationHint parses them.
                DurationHint(period = period, dates = Pair(response.startDate?:"", response.endDate?:""))

                // The notice appears only when noCheckoutCount is above zero; null counts as zero,
                // and the same fallback fills the button text.
                val isVisible = (response.noCheckoutCount ?: 0) > 0
                if(isVisible){
                    Box {
                        filledButton(modifier        = Modifier
                                         .fillMaxWidth()
                                         .height(44.dp),
                                     containerColor  = AppColors.noticeTint().copy(alpha = 0.14f),
                                     contentColor    = AppColors.noticeTint(),
                                     onClick         = onNoOpDateSelect,
                                     text            = stringResource(R.string.no_checkout_count, response.noCheckoutCount ?: 0),
                                     fontWeight      = FontWeight.ExtraLight)
                        // The arrow icon sits over the button's trailing end, inset 14.dp, because
                        // both share the Box.
                        Icon(painter            = painterResource(R.drawable.ic_notice_arrow),
                             contentDescription = null,
                             modifier           = Modifier
                                 .align(Alignment.CenterEnd)
                                 .offset(x = (-14).dp),
                             tint               = AppColors.noticeTint())
                    }
                }

                // Each time IncomeStatementContent invokes this lambda, it builds a header for the
                // whole period shown, not for a single breakdown item.
                IncomeStatementContent(list) {
                    buildEarningsHeader(onDetailClick, response, currenIncomes)
                }
            }
        }
    }

}
/**
 * Copies the response's dates into a new EarningsHeader and always sets paidStatus to 0.
 * totalEarnings stays null when there are no current incomes, while totalJobs falls back to 0. The
 * header is then passed to onDetailClick.
 */
private fun buildEarningsHeader(onDetailClick: (EarningsHeader) -> Unit, response: IncomeResponseDto, currenIncomes:  IncomesDto?) {
    val header = EarningsHeader().apply {
        startDate    = response.startDate
        endDate      = response.endDate
        paidStatus   = 0
        totalEarnings= currenIncomes?.totalIncome
        totalJobs    = currenIncomes?.jobCount ?: 0
    }

    onDetailClick(header)
}
