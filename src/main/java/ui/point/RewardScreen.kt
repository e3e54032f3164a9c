/*
 * Displays the rewards for a province from a DataResult. Loading shows a spinner, an error shows
 * its message, and success builds a single lazy list. The list has a header line, then one
 * TrophyDisplay per ranking reward, then, when there are winners, a previous-winners heading and
 * one GainerItemView per winner. TrophyDisplay maps a rank to a badge colour and shows the
 * reward's image, title and description. The screen holds no state of its own and redraws from
 * whatever DataResult it is given.
 */
package ui.point

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.points.DataResult
import app.rewards.RankingRewardsItem
import app.ui.components.AppToolbar
import app.ui.components.showLoadingIndicator
import app.utils.DateTimeParser
import coil3.compose.AsyncImage
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography
import ui.point.components.GainerItemView

/**
 * The top gainers' rewards of the selected province: the reward for each rank of the current
 * period, then the previous period's winners. Loading and error replace the whole list.
 */
@Composable
fun RewardScreen(
    state: DataResult,
    selectedProvince: Pair<String, Int>? = null
) {
    Scaffold(
        topBar = { AppToolbar(title = "รางวัลผู้ชนะรอบนี้") },
        containerColor = Color.White
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Each state replaces the whole content of the box, so the spinner, the error text and
            // the list never show together.
            when (state) {
                is DataResult.Loading -> showLoadingIndicator(Modifier.align(Alignment.Center))

                is DataResult.Error -> Text(
                    text = state.error.message.orEmpty(),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTypography.body
                )

                is DataResult.Success -> {
                    // Each nullable list below falls back to empty through orEmpty, so a success
                    // with no data still draws the header line.
                    val data = state.data
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(14.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The province and the end of the current period head the list. Dates that
                        // can't be read are left out.
                        item {
                            // Both parse and formatDate come from DateTimeParser. A null result at
                            // either step leaves the date out of the header.
                            val endDate = DateTimeParser.parse(data.endDate)?.let { DateTimeParser.formatDate(it) }
                            // With no province and no readable date, the joined text is empty but
                            // still takes its item slot. With both present, the province name is
                            // followed by a space and then the end label.
                            Text(
                                text = listOfNotNull(selectedProvince?.first, endDate?.let { "สิ้นสุด $it" }).joinToString(" "),
                                textAlign = TextAlign.Center,
                                style = AppTypography.body.copy(color = AppColors.textSecondary, fontSize = 14.sp)
                            )
                        }
                        // The list order comes from rankingRewards, not from the ranking values. A
                        // reward with no ranking is drawn as rank 1 and gets rank 1's colour.
                        items(data.rankingRewards.orEmpty()) { reward ->
                            TrophyDisplay(reward.ranking ?: 1, reward)
                        }
                        // The previous winners appear only when there are some.
                        val winners = data.previousTopGainers.orEmpty().filterNotNull()
                        if (winners.isNotEmpty()) {
                            item {
                                // If the previous end date cannot be read, the heading is the
                                // fixed label alone.
                                val previousEndDate = DateTimeParser.parse(data.previousEndDate)?.let { DateTimeParser.formatDate(it) }
                                Text(
                                    text = listOfNotNull("ผู้ชนะรอบที่แล้ว", previousEndDate).joinToString(" "),
                                    style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
                                )
                            }
                            // Null entries were already filtered out above, so GainerItemView
                            // always gets a non-null winner.
                            items(winners) { winner ->
                                GainerItemView(rankingDto = winner)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The reward for one rank: a badge with the rank in that rank's colour, the reward's image, its
 * title and its description. A null item shows only the badge and the placeholder image.
 */
@Composable
fun TrophyDisplay(
    ranking: Int,
    rankingItem: RankingRewardsItem? = null
) {
    // The same colours as WinnerDisplay: ranks 1 to 3 have their own, any other rank is gray.
    val rankColor = when (ranking) {
        // Ranks 1, 2 and 3 each map to a fixed colour. Zero, negatives and anything from 4 up all
        // get gray; for example, rank 4 has a gray badge.
        1 -> Color(0xFFFFAA00)
        2 -> Color(0xFF9747FF)
        3 -> Color(0xFF5FC424)
        else -> Color.Gray
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 24 dp circle with the number centred in it is drawn even when rankingItem is null.
        Box(
            modifier = Modifier.size(24.dp).background(rankColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = ranking.toString(),
                style = AppTypography.body.copy(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Placeholder and error use the same drawable, so a loading image and a failed load look
        // the same. The title doubles as the content description.
        AsyncImage(
            model = rankingItem?.imageUrl,
            contentDescription = rankingItem?.title,
            modifier = Modifier.size(84.dp),
            placeholder = painterResource(R.drawable.ic_reward),
            error = painterResource(R.drawable.ic_reward),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null title still leaves an empty Text, so the layout keeps its spacing.
        Text(
            text = rankingItem?.title.orEmpty(),
            textAlign = TextAlign.Center,
            style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
        )
        // Unlike the title, a null description removes its Text altogether.
        rankingItem?.description?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = AppTypography.body.copy(color = AppColors.textSecondary, fontSize = 14.sp)
            )
        }
    }
}
