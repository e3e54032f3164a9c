/*
 * Builds a Compose leaderboard screen. A Scaffold hosts one LazyColumn whose rows are added in a
 * fixed order: a date-range header, a row of province filter chips, and then either a loading
 * indicator or the ranking content. The ranking content is built from the entries for
 * state.selectedTab, sorted by rank. The whole list goes to a top card, the entries after the
 * first three are listed below it, and a highlighted row for the current user and a trailing item
 * are added when certain thresholds are met. Chip clicks and the card's callbacks are passed on to
 * LeaderboardActions.
 */
package ui.point

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.points.LeaderBoardUiState
import app.points.LeaderboardActions
import app.res.DrawableIds
import app.rewards.GainEntry
import app.rewards.RankingDto
import app.ui.components.RoundedChip
import app.ui.components.showLoadingIndicator
import theme.AppColors
import theme.AppTypography
import app.utils.DateTimeParser
import kotlin.math.roundToInt
import ui.point.components.TopLeaderBoardCardBorderless
import ui.point.components.GainerItemView

/**
 * Both parameters have defaults, so the screen can be called with no arguments. The Scaffold's
 * padding is passed down so the list starts below the top bar.
 */
@Composable
fun LeaderboardScreen(
    state: LeaderBoardUiState = LeaderBoardUiState(),
    actions: LeaderboardActions = LeaderboardActions.Default
) {
    val bgColor = Color.White
    Scaffold(topBar = LeaderboardScreenComposables.appBarLambda, containerColor = bgColor) { paddingValues ->
        leaderboardContent(state = state, actions = actions, paddingValues = paddingValues)
    }
}


@Composable
private fun LazyItemScope.leaderboardList(list: List<RankingDto>?, state: LeaderBoardUiState, actions: LeaderboardActions) {
    // Maps each ranking to a GainEntry. A missing professionalId becomes 0. totalPoints is a
    // string that is parsed and rounded, so "12.6" becomes "13". A null or unparsable value yields
    // "0.0". A null list yields no entries.
    val gains = list?.map { item ->
        GainEntry(
            professionalId = item.professionalId ?: 0,
            name = item.professionalName,
            imageUrl = item.picture,
            points = item.totalPoints?.toDoubleOrNull()?.let { it.roundToInt().toString() } ?: "0.0"
        )
    } ?: emptyList()
    val lastUpdate = state.durationModel?.lastUpdated

    // The card receives every mapped entry, not only the top ones, together with the last-update
    // value. The icon click is wrapped so the card only sees a plain callback.
    TopLeaderBoardCardBorderless(onRewardClick = actions.onSeeRewardClick,
        onIconClick = {
            actions.gotoCompetitiveGoalInfoScreen()
        }, gains, lastUpdate)
    Spacer(modifier = Modifier.height(24.dp))

}

/**
 * Re-renders the current user's ranking with highlighting. It is appended after the list when that
 * user ranks beyond the visible range.
 */
@Composable
private fun LazyItemScope.currentUserItem(ranking: RankingDto) {
    GainerItemView(
        rankingDto = ranking,
        highlighted = true
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Centers a row of text with the same icon on each side. The box is clipped before the border and
 * background so that both follow the 8dp rounded corners, and the padding comes last so the white
 * background also fills the padded area.
 */
@Composable
fun FooterItem() {
    Box(
        modifier = Modifier.fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = AppColors.border,
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.White)
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(DrawableIds.footerIcon),
                contentDescription = null,
                modifier = Modifier.width(24.dp).height(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "จากผู้เข้าร่วมทั้งหมด",
                style = AppTypography.body.copy(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(DrawableIds.footerIcon),
                contentDescription = null,
                modifier = Modifier.width(24.dp).height(24.dp)
            )
        }
    }
}

@Composable
private fun leaderboardContent(
    state: LeaderBoardUiState,
    actions: LeaderboardActions,
    paddingValues: PaddingValues,
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(14.dp)
        ) {
            headerItem(state)
            item { filterRowItem(state, actions) }
            // While loading, only the indicator follows the filter row. The header item is still
            // added but draws nothing.
            if (state.isLoading) {
                infoItem(this@Box)
            } else {
                // Entries without a ranking go last, keeping their relative position
                val gainers = state.topGainersByProvinces[state.selectedTab]?.sortedWith(
                    compareBy(nullsLast()) { it.ranking }
                )
                val currentUserRanking  = state.currentRanking

                item {
                    leaderboardList(gainers, state, actions)
                }

                // The top three are shown by the leaderboard header, the rest as a list
                val otherGainers = gainers?.drop(3)?.take(gainers.size) ?: emptyList()
                items(otherGainers) {
                    // A row is highlighted when its professionalId matches the current user's, so
                    // the user can appear highlighted inside this list as well.
                    GainerItemView(rankingDto = it, highlighted = it.professionalId == currentUserRanking.professionalId)
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // A null rank counts as 0 and adds no extra row. Rank 8 appends the user's row,
                // while rank 7 does not.
                if ((currentUserRanking.ranking ?: 0) > 7) {
                    item {
                        currentUserItem(currentUserRanking)
                    }
                }
                // This counts every sorted entry, including the first three. Six or more entries
                // add the item from itemLambda. Five or fewer add nothing.
                val remaining = gainers?.size ?: 0
                if (remaining > 5) {
                    item(content = LeaderboardScreenComposables.itemLambda)

                }
            }
        }
    }
}

/**
 * The item is always registered, even while loading. Only its content is skipped then.
 */
private fun LazyListScope.headerItem(state: LeaderBoardUiState) {
    item {
        if (!state.isLoading) {
            // A missing date leaves the value null, and the string template below then prints the
            // word null in its place.
            val startDate = state.durationModel?.startDate?.let { value ->
                DateTimeParser.format(
                    value,
                    "dd/MM/yyyy"
                )
            }
            val endDate = state.durationModel?.endDate?.let { value ->
                DateTimeParser.format(
                    value,
                    "dd/MM/yyyy"
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth()
                    .clip(shape = RoundedCornerShape(2.dp))
                    .background(color = AppColors.surface)
                    .padding(2.dp),
            ) {
                Text(
                    text = "เริ่มนับคะแนน $startDate สิ้นสุด $endDate",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body.copy(
                        color = AppColors.textSecondary,
                        fontSize = 14.sp
                    )
                )
            }
        }
    }
}
@Composable
private fun filterRowItem(
    state: LeaderBoardUiState,
    actions: LeaderboardActions,
) {
    Box(modifier = Modifier.padding(vertical = 14.dp)) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            content = tabChipListCompose(state.provincesPair, state, actions)
        )
    }
}


/**
 * Returns the LazyRow content as a lambda. Each chip is keyed by its id's string form, and a null
 * id gives the key "null". Ids must therefore be unique, because LazyRow rejects duplicate keys.
 */
private fun tabChipListCompose(
    provincesPair: List<Pair<Int?, String?>>,
    state: LeaderBoardUiState,
    actions: LeaderboardActions
): LazyListScope.() -> Unit = {
    items(
        count = provincesPair.size,
        key = { index -> provincesPair[index].let { it.first.toString() } }
    ) { index ->
        val item = provincesPair[index]
        // A chip with a null id is never shown as selected, even when selectedTab is null.
        val checked = item.first != null && item.first == state.selectedTab
        RoundedChip(
            text = item.second.toString(),
            selected = checked
        ) {
            // A null id is reported to onSelectTab as 0.
            actions.onSelectTab(item.first ?: 0)
        }
    }
}

/**
 * The caller passes the enclosing BoxScope because LazyListScope has no align modifier. The
 * indicator is centered against the outer Box instead.
 */
private fun LazyListScope.infoItem(
    boxScope: BoxScope
) {
    item {
        showLoadingIndicator(
            modifier = with(boxScope) {
                Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
            }
        )
    }
}
