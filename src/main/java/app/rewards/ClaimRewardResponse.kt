package app.rewards

import com.google.gson.annotations.SerializedName

/**
 * reward stays null when the key is absent.
 */
data class ClaimRewardResponse(
    @SerializedName("professional_reward") val reward: ProfessionalRewardsItem? = null,
)
