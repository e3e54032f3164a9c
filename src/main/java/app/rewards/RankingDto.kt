/*
 * Gson mapping of one leaderboard row with its ranking reward. isOwnedWin has no serialized name,
 * defaults to false, and is set only through the constructor.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

data class RankingDto(

	@field:SerializedName("professional_id")
	var professionalId: Int? = null,

	@field:SerializedName("total_points")
	var totalPoints: String? = null,

	@field:SerializedName("picture")
	var picture: String? = null,

	@field:SerializedName("professional_name")
	var professionalName: String? = null,

	@field:SerializedName("ranking")
	var ranking: Int? = null,

	@SerializedName("reward")
	val rankingReward: RankingRewardsItem? = null,

	val isOwnedWin: Boolean = false
)
