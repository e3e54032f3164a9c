package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * One of the previous period's top gainers, keyed like RankingDto. points arrives as a string.
 */
data class GainEntry(
    @SerializedName("professional_id") val professionalId: Int? = null,
    @SerializedName("professional_name") val name: String? = null,
    @SerializedName("picture") val imageUrl: String? = null,
    @SerializedName("total_points") val points: String? = null,
    @SerializedName("reward") val reward: RankingRewardsItem? = null,
)
