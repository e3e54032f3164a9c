/*
 * Gson mapping of a reward tied to a ranking position. Every field is nullable, and the dates stay
 * as raw strings with no parsing.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

data class RankingRewardsItem(

	@SerializedName("end_date")
	val endDate: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("image_url")
	val imageUrl: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("ranking")
	val ranking: Int? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("title")
	val title: String? = null
)
