package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * remainingCount is the point balance left after redeeming, sent as a string.
 */
data class RedeemRewardResponse(
    @SerializedName("professional_reward") val reward: ProfessionalRewardsItem? = null,
    @SerializedName("remaining_count") val remainingCount: String? = null,
)
