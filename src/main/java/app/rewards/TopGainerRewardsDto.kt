/*
 * Holds the top-gainer ranking payload: the current end date, the ranking rewards, the previous
 * top gainers with their end date, and an error flag.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * Both the previous-winner list and each entry in it may be null.
 */
data class TopGainerRewardsDto(
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("ranking_rewards") val rankingRewards: List<RankingRewardsItem>? = null,
    @SerializedName("previous_top_gainers") val previousTopGainers: List<RankingDto?>? = null,
    @SerializedName("previous_end_date") val previousEndDate: String? = null,
    @SerializedName("error") val error: Boolean? = null,
)
