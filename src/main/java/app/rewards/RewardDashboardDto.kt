/*
 * Decodes the rewards dashboard: reward promotions and two separate reward lists, one under the
 * dorrelix_rewards key and one under brand_rewards, beside an error flag and message.
 */
package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * The three lists default to empty, so a key absent from the JSON leaves an empty list instead of
 * null.
 */
data class RewardDashboardDto(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("reward_promotions") var promotions: List<PromotionDto> = emptyList(),
    @SerializedName("dorrelix_rewards") var dorrelixRewards: ArrayList<RewardsDto> = arrayListOf(),
    @SerializedName("brand_rewards") var brandRewards: ArrayList<RewardsDto> = arrayListOf()
)
